/*
 * Switches the bottom bar to the edit-select tab when the edit tab is clicked. It logs a
 * CLICK_EDIT_TAB analytics event with the editor's screen name, then emits a
 * ChangeBottomBarTabIntent on the editor's intent subject for its subscribers to act on.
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

final class EditTabClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final EditorView editor;

    EditTabClickListener(EditorView editor) {
        super(1);
        this.editor = editor;
    }

    @Override
    public Unit invoke(View view) {
        onEditTabClick(view);
        return Unit.INSTANCE;
    }

    /**
     * Click on the edit tab.
     *
     * @param view The tab control element that was clicked by the user.
     */
    public final void onEditTabClick(View view) {
        // A null view throws here; otherwise the view is unused, since every edit-tab click leads
        // to the same intent.
        Intrinsics.checkParameterIsNotNull(view, "it");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_EDIT_TAB, EditorView.getScreenName(editor));
        EditorView.getIntentSubject(editor)
                .onNext(new ChangeBottomBarTabIntent(BottomBarTab.EDIT_SELECT_TAB.INSTANCE));
    }

}
