/*
 * Runs the MVI pipeline: intents pushed into one subject become results through the Processor, the
 * Reducer folds the results into states, and each new state is cached. The cache lets a later
 * observeStates call resume from the last state instead of createInitialState. bindIntents feeds
 * intents in, and setViewState overwrites the cache.
 */
package com.galtedor.aicut.baseMVI;

import androidx.lifecycle.ViewModel;

import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.baseMVI.core.model.Intent;
import com.galtedor.aicut.baseMVI.core.model.Result;
import com.galtedor.aicut.baseMVI.core.model.State;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public abstract class MviViewModel<I extends Intent, R extends Result, S extends State> extends ViewModel {
    /**
     * Null until a state is emitted or setViewState is called.
     */
    private S cachedState;
    /**
     * A PublishSubject keeps no history, so intents sent while no state stream is subscribed are
     * lost.
     */
    private final PublishSubject<I> intentsSubject;
    private final Processor<I, R> model;
    private final Reducer<R, S> reducer;

    public abstract S createInitialState();

    public MviViewModel(Processor<I, R> processor, Reducer<R, S> reducer2) {
        if (processor == null) {
            throw new NullPointerException();
        }
        this.model = processor;
        if (reducer2 == null) {
            throw new NullPointerException();
        }
        this.reducer = reducer2;
        PublishSubject<I> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.intentsSubject = subject;
    }

    public static final PublishSubject access$getIntentsSubject$p(MviViewModel mviViewModel) {
        return mviViewModel.intentsSubject;
    }

    public static final Processor access$getModel$p(MviViewModel mviViewModel) {
        return mviViewModel.model;
    }

    public final Observable<S> observeStates() {
        // The cache is read, and createInitialState called, when this method runs, not on
        // subscribe. scan emits that seed first, then one new state per result.
        S state = this.cachedState;
        // Continue from the last known state, or start from the initial one
        Observable states = this.intentsSubject.compose(new ObservableTransformerAdapter(new ProcessToObservableRef(this))).scan(state == null ? createInitialState() : state, new ReducerAdapter(new ResultReducerRef(this.reducer))).doOnNext(new StateCacher(this));
        Intrinsics.checkExpressionValueIsNotNull(states, "intentsSubject\n         …Next { cachedState = it }");
        return states;
    }

    public static final Observable access$processToObservable(MviViewModel mviViewModel, Observable observable) {
        return mviViewModel.processToObservable(observable);
    }

    private final Observable<R> processToObservable(Observable<I> observable) {
        // flatMap merges the result streams of overlapping intents, so results of a slow async
        // intent can interleave with results of later intents.
        return observable.flatMap(new IntentProcessor<>(this));
    }

    public static final void access$setCachedState$p(MviViewModel mviViewModel, State state) {
        mviViewModel.cachedState = state;
    }

    /**
     * Each call makes its own subscription, and the caller must dispose it to stop forwarding.
     */
    public final Disposable bindIntents(Observable<I> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "intents");
        Disposable disposable = observable.subscribe(new IntentForwarder(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "intents.subscribe { intentsSubject.onNext(it) }");
        return disposable;
    }

    public final void setViewState(S viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        this.cachedState = viewState;
    }
}
