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

/**
 * Selects the eraser from the brush controls; mirrors PenClickListener.
 */
final class EraserClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final EditorView editor;

    EraserClickListener(EditorView editor) {
        super(1);
        this.editor = editor;
    }

    @Override
    public Unit invoke(View view) {
        onEraserClick(view);
        return Unit.INSTANCE;
    }

    /**
     * Click on the eraser control: switches to the eraser and sets the size slider to the eraser's size.
     *
     * @param view The tab control element that was clicked by the user.
     */
    public final void onEraserClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BRUSH_CLICK_ERASER, EditorView.getScreenName(editor));
        // The tab intent carries the eraser BrushType, so the brush tab opens in eraser mode.
        EditorView.getIntentSubject(editor)
                .onNext(
                        new ChangeBottomBarTabIntent(
                                new BottomBarTab.EDIT_BRUSH_TAB(BrushType.Companion.getEraser())
                        )
                );

        // The slider comes from the editor's view cache; the check below fails fast if it is
        // absent.
        SeekBar seekBar = (SeekBar) this.editor.findCachedView(IdResources.brush_details_level);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "brush_details_level");
        // Same scale as the pen: 20 size units per step, minus one. An eraser size of 100 gives
        // 100 / 20 - 1 = 4.
        seekBar.setProgress((((int) (BrushType.Companion.getEraser().getSize() / 20)) - 1));
    }
}
