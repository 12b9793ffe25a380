/*
 * Click callback for the preset tab, wrapped as a one-argument Kotlin function: invoke casts its
 * argument to View, logs a preset-tab click under the editor's screen name, then emits a
 * ChangeBottomBarTabIntent for PRESET_SELECT_TAB into the editor's intent subject, returning Unit.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PresetTabClickHandler extends Lambda implements Function1 {
    final EditorView editorView;

    PresetTabClickHandler(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj) {
        onPresetTabClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onPresetTabClick(View view) {
        // A null view fails this check, so nothing is logged or emitted.
        Intrinsics.checkParameterIsNotNull(view, "it");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_PRESET_TAB, EditorView.getScreenName(this.editorView));
        EditorView.getIntentSubject(this.editorView).onNext(new ChangeBottomBarTabIntent(BottomBarTab.PRESET_SELECT_TAB.INSTANCE));
    }
}
