/*
 * Keeps the title text, dropdown icon, expanded-panel visibility and thumbnail list height in step
 * with three observables on GalleryViewModel, and routes three click listeners back to that model.
 * Setters and field-change callbacks only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later consumes those bits and updates just the views whose bits are set. Bits
 * 0x1, 0x2 and 0x4 mark the title, folderOpen and folderListHeight fields, 0x8 marks a new view
 * model and 0x10 a full invalidation, so every value mask tested also contains 0x8 and 0x10.
 */
package com.galtedor.aicut.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.listeners.IndexedClickListener;
import com.galtedor.aicut.mvvm.ViewExtensions;
import com.galtedor.aicut.ui.gallery.GalleryViewModel;

public class GalleryFragmentBindingImpl extends GalleryFragmentBinding implements IndexedClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that are captured by id rather than by binding tag, mapped to their slots in the
        // bindings array. There are no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_gallery, 7);
        sViewsWithIds.put(R.id.divider_top, 8);
    }

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout expandedLayout;
    private final View.OnClickListener onBackClick;
    private final View.OnClickListener onCloseClick;
    private final View.OnClickListener onExpandClick;
    // Bit mask of bindings that still have to be applied
    private long dirtyFlags;

    public GalleryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array. Slots 7 and 8 come through the ids in
        // sViewsWithIds, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GalleryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked: 0 title, 1 folderOpen, 2 folderListHeight, matching the ids
        // used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (ConstraintLayout) bindings[1]);
        // Every bit starts set, but invalidateAll at the end of this constructor replaces the mask
        // with 0x10, so the first pass runs from that bit alone.
        dirtyFlags = -1L;
        // Clears the tags that mapBindings read, now that these views are held in fields.
        this.backButton.setTag(null);
        this.dropdownButton.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailList.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        expandedLayout = (ConstraintLayout) bindings[5];
        expandedLayout.setTag(null);
        headerLayout.setTag(null);
        setRootTag(root);
        // The indices 1, 2 and 3 are the cases onItemClick handles. Index 2 is wired to the back
        // button, 1 to the header and 3 to the expanded panel.
        onBackClick = new IndexedClickListener(this, 2);
        onCloseClick = new IndexedClickListener(this, 1);
        onExpandClick = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setViewModel(GalleryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only 0x8 is set, so the next pass rereads and re-registers all three fields from the
            // new model. Listeners are not reattached, because 0x10 stays clear.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask under the lock, so a change that arrives while views are
            // being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;
        GalleryViewModel viewModel = mViewModel;
        Drawable dropdownImage = null;
        boolean folderOpen = false;
        int folderListHeight = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // With no view model the defaults stand: title null, folderOpen false, folderListHeight
                // 0.
                ObservableField<String> title2 = viewModel != null ? viewModel.getTitle() : null;
                // Registers the current title observable under local id 0, the slot that
                // onFieldChange maps back to onChangeTitle.
                updateRegistration(0, title2);
                if (title2 != null) {
                    title = title2.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean folderOpen2 = viewModel != null ? viewModel.getFolderOpen() : null;
                updateRegistration(1, folderOpen2);
                if (folderOpen2 != null) {
                    folderOpen = folderOpen2.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (folderOpen) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // An open folder shows btn_droplist_up and a closed one btn_droplist_down. With no
                // view model, folderOpen stays false and the down icon is chosen.
                Drawable value = folderOpen
                        ? ViewDataBinding.getDrawableFromResource(dropdownButton, R.drawable.btn_droplist_up)
                        : ViewDataBinding.getDrawableFromResource(dropdownButton, R.drawable.btn_droplist_down);
                dropdownImage = value;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt folderListHeight2 = viewModel != null ? viewModel.getFolderListHeight() : null;
                updateRegistration(2, folderListHeight2);
                if (folderListHeight2 != null) {
                    folderListHeight = folderListHeight2.get();
                }
            }
        }
        // Listeners are attached only when 0x10 is set, which invalidateAll does. The listener
        // objects are final, so reattaching them is needed only after a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            backButton.setOnClickListener(onBackClick);
            expandedLayout.setOnClickListener(onExpandClick);
            headerLayout.setOnClickListener(onCloseClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(dropdownButton, dropdownImage);
            ViewExtensions.setVisible(expandedLayout, folderOpen);
        }
        // Example: a title change sets 0x1 through onChangeTitle. Since 0x1 & 0x19 is nonzero, the
        // text is set here. Since 0x1 & 0x1a and 0x1 & 0x1c are zero, the icon, the panel and the
        // list height are left untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The height is read from folderListHeight and stays 0 when no view model is set.
            ViewExtensions.setHeight(thumbnailList, folderListHeight);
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
            // Assigns 0x10 rather than ORing it in. Every mask tested in executeBindings contains
            // 0x10, so the next pass still redoes the listeners and all three values.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Any other slot
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFolderListHeight((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true. Any other id returns false and
        // leaves the flags unchanged. The two handlers below follow the same rule with bits 0x2
        // and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpanded(ObservableBoolean viewModelFolderOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFolderListHeight(ObservableInt viewModelFolderListHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void onItemClick(int position, View view) {
        // Each case calls the view model only when one is set, so clicks before setViewModel are
        // dropped. Header clicks (index 1) toggle the folder, and clicks on the expanded panel
        // (index 3) close it.
        switch (position) {
            case 1: {
                GalleryViewModel viewModel = mViewModel;
                boolean called = viewModel != null;
                if (called) {
                    viewModel.toggleFolder();
                }
                break;
            }
            case 2: {
                GalleryViewModel viewModel = mViewModel;
                boolean called = viewModel != null;
                if (called) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 3: {
                GalleryViewModel viewModel = mViewModel;
                boolean called = viewModel != null;
                if (called) {
                    viewModel.closeFolder();
                }
                break;
            }
        }
    }
}
