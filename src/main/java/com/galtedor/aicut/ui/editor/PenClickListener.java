/*
 * Selects the pen brush from the brush controls. It logs BRUSH_CLICK_BRUSH with the editor's
 * screen name and emits a ChangeBottomBarTabIntent for the edit-brush tab carrying the pen
 * BrushType. It then moves the cached brush_details_level slider to match the pen's size.
 * EraserClickListener does the same steps with the eraser BrushType.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import android.widget.SeekBar;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.customviews.BrushType;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PenClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final EditorView editor;

    PenClickListener(EditorView editor) {
        super(1);
        this.editor = editor;
    }

    @Override
    public Unit invoke(View view) {
        onBrushClick(view);
        return Unit.INSTANCE;
    }

    /**
     * Click on the brush control: switches to the pen brush and sets the size slider to the pen's size.
     *
     * @param view The tab control element that was clicked by the user.
     */
    public final void onBrushClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BRUSH_CLICK_BRUSH, EditorView.getScreenName(editor));
        EditorView.getIntentSubject(editor)
                .onNext(
                        new ChangeBottomBarTabIntent(
                                new BottomBarTab.EDIT_BRUSH_TAB(BrushType.Companion.getPen())
                        )
                );

        // findCachedView looks the slider up by id; the null check throws if the layout has no
        // such view.
        SeekBar seekBar = (SeekBar) this.editor.findCachedView(IdResources.brush_details_level);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "brush_details_level");
        // Converts the pen size into slider steps of 20 that start at 0. A size of 20 gives
        // progress 0, 60 gives 2, and 50 gives 1, because the quotient is truncated before 1 is
        // subtracted. Sizes below 20 give -1.
        seekBar.setProgress((((int) (BrushType.Companion.getPen().getSize() / 20)) - 1));
    }
}
