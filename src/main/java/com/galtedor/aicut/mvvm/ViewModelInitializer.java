/*
 * Zero-argument function behind the activity's lazy viewModel property. It asks
 * ViewModelProviders, scoped to the activity, for an instance of the activity's view model type,
 * and a DependencyViewModelFactory creates one if none exists. Each call builds a new factory, but
 * the lazy wrapper calls it only once.
 */
package com.galtedor.aicut.mvvm;

import android.app.Application;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    final class ViewModelInitializer extends Lambda implements Function0 {
        final BaseMvvmActivity activity;

        ViewModelInitializer(BaseMvvmActivity baseMvvmActivity) {
            super(0);
            this.activity = baseMvvmActivity;
        }

        @Override // kotlin.jvm.functions.Function0
        public final BaseViewModel invoke() {
            Application application = this.activity.getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "this.application");
            return (BaseViewModel) ViewModelProviders.of(this.activity, new DependencyViewModelFactory(application, BaseMvvmActivity.access$getViewModelFactory$p(this.activity))).get(BaseMvvmActivity.access$getViewModelType$p(this.activity));
        }
    }
