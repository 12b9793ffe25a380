/*
 * Kotlin one-argument lambda used as the favorites back button's click callback; invoke unwraps
 * the View, forwards it to onFavoriteBackClick and returns Unit.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.filter.AllFiltersGroupItem;
import com.galtedor.aicut.ui.editor.action.ChangeFilterGroupIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback for the favorites back button. Every click sends a request to switch to the
 * filter group AllFiltersGroupItem.
 */
final class FavoriteBackClickHandler extends Lambda implements Function1 {
    final EditorView editorView;

    @Override
    public Object invoke(Object view) {
        onFavoriteBackClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onFavoriteBackClick(View view) {
        // Fails on a null view, so nothing is emitted in that case.
        Intrinsics.checkParameterIsNotNull(view, "it");
        // The intent goes through EditorView's intent subject, so whatever subscribes to that
        // subject performs the group change.
        EditorView.getIntentSubject(this.editorView).onNext(new ChangeFilterGroupIntent(AllFiltersGroupItem.instance));
    }

    FavoriteBackClickHandler(EditorView editorView2) {
        super(1);
        this.editorView = editorView2;
    }
}
