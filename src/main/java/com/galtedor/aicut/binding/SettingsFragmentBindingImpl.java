/*
 * Settings binding with no observed fields. Its only bound behavior is a click listener on
 * exitLayout that forwards to SettingsViewModel.close. Bit 0x1 marks a new view model and bit 0x2
 * a full invalidation. executeBindings acts only on 0x2, attaching the listener, and onItemClick
 * reads the view model at click time.
 */
package com.galtedor.aicut.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.listeners.IndexedClickListener;
import com.galtedor.aicut.ui.settings.SettingsViewModel;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding implements IndexedClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two ids fill slots 2 and 3 of the four-slot bindings array, used as the exit button
        // and the list. The constructor takes slots 0 and 1 as the root and exitLayout.
        sViewsWithIds.put(R.id.settings_exit_button, 2);
        sViewsWithIds.put(R.id.settings_list, 3);
    }

    private final LinearLayout rootLayout;
    private final RelativeLayout exitLayout;
    private final View.OnClickListener onExitClick;
    // Bit mask of bindings that still have to be applied
    private long dirtyFlags;

    public SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, since nothing observable is registered here and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        exitLayout = (RelativeLayout) bindings[1];
        exitLayout.setTag(null);
        setRootTag(root);
        onExitClick = new IndexedClickListener(this, 1);
        // Replaces the all-ones mask with 0x2, so the first pass attaches the exit listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests 0x1, so a new model changes no view. The listener reads
            // mViewModel only at click time.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel viewModel = mViewModel;
        // Only invalidateAll sets 0x2, so the listener is attached after construction or after a
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            exitLayout.setOnClickListener(onExitClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is ignored because the single listener uses index 1. Any click closes through
        // the model when one is set, and does nothing before setViewModel.
        SettingsViewModel viewModel = mViewModel;
        boolean called = viewModel != null;
        if (called) {
            viewModel.close();
        }
    }
}
