package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.ThreeObject;
import com.galtedor.aicut.mode.EditMode;
import com.galtedor.aicut.ui.editor.mvi.model.EditModeIntent;
import com.galtedor.aicut.ui.editor.action.ObjectDetectedIntent;
import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Emits the received objects as an intent, then resets the edit mode to its default.
 */
final class ThreeObjectsConsumer<T> implements Consumer {
    final /* synthetic */ EditorView view;

    public final void accept(List<ThreeObject> list) {
        io.reactivex.subjects.PublishSubject intents = EditorView.getIntents(this.view);
        Intrinsics.checkExpressionValueIsNotNull(list, "threeObjects");
        // The objects intent is emitted before the default EditModeIntent, so the mode reset
        // follows the new objects.
        intents.onNext(new ObjectDetectedIntent(list));
        io.reactivex.subjects.PublishSubject intents2 = EditorView.getIntents(this.view);
        EditMode editMode = (EditMode) EditMode.Companion.getDefault();
        intents2.onNext(new EditModeIntent(editMode));
    }

    @Override
    public void accept(Object obj) {
        accept((List) obj);
    }

    ThreeObjectsConsumer(EditorView editorView) {
        this.view = editorView;
    }
}
