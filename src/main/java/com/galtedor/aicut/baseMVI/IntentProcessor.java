/*
 * Turns one intent into a stream of results by asking the view model's processor. Synchronous
 * results come first, then the asynchronous stream if there is one; processToObservable uses this
 * through flatMap.
 */
package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.ProcessResults;
import com.galtedor.aicut.baseMVI.core.model.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class IntentProcessor<T, R> implements Function {
    final MviViewModel viewModel;

    IntentProcessor(MviViewModel mviViewModel) {
        this.viewModel = mviViewModel;
    }

    public final Observable apply(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        ProcessResults results = MviViewModel.access$getModel$p(this.viewModel).process(intent);
        List resultList = results.getSync();
        Observable resultStream = results.getAsync();
        // An empty sync list gives Observable.empty(); a non-empty list such as [r1, r2] is
        // flattened so that r1 and then r2 are emitted one at a time.
        Observable immediate = resultList.isEmpty() ^ true ? Observable.just(resultList).flatMapIterable(ListIdentityMapper.INSTANCE) : Observable.empty();
        // concat subscribes to the async stream only after the sync results complete, so the sync
        // results always come first; a null async stream leaves only the sync results.
        return resultStream != null ? Observable.concat((ObservableSource) immediate, (ObservableSource) resultStream) : immediate;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return apply((Intent) obj);
    }
}
