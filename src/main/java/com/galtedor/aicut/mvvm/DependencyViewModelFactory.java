/*
 * ViewModel factory that, given a creator, builds AndroidViewModel subclasses by calling their
 * (Application, ViewModelCreator) constructor through reflection. Without a creator it uses the
 * standard AndroidViewModelFactory behaviour. Any other view model type, or a class without that
 * public constructor, fails with a RuntimeException that names the class.
 */
package com.galtedor.aicut.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;

public final class DependencyViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final Application application;
    private final ViewModelCreator<ViewModelDependency> modelFactory;

    public DependencyViewModelFactory(Application application, ViewModelCreator<? extends ViewModelDependency> viewModelCreator) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
        this.modelFactory = (ViewModelCreator<ViewModelDependency>) viewModelCreator;
    }

    @Override // androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        T instance;
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // A null creator means there is nothing to inject, so super.create finds the constructor
        // in the usual way.
        if (this.modelFactory == null) {
            T created = super.create(modelClass);
            Intrinsics.checkExpressionValueIsNotNull(created, "super.create(modelClass)");
            return created;
        }
        // Plain ViewModel classes are rejected here, even if they have a matching constructor.
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds only a public constructor whose parameter types are exactly
                // Application and ViewModelCreator, so a constructor taking a subtype of
                // ViewModelCreator is not found.
                T newInstance = modelClass.getConstructor(Application.class, ViewModelCreator.class).newInstance(this.application, this.modelFactory);
                Intrinsics.checkExpressionValueIsNotNull(newInstance, "modelClass.getConstructo…pplication, modelFactory)");
                instance = newInstance;
            } catch (NoSuchMethodException e) {
                // Each reflection failure is wrapped with the class name and the original cause.
                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        } else {
            throw new RuntimeException("Cannot create an instance of " + modelClass + ", not AndroidViewModel.");
        }
        return instance;
    }
}
