/*
 * Abstract data-binding base for the settings screen. It holds the exit button, the settings list
 * and the view model a subclass receives. The constructor hands the binding component, root and
 * local-field count to ViewDataBinding and stores the two views. setViewModel is left abstract.
 */
package com.galtedor.aicut.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.ui.settings.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public final ImageView exitButton;
    public final RecyclerView settingsList;
    protected SettingsViewModel mViewModel;

    protected SettingsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      ImageView exitButton, RecyclerView settingsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
        this.settingsList = settingsList;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
