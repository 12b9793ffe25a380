/*
 * A marker dependency type for the settings view model; it adds nothing to ViewModelDependency.
 */
package com.galtedor.aicut.ui.settings;

import com.galtedor.aicut.mvvm.ViewModelDependency;

public interface SettingsComponent extends ViewModelDependency {
}
