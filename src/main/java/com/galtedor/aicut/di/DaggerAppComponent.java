/*
 * Dependency graph behind AppComponent. The Builder collects the modules, initialize wires one
 * DoubleCheck provider per binding, and the inject methods pull from those providers to fill the
 * application, the main view and the settings view model. Every binding is memoized, so each
 * component holds at most one Context, HumanVision, HumanVisionPipeline, HyperCut,
 * HyperCutPublisher, HistoryPreferences and SettingsPreferences, each created lazily on its first
 * get. The editor subcomponent adds its own providers and reads the pipeline and publisher from
 * the enclosing component.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.SetupApplication;
import com.galtedor.aicut.SetupApplicationInjector;
import com.galtedor.aicut.preview.inject.EditorSubcomponent;
import com.galtedor.aicut.preview.inject.GlImageObserverProvider;
import com.galtedor.aicut.preview.inject.PreviewModule;
import com.galtedor.aicut.preview.inject.TouchListenerProvider;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.filter.HistoryPreferences;
import com.galtedor.aicut.filter.SettingsPreferences;
import com.galtedor.aicut.touch.SwipeTouchListener;
import com.galtedor.aicut.ui.editor.EditorView;
import com.galtedor.aicut.ui.editor.EditorViewMembersInjector;
import com.galtedor.aicut.ui.main.MainView;
import com.galtedor.aicut.ui.main.MainViewInjector;
import com.galtedor.aicut.ui.settings.SettingsViewModel;
import com.galtedor.aicut.ui.settings.SettingsInjector;
import com.galtedor.aicut.segmentation.HyperCutPublisher;
import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.hyperfast.HumanVision;
import com.galtedor.hyperfast.HyperCut;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Set once by initialize from the constructor; every provider is DoubleCheck-wrapped and so
     * returns the same instance on every get.
     */
    private Provider<Context> contextProvider;
    /**
     * HumanVision and HyperCut are only read by the pipeline and publisher factories; no inject
     * method pulls them directly.
     */
    private Provider<HumanVision> humanVisionProvider;
    private Provider<HumanVisionPipeline> humanVisionPipelineProvider;
    private Provider<HyperCut> hyperCutProvider;
    private Provider<HyperCutPublisher> hyperCutPublisherProvider;
    private Provider<HistoryPreferences> historyPreferencesProvider;
    private Provider<SettingsPreferences> settingsPreferencesProvider;

    /**
     * Collects modules before build; each setter rejects null with NullPointerException and
     * returns this for chaining.
     */
    public static final class Builder {
        private AppModule appModule;
        private VisionModule visionModule;
        private GraphModule graphModule;
        private HistoryModule historyModule;
        private SettingsModule settingsModule;

        private Builder() {}

        /**
         * Only AppModule is required; any other module left unset gets a default instance.
         * historyModule is only ever assigned here, so it is always a fresh HistoryModule.
         */
        public AppComponent build() {


            // Without an AppModule there is no Context, and every other binding depends on it.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            
             if ( visionModule == null) {
                visionModule = new VisionModule();
            }

            if ( graphModule == null) {
                graphModule = new GraphModule();
            }
            if ( historyModule == null) {
                historyModule = new HistoryModule();
            }
            if ( settingsModule == null) {
                settingsModule = new SettingsModule();
            }

            // The new component reads the builder's fields only during construction, so changing
            // the builder afterwards does not affect it.
            return new DaggerAppComponent(this);
        }


        public Builder setAppModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        public Builder setSettingsModule(SettingsModule settingsModule) {
            Preconditions.checkNotNull(settingsModule);
            this.settingsModule = settingsModule;
            return this;
        }

        public Builder setGraphModule(GraphModule graphModule) {
            Preconditions.checkNotNull(graphModule);
            this.graphModule = graphModule;
            return this;
        }


        public Builder setVisionModule(VisionModule visionModule) {
            Preconditions.checkNotNull(visionModule);
            this.visionModule = visionModule;
            return this;
        }
    }

    /**
     * Instances come only from here, since the Builder constructor is private.
     */
    public static Builder builder( ) {
        return new Builder();
    }

    @Override
    public EditorSubcomponent.Builder editorBuilder()
    {
        // Each call returns a fresh builder, so each editor subcomponent gets its own
        // PreviewModule and providers.
        EditorSubComponentBuilder builder = new EditorSubComponentBuilder();
        return (EditorSubcomponent.Builder)builder;
    }

    /**
     * The get calls here create the pipeline and publisher on first use, which loads their models
     * through VisionModule; a load failure propagates out of injectApplication.
     */
    private SetupApplication injectMembers (SetupApplication sp) {
        SetupApplicationInjector.injectHumanVisionPipeline( sp, humanVisionPipelineProvider.get());
        SetupApplicationInjector.injectHyperCutPublisher( sp, hyperCutPublisherProvider.get());
        return sp;
    }

    /**
     * Both preferences objects are singletons of this component, so the main view and the settings
     * view model share the same SettingsPreferences.
     */
    private MainView injectMembers (MainView mv) {
        MainViewInjector.injectHistoryRepository( mv, (HistoryPreferences)historyPreferencesProvider.get());
        MainViewInjector.injectSettingsRepository( mv, (SettingsPreferences)settingsPreferencesProvider.get());
        return mv;
    }

    private SettingsViewModel injectMembers (SettingsViewModel sv) {
        SettingsInjector.injectRepository( sv, (SettingsPreferences)settingsPreferencesProvider.get());
        return sv;
    }

    @Override
    public void injectApplication(SetupApplication sp) {
       injectMembers(sp);
    }

    @Override
    public void inject(MainView mv) {
        injectMembers(mv);
    }

    @Override
    public void inject(SettingsViewModel sv) {
        injectMembers(sv);
    }

    private DaggerAppComponent(final Builder builder) {
        this.initialize(builder);
    }

    /**
     * Order matters: contextProvider is created first because every factory below captures it, and
     * humanVisionProvider and hyperCutProvider must exist before the pipeline and publisher
     * factories that capture them. visionModule backs both HumanVision and HyperCut, and
     * graphModule backs both the pipeline and the publisher.
     */
    private void initialize(final Builder builder) {
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.humanVisionProvider = dagger.internal.DoubleCheck.provider(HumanVisionFactory.create(builder.visionModule, this.contextProvider));
        this.humanVisionPipelineProvider = dagger.internal.DoubleCheck.provider(HumanVisionPipelineFactory.create(builder.graphModule, this.contextProvider, this.humanVisionProvider));
        this.hyperCutProvider = dagger.internal.DoubleCheck.provider(HyperCutFactory.create(builder.visionModule, this.contextProvider));
        this.hyperCutPublisherProvider = dagger.internal.DoubleCheck.provider(HyperCutPublisherFactory.create(builder.graphModule, this.hyperCutProvider));
        this.historyPreferencesProvider = dagger.internal.DoubleCheck.provider(HistoryPreferencesFactory.create(builder.historyModule, this.contextProvider));
        this.settingsPreferencesProvider = dagger.internal.DoubleCheck.provider(SettingsPreferencesFactory.create(builder.settingsModule, this.contextProvider));
    }
    
    /**
     * Builder handed out by editorBuilder; setModule and setPreviewModule do the same thing,
     * rejecting null and storing the module.
     */
    private final class EditorSubComponentBuilder implements EditorSubcomponent.Builder {
        private PreviewModule screen;

        public EditorSubComponentBuilder setPreviewModule(PreviewModule module) {
            Preconditions.checkNotNull(module);
            this.screen = (PreviewModule) module;
            return this;
        }

        @Override
        public EditorSubcomponent build() {
             // A missing PreviewModule fails here, before any provider is built.
             if ( screen == null) {
                throw new IllegalStateException(PreviewModule.class.getCanonicalName() + " must be set");
            }
            else {
                return (EditorSubcomponent)(new EditorSubComponentImpl(this));
            }
           
        }

        @Override
        public EditorSubcomponent.Builder setModule(PreviewModule module) {
             setPreviewModule(module);
            return this;
        }
        
    }

    /**
     * Editor-scoped graph: its two providers are memoized per subcomponent instance, while the
     * pipeline and publisher come from the enclosing component and are the same objects the
     * application receives.
     */
    private  final class EditorSubComponentImpl implements EditorSubcomponent {
        private Provider<CustomGlImageObserver> customGlImageObserverProvider;
        private Provider<SwipeTouchListener> swipeTouchListenerProvider;

        @Override
        public void inject( EditorView ev) {
            this.injectEditorView(ev);
        }

        private void initialize(final EditorSubComponentBuilder builder) {
            // Both providers read builder.screen, which build has already checked is non-null.
            this.customGlImageObserverProvider = dagger.internal.DoubleCheck.provider(GlImageObserverProvider.create(builder.screen));
            this.swipeTouchListenerProvider = dagger.internal.DoubleCheck.provider(TouchListenerProvider.create(builder.screen));
        }

        /**
         * Each get on the outer providers may trigger their first, lazy creation if the
         * application has not been injected yet.
         */
        private EditorView injectEditorView(final EditorView ev) {
          
            EditorViewMembersInjector.injectImageObserver(ev, (CustomGlImageObserver)this.customGlImageObserverProvider.get());
            EditorViewMembersInjector.injectEditorCallback(ev, (SwipeTouchListener)this.swipeTouchListenerProvider.get());
            EditorViewMembersInjector.injectPresenter(ev, (HumanVisionPipeline)DaggerAppComponent.this.humanVisionPipelineProvider.get());
            EditorViewMembersInjector.injectRenderer(ev, (HyperCutPublisher)DaggerAppComponent.this.hyperCutPublisherProvider.get());
            return ev;
        }

        private EditorSubComponentImpl (final EditorSubComponentBuilder builder) {
            super();
            this.initialize(builder);
        }
    }
    
    
}
