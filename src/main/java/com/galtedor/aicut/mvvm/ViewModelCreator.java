/*
 * Factory that builds a dependency object from the Application; DependencyViewModelFactory passes
 * it to view model constructors.
 */
package com.galtedor.aicut.mvvm;

import android.app.Application;

public interface ViewModelCreator<T extends ViewModelDependency> {
    T create(Application application);
}
