package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.baseMVI.MviViewModel;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.editor.mvi.model.EditorIntent;
import com.galtedor.aicut.ui.editor.mvi.model.EditorResult;
import com.galtedor.aicut.ui.editor.mvi.model.EditorViewState;
import com.galtedor.aicut.ui.editor.mvi.model.InitialState;

/**
 * MVI view model for the editor. Its state starts from InitialState.
 */
public final class EditorViewModel extends MviViewModel<EditorIntent, EditorResult, EditorViewState> {
    private final EditorViewState initialState = InitialState.INSTANCE;

    public EditorViewModel() throws Throwable {
        // The no-arg constructor delegates with null for both the processor and the reducer.
        this(null, null);
    }

    @Override
    public EditorViewState getInitialState() {
        return this.initialState;
    }

    public EditorViewModel(Processor<EditorIntent, EditorResult> processor, Reducer<EditorResult, EditorViewState> reducer) throws Throwable {
        super(processor, reducer);
    }
}
