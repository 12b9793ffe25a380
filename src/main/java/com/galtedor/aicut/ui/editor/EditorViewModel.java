/*
 * Binds the generic MVI view model to the editor's types: EditIntent comes in, SaveResult comes
 * from the processor, and ViewState comes out of the reducer, starting from the IdleViewState
 * singleton.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.baseMVI.MviViewModel;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.editor.action.EditIntent;
import com.galtedor.aicut.ui.editor.action.SaveResult;
import com.galtedor.aicut.ui.editor.action.ViewState;
import com.galtedor.aicut.ui.editor.action.IdleViewState;

public final class EditorViewModel extends MviViewModel<EditIntent, SaveResult, ViewState> {
    private final ViewState initialState = IdleViewState.INSTANCE;

    public EditorViewModel() throws Throwable {
        // Passes a null processor and reducer up to MviViewModel, which decides what they imply.
        this(null, null);
    }

    @Override
    public ViewState createInitialState() {
        return this.initialState;
    }

    public EditorViewModel(Processor<EditIntent, SaveResult> processor, Reducer<SaveResult, ViewState> reducer) throws Throwable {
        super(processor, reducer);
    }
}
