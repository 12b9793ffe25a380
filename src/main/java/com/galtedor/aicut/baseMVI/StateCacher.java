/*
 * Side-effect consumer for doOnNext in observeStates. It writes each emitted state into the view
 * model's cachedState, so a later observeStates call resumes from that state.
 */
package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.model.State;

import io.reactivex.functions.Consumer;

final class StateCacher implements Consumer {
    final MviViewModel viewModel;

    StateCacher(MviViewModel mviViewModel) {
        this.viewModel = mviViewModel;
    }

    public final void accept(State state) {
        MviViewModel.access$setCachedState$p(this.viewModel, state);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        accept((State) obj);
    }
}
