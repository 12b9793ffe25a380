/*
 * Lifecycle observer that connects a screen to an MviViewModel while its owner is started. On
 * start it subscribes render to the model's state stream and binds its own intent subject as the
 * intent source; on stop it disposes both. Subclasses send intents through getIntentSubject and
 * implement render.
 */
package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.model.Intent;
import com.galtedor.aicut.baseMVI.core.model.Result;
import com.galtedor.aicut.baseMVI.core.model.State;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public abstract class MviView<I extends Intent, R extends Result, S extends State> implements LifecycleObserver {
    /**
     * Holds the two subscriptions made in onStart; onStop clears them here.
     */
    private final CompositeDisposable disposables;
    private final PublishSubject<I> intentSubject;
    private final MviViewModel<I, R, S> viewModel;

    public abstract void render(S viewState);

    public MviView(MviViewModel<I, R, S> mviViewModel) {
        Intrinsics.checkParameterIsNotNull(mviViewModel, "viewModel");
        this.viewModel = mviViewModel;
        PublishSubject<I> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<I>()");
        this.intentSubject = subject;
        this.disposables = new CompositeDisposable();
    }

    private final Observable<I> getIntentObservable() {
        return this.intentSubject;
    }

    protected final PublishSubject<I> getIntentSubject() {
        return this.intentSubject;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CompositeDisposable compositeDisposable = this.disposables;
        Disposable[] disposableArr = new Disposable[2];
        Observable<S> observeStates = this.viewModel.observeStates();
        MviView<I, R, S> mviView = this;
        MviViewRenderer mviViewRenderer = new MviViewRenderer(mviView);
        // The state stream is subscribed before intents are bound, so the view model's subject
        // already has a listener when the first forwarded intent arrives.
        disposableArr[0] = observeStates.subscribe(new RenderConsumer(mviViewRenderer));
        disposableArr[1] = this.viewModel.bindIntents(getIntentObservable());
        compositeDisposable.addAll(disposableArr);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // clear disposes the subscriptions but keeps the container usable, so a later ON_START can
        // add new ones to it.
        this.disposables.clear();
    }

    /**
     * Only overwrites the view model's cached state and renders nothing; the next observeStates
     * call starts its scan from this state.
     */
    protected final void setViewState(S viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        this.viewModel.setViewState(viewState);
    }
}
