package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.ProcessResults;
import com.galtedor.aicut.baseMVI.core.model.Intent2;

import f.b.Observable;
import f.b.ObservableSource;
import f.b.d.Function;

import h.e.b.Intrinsics;

import java.util.List;

final class IntentProcessor<T, R> implements Function {
    final MviViewModel viewModel;

    IntentProcessor(MviViewModel mviViewModel) {
        this.viewModel = mviViewModel;
    }

    /**
     * Combines the processor's immediate result list with its optional result stream for one
     * intent. An empty list is not wrapped, and a null stream means only the list part is
     * returned.
     */
    public final Observable apply(Intent2 intent) {
        Intrinsics.b(intent, "intent");
        ProcessResults results = MviViewModel.access$getModel$p(this.viewModel).process(intent);
        List resultList = results.component1();
        Observable resultStream = results.component2();
        Observable immediate = resultList.isEmpty() ^ true ? Observable.b(resultList).a((Function) ListIdentityMapper.INSTANCE) : Observable.d();
        return resultStream != null ? Observable.a((ObservableSource) immediate, (ObservableSource) resultStream) : immediate;
    }

    @Override // f.b.d.Function
    public Object apply(Object obj) {
        return apply((Intent2) obj);
    }
}
