package com.galtedor.aicut.ui.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtedor.aicut.R;
import com.galtedor.aicut.binding.GalleryFragmentBinding;
import com.galtedor.aicut.customviews.GridSpacingItemDecoration;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.DimensionUtils;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.mvvm.BaseMvvmActivity;
import com.galtedor.aicut.ui.editor.EditorActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Library screen: the photos of one folder in a three-column grid under a header that opens the
 * folder panel. A tapped photo opens in the editor.
 */
public final class GalleryActivity extends BaseMvvmActivity<GalleryViewModel> implements Function1<GalleryItem, Unit> {

    public GalleryActivity() {
        super(GalleryViewModel.class, new GalleryModelFactory(), false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GalleryFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.gallery_activity);
        binding.setViewModel(getViewModel());
        int spacing = DimensionUtils.dpToPx(2);
        binding.albumList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.albumList.addItemDecoration(new GridSpacingItemDecoration(spacing, 3));
        binding.albumList.setAdapter(new GalleryAdapter(this, takeUntilDestroy(getViewModel().getItemsFlowable()), spacing, 3, this));
        FolderAdapter folderAdapter = new FolderAdapter(getViewModel());
        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(this));
        binding.thumbnailList.setAdapter(folderAdapter);
        // Both lists subscribe before loadModel, since the view model's processors keep nothing.
        takeUntilDestroy(getViewModel().getFolderFlowable()).observeOn(AndroidSchedulers.mainThread()).subscribe(folderAdapter);
        getViewModel().loadModel();
    }

    /**
     * A tapped photo opens in the editor, as a recent photo does from the main screen.
     */
    @Override
    public Unit invoke(GalleryItem item) {
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIBRARY_SELECT_PHOTO, ScreenName.LIBRARY);
        Intent intent = new Intent(this, EditorActivity.class);
        intent.setData(item.getUri());
        startActivity(intent);
        return Unit.INSTANCE;
    }
}
