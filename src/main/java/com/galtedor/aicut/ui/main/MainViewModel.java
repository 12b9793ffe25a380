/*
 * Connects the main screen's event processor and state reducer to the shared MVI base model, and
 * supplies the empty state as the starting state.
 */
package com.galtedor.aicut.ui.main;

import com.galtedor.aicut.baseMVI.MviViewModel;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.main.state.EmptyViewState;
import com.galtedor.aicut.ui.main.state.Event;
import com.galtedor.aicut.ui.main.state.Result;
import com.galtedor.aicut.ui.main.state.ViewState;

public final class MainViewModel  extends MviViewModel<Event, Result, ViewState> {

    @Override
    public ViewState createInitialState() {
        return this.state;
    }

    /**
     * Set to EmptyViewState for every instance, whichever constructor is used.
     */
    private final ViewState state;

    public MainViewModel(Processor<Event, Result> processor, Reducer<Result, ViewState> reducer) throws Throwable {

        super(processor, reducer);
        // Assigned only after super(...) has returned, so it holds its value only once the base
        // setup has finished.
        this.state = EmptyViewState.INSTANCE;
    }

    public MainViewModel() throws Throwable {
        this((Processor<Event, Result>) null, (Reducer<Result, ViewState>) null);
    }
}
