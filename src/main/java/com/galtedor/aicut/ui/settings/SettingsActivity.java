/*
 * Shows the settings screen: it inflates the data-bound layout, fills a vertical RecyclerView from
 * the view model's item stream, and turns licence and feedback emissions into opening the licences
 * screen or a mail composer. All three streams are PublishProcessors, which drop values sent
 * before anyone subscribes, so onCreate subscribes the adapter and both observers before calling
 * initialize, which emits the first item list.
 */
package com.galtedor.aicut.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.binding.SettingsFragmentBinding;
import com.galtedor.aicut.mvvm.BaseMvvmActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingsActivity extends BaseMvvmActivity<SettingsViewModel> {
    private HashMap viewCache;

    private final void sendEmail(String address, String subject, String body) {
        // Each part is percent-encoded separately, so spaces, newlines, & or ? in the subject or
        // body cannot break the mailto query.
        String mailto = "mailto:" + Uri.encode(address) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body);
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse(mailto));
        // With no app to handle the intent, startActivity would throw ActivityNotFoundException,
        // so in that case the request is dropped without a message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * A static bridge that lets FeedbackObserver call the private method.
     */
    public static final void sendEmail(SettingsActivity activity, String address, String subject, String body) {
        activity.sendEmail(address, subject, body);
    }

    public SettingsActivity() {
        super(SettingsViewModel.class, new SettingsComponentFactory(), false, 4, null);
    }

    @Override
    public void onBackPressed() {
        callSuperOnBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SettingsFragmentBinding) DataBindingUtil.setContentView(this, R.layout.settings_activity)).setViewModel(getViewModel());
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.settings_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "settings_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.settings_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "settings_list");
        recyclerView2.setAdapter(new SettingsAdapter(this, getViewModel().getItemsFlowable()));
        takeUntilDestroy(getViewModel().getLicenseFlowable()).filter(PassThroughPredicate.INSTANCE).subscribe(new OssLicenseObserver(this));
        takeUntilDestroy(getViewModel().getFeedbackFlowable()).filter(PassThroughBooleanPredicate.INSTANCE).subscribe(new FeedbackObserver(this));
        getViewModel().initialize();
    }

    /**
     * Creates the id-to-view map on first use and memoizes findViewById results, so repeated
     * lookups of settings_list reuse the first view; a null result is stored but is looked up
     * again on the next call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
