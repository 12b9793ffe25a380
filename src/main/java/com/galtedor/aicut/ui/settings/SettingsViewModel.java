/*
 * Holds the settings list and the events that leave it. The constructor builds six fixed rows, two
 * headings and four entries, and three PublishProcessors for the item list, licence clicks and
 * feedback clicks; the activity subscribes to all three before calling initialize. initialize
 * injects settingsRepository, syncs the recent-photos switch from it and emits the list, so it
 * must run before anything reads the repository. Row click actions call back in through the static
 * bridge methods, which reach the private handlers that emit events or update the stored flag.
 */
package com.galtedor.aicut.ui.settings;

import android.app.Application;
import android.content.Context;

import com.galtedor.aicut.R;
import com.galtedor.aicut.SetupApplication;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.extensions.UserProperty;
import com.galtedor.aicut.filter.SettingsPreferences;
import com.galtedor.aicut.mvvm.BaseViewModel;
import com.galtedor.aicut.mvvm.ViewModelCreator;
import com.galtedor.aicut.utils.PermissionRequester;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingsViewModel extends BaseViewModel {
    /**
     * The same list instance is re-emitted on every change; rows are updated in place, as with the
     * recent-photos checked flag.
     */
    private final List<SettingItem> allItems;
    private final SettingsEntry versionItem;
    private final SettingsComponent component;
    private final Flowable<List<SettingItem>> itemsFlowable;
    private final PublishProcessor<List<SettingItem>> itemsSubject;
    private final Flowable<Boolean> licenseFlowable;
    private final PublishProcessor<Boolean> licenseClickSubject;
    private final CategoryNameItem optionsHeader;
    private final SettingsEntry recentPhotosItem;
    private final CategoryNameItem aboutHeader;
    private final SettingsEntry licenseItem;
    private final SettingsEntry feedbackItem;
    /**
     * Public and unset until initialize runs injection; every reader throws
     * UninitializedPropertyAccessException while it is null.
     */
    public SettingsPreferences settingsRepository;
    private final Flowable<Boolean> feedbackFlowable;
    private final PublishProcessor<Boolean> feedbackSubject;

    /**
     * These static bridges give the click-action classes access to private members.
     */
    public static final List getItems(SettingsViewModel viewModel) {
        return viewModel.allItems;
    }

    public static final PublishProcessor getItemsSubject(SettingsViewModel viewModel) {
        return viewModel.itemsSubject;
    }

    public static final void triggerFeedback(SettingsViewModel viewModel) {
        viewModel.sendFeedback();
    }

    public static final void triggerLicense(SettingsViewModel viewModel) {
        viewModel.emitLicenseClick();
    }

    public static final void requestRecentPhotosToggle(SettingsViewModel viewModel) {
        viewModel.requestRecentPhotosToggle();
    }

    public static final void setEnabled(SettingsViewModel viewModel, boolean enabled) {
        viewModel.applyEnabled(enabled);
    }

    public final void close() {
        finish();
    }

    public final SettingsPreferences getSettingsRepository() {
        SettingsPreferences settingsPreferences = this.settingsRepository;
        if (settingsPreferences != null) {
            return settingsPreferences;
        }
        // Reading the repository before initialize throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
        throw null;
    }

    public final Flowable<List<SettingItem>> getItemsFlowable() {
        return this.itemsFlowable;
    }

    public final Flowable<Boolean> getLicenseFlowable() {
        return this.licenseFlowable;
    }

    public final Flowable<Boolean> getFeedbackFlowable() {
        return this.feedbackFlowable;
    }

    /**
     * Injection has to come first, because the repository is null until it runs.
     */
    public final void initialize() {
        ((SetupApplication) getApplication()).getAppComponent().inject(this);
        SettingsPreferences settingsPreferences = this.settingsRepository;
        if (settingsPreferences != null) {
            // Writes the stored flag back unchanged, but this also sets the switch's checked state
            // and reports the analytics user property, so the first emitted list reflects the
            // saved setting.
            applyEnabled(settingsPreferences.isMainImagesOn());
            this.itemsSubject.onNext(this.allItems);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
        throw null;
    }

    private final void sendFeedback() {
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.SETTING_CLICK_FEEDBACK, ScreenName.SETTING);
        // Always emits true; the activity's filter passes it and opens the mail composer.
        this.feedbackSubject.onNext(Boolean.valueOf(true));
    }

    private final void emitLicenseClick() {
        this.licenseClickSubject.onNext(Boolean.valueOf(true));
    }

    private final void requestRecentPhotosToggle() {
        // A new PermissionRequester is made per call, with RecentPhotosToggleAction as the first
        // callback and NoOpAction as the second, and the application as the Context.
        PermissionRequester permissionRequester = new PermissionRequester();
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        permissionRequester.request((Context) application, new RecentPhotosToggleAction(this), NoOpAction.INSTANCE);
    }

    private final void applyEnabled(boolean enabled) {
        SettingsPreferences settingsPreferences = this.settingsRepository;
        if (settingsPreferences != null) {
            // The entry's checked flag is changed in place and no list is emitted here, so the
            // caller re-emits to refresh the screen, as initialize and RecentPhotosToggleAction
            // do.
            settingsPreferences.setMainImagesOn(enabled);
            this.recentPhotosItem.setChecked(enabled);
            // Only turning the setting on logs an event; the user property is updated both ways,
            // so false gives "off".
            if (enabled) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.SETTING_ENABLE_LIBRARY, ScreenName.SETTING);
            }
            AnalyticsTracker.INSTANCE.setUserProperty(UserProperty.MAIN_PHOTOS, enabled ? "on" : "off");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
        throw null;
    }

    public SettingsViewModel(Application application, ViewModelCreator<? extends SettingsComponent> viewModelCreator) throws Throwable {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Both the creator and the component it returns must be non-null; otherwise construction
        // fails with NullPointerException.
        if (viewModelCreator != null) {
            SettingsComponent created = viewModelCreator.create(application);
            if (created != null) {
                this.component = created;
                PublishProcessor<List<SettingItem>> itemsProcessor = PublishProcessor.create();
                Intrinsics.checkExpressionValueIsNotNull(itemsProcessor, "PublishProcessor.create()");
                this.itemsSubject = itemsProcessor;
                // Each Flowable getter exposes the processor itself, so subscribers see only
                // values emitted after they subscribe.
                this.itemsFlowable = this.itemsSubject;
                PublishProcessor<Boolean> licenseProcessor = PublishProcessor.create();
                Intrinsics.checkExpressionValueIsNotNull(licenseProcessor, "PublishProcessor.create()");
                this.licenseClickSubject = licenseProcessor;
                this.licenseFlowable = this.licenseClickSubject;
                PublishProcessor<Boolean> feedbackProcessor = PublishProcessor.create();
                Intrinsics.checkExpressionValueIsNotNull(feedbackProcessor, "PublishProcessor.create()");
                this.feedbackSubject = feedbackProcessor;
                this.feedbackFlowable = this.feedbackSubject;
                this.optionsHeader = new CategoryNameItem(R.string.settings_options);
                this.recentPhotosItem = new SettingsEntry(R.string.settings_recent_photos, Integer.valueOf(R.string.settings_recent_photos_desc), new ValueType.Switch(), new RecentPhotosClickAction(this));
                this.aboutHeader = new CategoryNameItem(R.string.settings_about);
                this.licenseItem = new SettingsEntry(R.string.settings_oss_license, null, ValueType.Button.INSTANCE, new LicenseClickAction(this));
                this.feedbackItem = new SettingsEntry(R.string.settings_feedback, null, ValueType.Button.INSTANCE, new FeedbackClickAction(this));
                // The version row has no click action, so MemberViewHolder leaves it
                // non-clickable.
                this.versionItem = new SettingsEntry(R.string.settings_version, null, new ValueType.Text("1.1.4"), null);
                // This order is the display order: options heading, recent photos, about heading,
                // licence, feedback, version.
                this.allItems = CollectionsKt.listOf(new SettingItem[]{this.optionsHeader, this.recentPhotosItem, this.aboutHeader, this.licenseItem, this.feedbackItem, this.versionItem});
                return;
            }
        }
        throw new NullPointerException("No model factory");
    }

    public SettingsViewModel(Application application) throws Throwable {
        this(application, null);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }
}
