/*
 * Maps layout resource ids to generated data-binding classes for the gallery and settings layouts.
 * A static table turns each known layout id into a small index. getDataBinder checks the root
 * view's tag against the tag expected for that layout, then builds the matching binding. It throws
 * when the tag is missing or different. Unknown layouts yield null, and collectDependencies
 * returns the base adapters mapper as the single dependency.
 */
package com.galtedor.aicut;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtedor.aicut.binding.GalleryFragmentBindingImpl;
import com.galtedor.aicut.binding.SettingsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index: 1 for gallery, 2 for settings.
     * SparseIntArray.get returns 0 for an absent key, which the > 0 checks treat as an unknown
     * layout.
     */
    private static final SparseIntArray layoutIds;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout without a tag throws a RuntimeException instead of returning null.
            boolean missingTag = view.getTag() == null;
            if (!missingTag) {
                ViewDataBinding binding = (ViewDataBinding)null;
                switch(localizedLayoutId) {
                case 1:
                    // Example: a gallery_activity root tagged "layout/gallery_activity_0" gets a
                    // GalleryFragmentBindingImpl. Any other tag throws, with the received tag in
                    // the message.
                    if (!"layout/gallery_activity_0".equals(view.getTag())) {
                        String prefix = "The tag for gallery_activity is invalid. Received: ";
                        String message = prefix + view.getTag();
                        throw new IllegalArgumentException(message);
                    }

                    binding = (ViewDataBinding)(new GalleryFragmentBindingImpl(component, view));
                    break;
                case 2:
                    if (!"layout/settings_activity_0".equals(view.getTag())) {
                        String prefix = "The tag for settings_activity is invalid. Received: ";
                        String message = prefix + view.getTag();
                        throw new IllegalArgumentException(message);
                    }

                    binding = (ViewDataBinding)(new SettingsFragmentBindingImpl(component, view));
                }

                return binding;
            } else {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return (ViewDataBinding)null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return (ViewDataBinding)null;
            }
        } else {
            return (ViewDataBinding)null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Capacity 2 matches the two entries. The indexes start at 1, so 0 stays free to mean a
        // missing key.
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.gallery_activity, 1);
        layoutIds.put(R.layout.settings_activity, 2);
    }
}
