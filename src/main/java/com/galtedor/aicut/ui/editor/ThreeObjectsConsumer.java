/*
 * Rx consumer that wraps each emitted list of scored labels in an ObjectDetectedIntent and pushes
 * it onto EditorView's intent subject, alongside the editor's other intents.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.ui.editor.action.ObjectDetectedIntent;
import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Emits the received objects as an intent.
 */
final class ThreeObjectsConsumer<T> implements Consumer {
    final /* synthetic */ EditorView view;

    public final void accept(List<ScoredLabel> list) {
        io.reactivex.subjects.PublishSubject intents = EditorView.getIntentSubject(this.view);
        // A null list throws before anything is emitted.
        Intrinsics.checkExpressionValueIsNotNull(list, "threeObjects");
        intents.onNext(new ObjectDetectedIntent(list));
    }

    @Override
    public void accept(Object obj) {
        // The untyped overload casts only to List, so an element that is not a ScoredLabel is not
        // caught here.
        accept((List) obj);
    }

    ThreeObjectsConsumer(EditorView editorView) {
        this.view = editorView;
    }
}
