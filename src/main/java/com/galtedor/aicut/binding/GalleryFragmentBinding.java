/*
 * Abstract data-binding base for the gallery screen. It holds final references to the header, the
 * buttons, the title and the two lists, plus the view model that a subclass applies. The
 * constructor passes the binding component, root and local-field count up to ViewDataBinding and
 * stores the views it is given. setViewModel is left to the implementation, which decides how the
 * model reaches the views.
 */
package com.galtedor.aicut.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.ui.gallery.GalleryViewModel;

public abstract class GalleryFragmentBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView rotateButton;
    public final ImageView dropdownButton;
    public final TextView titleText;
    public final RecyclerView thumbnailList;
    public final RecyclerView albumList;
    public final ConstraintLayout headerLayout;
    /**
     * Protected so the subclass can read it when bindings run and when clicks arrive. The shown
     * subclass assigns it only in setViewModel.
     */
    protected GalleryViewModel mViewModel;

    protected GalleryFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     ImageView backButton, ImageView rotateButton, ImageView dropdownButton, TextView titleText,
                                     RecyclerView thumbnailList, RecyclerView albumList, ConstraintLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rotateButton = rotateButton;
        this.dropdownButton = dropdownButton;
        this.titleText = titleText;
        this.thumbnailList = thumbnailList;
        this.albumList = albumList;
        this.headerLayout = headerLayout;
    }

    public abstract void setViewModel(GalleryViewModel viewModel);
}
