/*
 * Pushes each intent it receives onto the view model's intents subject, so intents from a bound
 * observable join the shared stream that observeStates turns into states.
 */
package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.model.Intent;

import io.reactivex.functions.Consumer;

final class IntentForwarder implements Consumer {
    final MviViewModel viewModel;

    IntentForwarder(MviViewModel mviViewModel) {
        this.viewModel = mviViewModel;
    }

    public final void accept(Intent intent) {
        MviViewModel.access$getIntentsSubject$p(this.viewModel).onNext(intent);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        accept((Intent) obj);
    }
}
