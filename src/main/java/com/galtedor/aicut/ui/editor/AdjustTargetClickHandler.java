/*
 * Reacts to a tap on an adjust row. When the editor is not busy, the edge cover is shown and the
 * state is an ImageEditViewState, it reads the selected segment's stored value for the tapped
 * target. It writes that value onto the level seek bar and its badge, logs a per-target analytics
 * event, and pushes a ChangeBottomBarTabIntent that opens the detail tab for that target. The seek
 * bar and badge are set before the intent is emitted.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.customtypes.FloatRange;
import com.galtedor.aicut.customviews.CountBadgeDrawable;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ViewState;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

final class AdjustTargetClickHandler extends Lambda implements Function1 {
    final EditorView editorView;

    AdjustTargetClickHandler(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj) {
        handleAdjustTarget((AdjustTarget) obj);
        return Unit.INSTANCE;
    }

    public final void handleAdjustTarget(AdjustTarget adjustTarget) {
        Intrinsics.checkParameterIsNotNull(adjustTarget, "adjustTarget");
        if (this.editorView.isBusy()) {
            return;
        }
        // Ignored until the edge cover is shown. It also does nothing when the current state is not an
        // ImageEditViewState.
        if (!this.editorView.getEdgeCoverShown()) {
            return;
        }
        ViewState currentState = this.editorView.getCurrentState();
        if (!(currentState instanceof ImageEditViewState)) {
            currentState = null;
        }
        ImageEditViewState imageEditViewState = (ImageEditViewState) currentState;
        // Any other view state turns the tap into a no-op with no event and no intent.
        if (imageEditViewState != null) {
            FloatRange range = adjustTarget.getRange();
            Map values = imageEditViewState.getSelectedSegment().getValues();
            Float value = (Float) values.get(adjustTarget);
            // A target that is absent from the segment's value map is not skipped; it throws a
            // NullPointerException naming the target and the map.
            if (value != null) {
                // Maps the stored value onto the 0..100 seek bar scale
                int round = MathKt.roundToInt(((value - range.getMin()) / range.getLength()) * ((float) 100));
                SeekBar seekBar = (SeekBar) this.editorView.findCachedView(IdResources.edit_details_level);
                seekBar.setProgress(round);
                Drawable thumb = seekBar.getThumb();
                // Only a CountBadgeDrawable thumb gets the count; with any other thumb, only the
                // progress changes.
                if (!(thumb instanceof CountBadgeDrawable)) {
                    thumb = null;
                }
                CountBadgeDrawable countBadgeDrawable = (CountBadgeDrawable) thumb;
                if (countBadgeDrawable != null) {
                    countBadgeDrawable.setCount(round);
                }
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvent analyticsEvent;
                // Each listed target has its own click event. A target outside these cases throws
                // NoWhenBranchMatchedException before anything is logged or emitted, but the seek
                // bar has already been updated.
                switch (adjustTarget) {
                    case CONTRAST:
                        analyticsEvent = AnalyticsEvent.EDIT_CLICK_CONTRAST;
                        break;
                    case BRIGHTNESS:
                        analyticsEvent = AnalyticsEvent.EDIT_CLICK_BRIGHTNESS;
                        break;
                    case SATURATION:
                        analyticsEvent = AnalyticsEvent.EDIT_CLICK_SATURATION;
                        break;
                    case BLUR:
                        analyticsEvent = AnalyticsEvent.EDIT_CLICK_BLUR;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                analyticsTracker.logEvent(analyticsEvent, EditorView.getScreenName(this.editorView));
                // Emitted last, so anything that reacts to the tab change sees the seek bar
                // already holding the stored level.
                EditorView.getIntentSubject(this.editorView).onNext(new ChangeBottomBarTabIntent(new BottomBarTab.EDIT_DETAIL_TAB(adjustTarget)));
                return;
            }
            throw new NullPointerException("No " + adjustTarget + " in " + values);
        }
    }
}
