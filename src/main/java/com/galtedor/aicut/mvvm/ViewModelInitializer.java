package com.galtedor.aicut.mvvm;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b.k.a.FragmentActivity;

import h.e.a.Function0;
import h.e.b.Intrinsics;
import h.e.b.Lambda;

    /**
     * Deferred builder for the activity's view model, stored in BaseMvvmActivity's lazy property
     * and not run until getViewModel is first called.
     */
    final class ViewModelInitializer extends Lambda implements Function0 {
        final BaseMvvmActivity activity;

        ViewModelInitializer(BaseMvvmActivity baseMvvmActivity) {
            super(0);
            this.activity = baseMvvmActivity;
        }

        @Override // h.e.a.Function0
        public final BaseViewModel b() {
            Application application = this.activity.getApplication();
            Intrinsics.a(application, "this.application");
            // The factory gets the application and the activity's creator. The creator may be
            // null, which sends DependencyViewModelFactory down its default path.
            return (BaseViewModel) ViewModelProviders.a((FragmentActivity) this.activity, (ViewModelProvider.Factory) new DependencyViewModelFactory(application, BaseMvvmActivity.access$getViewModelFactory$p(this.activity))).a(BaseMvvmActivity.access$getViewModelType$p(this.activity));
        }
    }
