package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.filter.FavoriteGroupItem;
import com.galtedor.aicut.ui.editor.action.ChangeFilterGroupIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FavoriteOpenClickHandler extends Lambda implements Function1 {
    final EditorView editorView;

    FavoriteOpenClickHandler(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }

    /**
     * Logs the open-favorite event, then asks the presenter to switch the filter group to
     * FavoriteGroupItem. Unlike the toggle handler, it has no busy-editor check.
     */
    public final void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.FILTER_OPEN_FAVORITE, EditorView.getScreenName(this.editorView));
        EditorView.getIntentSubject(this.editorView).onNext(new ChangeFilterGroupIntent(FavoriteGroupItem.instance));
    }
}
