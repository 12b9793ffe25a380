/*
 * Rx consumer that logs each preview-enabled change through Timber and passes the value on to
 * EditorView.setPreviewEnabled.
 */
package com.galtedor.aicut.ui.editor;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class PreviewEnabledConsumer<T> implements Consumer<Boolean> {
    final /* synthetic */ EditorFragment fragment;
    final /* synthetic */ EditorView view;

    @Override
    public final void accept(Boolean bool) {
        timber.log.Timber.d("Preview Enabled Change : %s", bool);
        EditorView editorView = this.view;
        // A null emission throws here, after it has already been logged.
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        EditorView.setPreviewEnabled(editorView, bool.booleanValue());
    }

    PreviewEnabledConsumer(EditorView editorView, EditorFragment editorFragment) {
        this.view = editorView;
        this.fragment = editorFragment;
    }
}
