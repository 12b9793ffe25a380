/*
 * Handles the confirm button of the editor's detail bars, as the counterpart of the cancel
 * handler: it inspects the bottom bar of the current ImageEditViewState, logs a confirm event and
 * commits the previewed edit through the editor's intent subject, followed by ResetAdjustIntent.
 * Preset, filter and adjust confirmations resend the values already held in the state for the
 * selected segment. Brush confirmation also exports the brushed mask, hands it to the GL image
 * observer, renders segment and background bitmaps, stores them on the editor view and clears the
 * brush canvas before emitting the segmented intent.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.customviews.BrushSegmentView;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.BitmapUtils;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.BarState;
import com.galtedor.aicut.ui.editor.action.BrushDetailBarState;
import com.galtedor.aicut.ui.editor.action.ChangeFilterIntent;
import com.galtedor.aicut.ui.editor.action.ChangePresetIntent;
import com.galtedor.aicut.ui.editor.action.ApplyAdjustIntent;
import com.galtedor.aicut.ui.editor.action.FilterDetailBarState;
import com.galtedor.aicut.ui.editor.action.PresetDetailBarState;
import com.galtedor.aicut.ui.editor.action.EditDetailBarState;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ResetAdjustIntent;
import com.galtedor.aicut.ui.editor.action.SalientSegmentedIntent;
import com.galtedor.aicut.ui.editor.action.ViewState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmClickListener extends Lambda implements Function1 {
    final EditorView editorView;

    @Override
    public Object invoke(Object view) {
        onClick((View)view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ViewState currentState = editorView.getCurrentState();
        ImageEditViewState state = (ImageEditViewState)(!(currentState instanceof ImageEditViewState) ? null : currentState);
        if (state != null) {
            BarState bottomBar = state.getBottomBar();
            if (bottomBar instanceof PresetDetailBarState) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PRESET_STRENGTH_CONFIRM, EditorView.getScreenName(editorView));
                // The preset currently displayed in the preview becomes the committed one.
                EditorView.getIntentSubject(editorView).onNext(new ChangePresetIntent(state.getDisplayPresetItem()));
                EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
            } else if (bottomBar instanceof FilterDetailBarState) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.FILTER_STRENGTH_CONFIRM, EditorView.getScreenName(editorView));
                // Commits the filter already held by the selected segment, together with the type
                // of that segment.
                EditorView.getIntentSubject(editorView).onNext(new ChangeFilterIntent(state.getSelectedSegment().getFilter(), state.getSelectedSegmentType()));
                EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
            } else if (bottomBar instanceof EditDetailBarState) {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AdjustTarget adjustTarget = ((EditDetailBarState)state.getBottomBar()).getAdjustTarget();
                AnalyticsEvent event;
                // Uses the same target-to-event mapping as cancel, for example CONTRAST logs
                // EDIT_CONTRAST_CONFIRM; an unlisted target throws NoWhenBranchMatchedException.
                switch(adjustTarget) {
                    case CONTRAST:
                        event = AnalyticsEvent.EDIT_CONTRAST_CONFIRM;
                        break;
                    case BRIGHTNESS:
                        event = AnalyticsEvent.EDIT_BRIGHTNESS_CONFIRM;
                        break;
                    case SATURATION:
                        event = AnalyticsEvent.EDIT_SATURATION_CONFIRM;
                        break;
                    case BLUR:
                        event = AnalyticsEvent.EDIT_BLUR_CONFIRM;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                tracker.logEvent(event, EditorView.getScreenName(editorView));
                // The adjust values previewed on the selected segment are sent as the ones to
                // apply.
                EditorView.getIntentSubject(editorView).onNext(new ApplyAdjustIntent(state.getSelectedSegment().getAdjust(), state.getSelectedSegmentType()));
                EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
            } else if (bottomBar instanceof BrushDetailBarState) {
                View rootView = editorView.getRootView();
                // Without an attached root view or a context, the brush result is not processed:
                // the click is ignored, no intent is sent and the brush strokes stay on screen.
                if (rootView != null) {
                    Context context = rootView.getContext();
                    if (context != null) {
                        Bitmap exportedSegmentBitmap = ((BrushSegmentView)editorView.findCachedView(IdResources.brush_segment_view)).getExportedSegmentBitmap();
                        // The contours are drawn at the observer's image region size.
                        editorView.getGlImageObserver().setSegment(context, BitmapUtils.toFrame(exportedSegmentBitmap));
                        // extractContours takes the same exported mask plus the observer's image
                        // region dimensions, and returns the segment bitmap first and the
                        // background bitmap second.
                        Pair<Bitmap, Bitmap> contours = (new ContourRenderer()).extractContours(context, exportedSegmentBitmap, editorView.getGlImageObserver().getImageRegionDimens());
                        Bitmap segmented = contours.getFirst();
                        Bitmap background = contours.getSecond();
                        // Both rendered bitmaps are stored on the editor view before any intent is
                        // emitted.
                        EditorView.storeSegmentBitmap(editorView, segmented);
                        EditorView.storeBackgroundBitmap(editorView, background);
                        ((BrushSegmentView)editorView.findCachedView(IdResources.brush_segment_view)).clearSegment();
                        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BRUSH_EDIT_CONFIRM, EditorView.getScreenName(editorView));
                        // The same exported mask that fed the observer and the contour renderer is
                        // carried by the segmented intent, which is followed by the reset.
                        EditorView.getIntentSubject(editorView).onNext(new SalientSegmentedIntent(exportedSegmentBitmap));
                        EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
                    }
                }
            }
        }
    }

    ConfirmClickListener(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }
}
