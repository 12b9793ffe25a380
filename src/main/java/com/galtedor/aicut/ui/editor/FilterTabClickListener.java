/*
 * Opens the filter-select tab of the bottom bar on a filter tab click. It logs CLICK_FILTER_TAB
 * with the editor's screen name, then emits a ChangeBottomBarTabIntent carrying the
 * FILTER_SELECT_TAB singleton on the editor's intent subject. invoke adapts the handler to
 * Function1 so it can serve as a View click callback.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterTabClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final EditorView editor;

    FilterTabClickListener(EditorView editor) {
        super(1);
        this.editor = editor;
    }

    @Override
    public Unit invoke(View view) {
        onFilterTabClick(view);
        return Unit.INSTANCE;
    }

    /**
     * Click on the filter tab: Reveal the available filters.
     *
     * @param view The tab control element that was clicked by the user.
     */
    public final void onFilterTabClick(View view) {
        // A null view throws here; beyond that check the view is ignored.
        Intrinsics.checkParameterIsNotNull(view, "it");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_FILTER_TAB, EditorView.getScreenName(editor));
        EditorView.getIntentSubject(editor)
                .onNext(new ChangeBottomBarTabIntent(BottomBarTab.FILTER_SELECT_TAB.INSTANCE));
    }
}
