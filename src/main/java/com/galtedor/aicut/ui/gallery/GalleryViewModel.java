/*
 * Backs the gallery screen: a folder title, a folder panel that opens and closes with an animated
 * height, and streams of folder lists, the selected folder and the current folder's items. Data
 * comes from a GalleryModel built by loadModel. Folder loading and folder selection run as helper
 * actions scheduled on the io scheduler, and these reach back into this class through the static
 * accessors. The processors are PublishProcessors, so a subscriber only receives values emitted
 * after it subscribes.
 */
package com.galtedor.aicut.ui.gallery;

import android.animation.Animator;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.AnimatorHelper;
import com.galtedor.aicut.extensions.DelayedScheduler;
import com.galtedor.aicut.extensions.DimensionUtils;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.mvvm.BaseViewModel;
import com.galtedor.aicut.mvvm.ViewModelCreator;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GalleryViewModel extends BaseViewModel {

    private final ViewModelCreator<GalleryModel> modelFactory;
    /**
     * Set to the selected folder's name in updateItems.
     */
    private final ObservableField<String> title = new ObservableField<>("");
    /**
     * Set true as soon as opening starts. The closing path does not reset it here and instead
     * attaches FolderAnimatorListener.
     */
    private final ObservableBoolean folderOpen = new ObservableBoolean(false);
    /**
     * Panel height in pixels. It starts at 1 and closing animates back to 1, not 0, and each new
     * animation begins from this value.
     */
    private final ObservableInt folderListHeight = new ObservableInt(1);
    private final PublishProcessor<List<GalleryItem>> itemsSubject = PublishProcessor.create();
    /**
     * Exposed only as a Flowable so outside code can subscribe but cannot push items.
     */
    private final Flowable<List<GalleryItem>> itemsFlowable = itemsSubject;
    private final PublishProcessor<List<FolderItem>> folderSubject = PublishProcessor.create();
    private final Flowable<List<FolderItem>> folderFlowable = folderSubject;
    private final PublishProcessor<FolderItem> selectedFolderSubject= PublishProcessor.create();
    private final Flowable<FolderItem> selectedFolderFlowable = selectedFolderSubject;
    private final PublishProcessor<Boolean> openSubject = PublishProcessor.create();
    private final Flowable<Boolean> openFlowable = openSubject;
    /**
     * Replaced on every loadModel call. It is null when no factory was given.
     */
    private GalleryModel model;
    /**
     * The animator currently driving the panel height, kept so the next open or close can cancel
     * it. Otherwise null.
     */
    private Animator folderAnimator;

    public GalleryViewModel(@NonNull Application application) {
        this(application, null);
    }

    public GalleryViewModel(@NonNull Application application,
                            @Nullable ViewModelCreator<? extends GalleryModel> modelFactory) {
        super(application);
        // Null when built with the one-argument constructor; loadModel then leaves model null and
        // the screen shows no folders.
        this.modelFactory = (ViewModelCreator<GalleryModel>) modelFactory;
    }

    // Accessors for the helper classes of this package
    public static final PublishProcessor<List<FolderItem>> folderSubject(GalleryViewModel viewModel) {
        return viewModel.folderSubject;
    }

    public static final GalleryModel model(GalleryViewModel viewModel) {
        return viewModel.model;
    }

    public static final PublishProcessor<Boolean> openSubject(GalleryViewModel viewModel) {
        return viewModel.openSubject;
    }

    public static final PublishProcessor<FolderItem> selectedFolderSubject(GalleryViewModel viewModel) {
        return viewModel.selectedFolderSubject;
    }

    public static final void updateItemsFor(GalleryViewModel viewModel, FolderItem item) {
        viewModel.updateItems(item);
    }

    public Flowable<List<FolderItem>> getFolderFlowable() {
        return folderFlowable;
    }

    public ObservableInt getFolderListHeight() {
        return folderListHeight;
    }

    public ObservableBoolean getFolderOpen() {
        return folderOpen;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public Flowable<List<GalleryItem>> getItemsFlowable() {
        return itemsFlowable;
    }

    public Flowable<Boolean> getOpenFlowable() { return openFlowable; }

    public Flowable<FolderItem> getSelectedFolderFlowable() {
        return selectedFolderFlowable;
    }

    /**
     * finish comes from BaseViewModel. The back event is logged after it.
     */
    public void onBackClick() {
        finish();

        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIBRARY_CLICK_BACK, ScreenName.LIBRARY);
    }

    public void closeFolder() {
        animateFolder(false);
    }

    public void toggleFolder() {
        // Because folderOpen turns true when opening starts, toggling while the panel is still
        // growing closes it.
        animateFolder(!folderOpen.get());
    }

    public void selectFolder(final FolderItem item) {
        // The panel starts collapsing at once, while FolderSelectAction is handed to the io
        // scheduler.
        closeFolder();

        DelayedScheduler.instance.scheduleOn(Schedulers.io(),
                new FolderSelectAction(this, item));
    }

    /**
     * A new model is built on every call. It is assigned before the folder load is scheduled, so
     * FolderLoadAction reading it through model() sees this instance.
     */
    public void loadModel() {
        model = modelFactory != null
                ? modelFactory.create(getApplication())
                : null;

        DelayedScheduler.instance.scheduleOn(Schedulers.io(),
                new FolderLoadAction(this));
    }

    /**
     * Title is set before the query; getItems is called only when a model has been loaded, else
     * the folder shows empty.
     */
    private void updateItems(FolderItem item) {
        title.set(item.getName());

        GalleryModel model = this.model;
        // An empty list is still emitted, so subscribers replace the previous folder's items
        // instead of keeping them.
        List<GalleryItem> items = model != null ? model.getItems(item) : CollectionsKt.<GalleryItem>emptyList();
        itemsSubject.onNext(items);
    }

    /**
     * Any running animation is cancelled first so two animators never drive the panel at once. The
     * target height when opening is 372dp converted to pixels.
     */
    private void animateFolder(boolean isOpen) {
        float end = DimensionUtils.dpToPx(372);
        if (folderAnimator != null) {
            folderAnimator.cancel();
        }
        folderAnimator = null;
        // Starting from the current height lets a reversal continue from where the cancelled
        // animation stopped. For example, closing at 300px animates from 300 to 1, not from the
        // full open height.
        final float start = folderListHeight.get();

        Animator animator;

        if (isOpen) {
            // Set before the animation so toggleFolder already treats the panel as open while it
            // grows.
            folderOpen.set(true);

            animator = AnimatorHelper.instance.createFloatAnimator(start, end, 500L, 0L,
                    new FolderHeightListener(this));
        } else {
            // The collapse target of 1 matches the initial height of folderListHeight.
            animator = AnimatorHelper.instance.createFloatAnimator(start, 1F, 500L, 0L,
                    new FolderHeightListener(this));
            // Only the closing animation gets this extra listener.
            animator.addListener(new FolderAnimatorListener(this));
        }

        animator.start();
        // Stored after starting so the next animateFolder call can cancel it.
        folderAnimator = animator;

        if (isOpen) {
            // Only opening the panel is logged, not closing it.
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIBRARY_CHANGE_FOLDER, ScreenName.LIBRARY);
        }
    }


}
