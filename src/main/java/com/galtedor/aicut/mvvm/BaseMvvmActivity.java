/*
 * Base activity that lazily obtains a view model of a given type from ViewModelProviders, using a
 * DependencyViewModelFactory built from the supplied creator. On create it registers a
 * DestroyObserver and finishes the activity when the view model emits true on its finish events,
 * for the activity's lifetime only. It also tracks started and resumed flags through the lifecycle
 * callbacks.
 */
package com.galtedor.aicut.mvvm;

import android.os.Bundle;

import com.galtedor.aicut.BaseActivity;
import com.galtedor.aicut.utils.DestroyObserver;

import io.reactivex.Flowable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public abstract class BaseMvvmActivity<T extends BaseViewModel> extends BaseActivity {
    static final KProperty[] viewModelProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseMvvmActivity.class), "viewModel", "getViewModel()Lcom/galtedor/aicut/baseMVVM/BaseMvvmViewModel;"))};
    private final DestroyObserver destroyObserver;
    /**
     * True between onResume and onPause.
     */
    private boolean resumed;
    /**
     * True between onStart and onStop.
     */
    private boolean started;
    private final Lazy viewModelLazy;
    /**
     * Handed to the factory. When it is null, the factory falls back to the standard
     * AndroidViewModel creation.
     */
    private final ViewModelCreator<ViewModelDependency> viewModelFactory;
    private final Class<T> viewModelType;

    /**
     * Constructor with a default argument: when bit 4 of defaultsMask is set, option becomes true
     * whatever value was passed.
     */
    public BaseMvvmActivity(Class cls, ViewModelCreator viewModelCreator, boolean option, int defaultsMask, DefaultConstructorMarker marker) {
        this(cls, viewModelCreator, (defaultsMask & 4) != 0 ? true : option);
    }

    public static final ViewModelCreator access$getViewModelFactory$p(BaseMvvmActivity baseMvvmActivity) {
        return baseMvvmActivity.viewModelFactory;
    }

    public static final Class access$getViewModelType$p(BaseMvvmActivity baseMvvmActivity) {
        return baseMvvmActivity.viewModelType;
    }

    @Override // com.galtedor.aicut.BaseActivity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Timber.d("%s Created.", getClass().getName());
        getLifecycle().addObserver(this.destroyObserver);
        // This first getViewModel call creates the view model. Only true values pass the filter,
        // and takeUntilDestroy ends the subscription once the destroy observer's flowable emits.
        takeUntilDestroy(getViewModel().getFinishEvents()).filter(BooleanPassFilter.INSTANCE).subscribe(new FinishConsumer(this));
    }

    @Override // com.galtedor.aicut.BaseActivity
    protected void onPause() {
        super.onPause();
        Timber.d("%s Paused.", getClass().getName());
        this.resumed = false;
    }

    @Override // com.galtedor.aicut.BaseActivity
    protected void onResume() {
        super.onResume();
        Timber.d("%s Resumed.", getClass().getName());
        this.resumed = true;
    }

    @Override // com.galtedor.aicut.BaseActivity
    protected void onStart() {
        super.onStart();
        Timber.d("%s Started.", getClass().getName());
        this.started = true;
    }

    @Override // com.galtedor.aicut.BaseActivity
    protected void onStop() {
        super.onStop();
        Timber.d("%s Stopped.", getClass().getName());
        this.started = false;
    }

    public BaseMvvmActivity(Class<T> viewModelType, ViewModelCreator<? extends ViewModelDependency> viewModelCreator, boolean option) {
        super(option, false, 2, null);
        Intrinsics.checkParameterIsNotNull(viewModelType, "viewModelType");
        this.viewModelType = viewModelType;
        this.viewModelFactory = (ViewModelCreator<ViewModelDependency>) viewModelCreator;
        this.destroyObserver = new DestroyObserver();
        // Lazy defers creation to the first getViewModel call, which needs getApplication to
        // return the activity's application.
        this.viewModelLazy = LazyKt.lazy((Function0) new ViewModelInitializer(this));
    }

    protected final <T> Flowable<T> takeUntilDestroy(Flowable<T> flowable) {
        Intrinsics.checkParameterIsNotNull(flowable, "receiver$0");
        // takeUntil completes the stream at the first item of the destroy flowable, and nothing
        // emitted after that is delivered.
        Flowable<T> limited = (Flowable<T>) flowable.takeUntil(this.destroyObserver.getFlowable());
        Intrinsics.checkExpressionValueIsNotNull(limited, "takeUntil(destroyObserver.flowable)");
        return limited;
    }

    protected final T getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = viewModelProperties[0];
        // The lazy holder creates the instance once through ViewModelInitializer and returns that
        // same instance on later calls.
        return (T) lazy.getValue();
    }
}
