/*
 * Application entry point. It builds the Dagger component, injects itself, and then starts
 * logging, display density, analytics, remote config, crash reporting and attribution before any
 * activity runs. The component is kept in a public field that getAppComponent exposes to the rest
 * of the app. An activity lifecycle logger is registered at the end.
 */
package com.galtedor.aicut;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.crashlytics.android.Crashlytics;
import com.galtedor.aicut.di.AppComponent;
import com.galtedor.aicut.di.AppModule;
import com.galtedor.aicut.di.DaggerAppComponent;
import com.galtedor.aicut.di.GraphModule;
import com.galtedor.aicut.di.SettingsModule;
import com.galtedor.aicut.di.VisionModule;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.DisplayDensity;
import com.galtedor.aicut.extensions.RemoteConfigManager;
import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.aicut.segmentation.HyperCutPublisher;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public final class SetupApplication extends Application {
    /**
     * Each module is created fresh, and only AppModule receives the application as its context.
     */
    private final AppComponent createAppComponent() {
        return DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .setSettingsModule(new SettingsModule())
                .setVisionModule(new VisionModule())
                .setGraphModule(new GraphModule())
                .build();
    }

    public HumanVisionPipeline humanVisionPipeline;


    public HyperCutPublisher hyperCutPublisher;

    public AppComponent appComponent;
    public final AppComponent getAppComponent() {
        return this.appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent component = this.createAppComponent();
        // Injection runs before the component is stored, so getAppComponent returns null until the
        // next line.
        component.injectApplication(this);
        appComponent = component;
        Timber.plant(new CrashReportingTree());
        Context context = this;
        DisplayDensity.instance.init(context);
        AnalyticsTracker.INSTANCE.initialize(context);
        // Remote config is initialised, given defaults, and then fetched, in this order, so the
        // defaults are set before the fetch starts.
        RemoteConfigManager remoteConfig = RemoteConfigManager.INSTANCE;
        remoteConfig.initialize();
        remoteConfig.applyDefaults();
        remoteConfig.fetchConfig();
        AnalyticsTracker.INSTANCE.setCollectionEnabled();
        Fabric.with(context, new Crashlytics());
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        AdjustConfig config = new AdjustConfig(context, appToken, "production");
        config.setLogLevel(LogLevel.SUPRESS);
        Adjust.onCreate(config);
        // Registered last, so it logs the activities created after application setup.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    }
}
