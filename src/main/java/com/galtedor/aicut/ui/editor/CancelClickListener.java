/*
 * Handles the cancel button of the editor's detail bars by reading the current view state and,
 * depending on which detail bar is open, logging a matching cancel event and pushing intents into
 * the editor's intent subject. Each branch sends its own discard intent first and
 * ResetAdjustIntent second, so the reset always follows the discard. When the state is not an
 * ImageEditViewState, or the bottom bar is none of the four detail kinds, the click does nothing.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.customviews.BrushSegmentView;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.BarState;
import com.galtedor.aicut.ui.editor.action.BrushDetailBarState;
import com.galtedor.aicut.ui.editor.action.CancelAdjustImageIntent;
import com.galtedor.aicut.ui.editor.action.CancelChangeFilterIntent;
import com.galtedor.aicut.ui.editor.action.ClearSegmentIntent;
import com.galtedor.aicut.ui.editor.action.FilterDetailBarState;
import com.galtedor.aicut.ui.editor.action.PresetDetailBarState;
import com.galtedor.aicut.ui.editor.action.EditDetailBarState;
import com.galtedor.aicut.ui.editor.action.ExitDetailIntent;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ResetAdjustIntent;
import com.galtedor.aicut.ui.editor.action.ViewState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CancelClickListener extends Lambda implements Function1 {
    final EditorView editorView;

    @Override
    public Object invoke(Object view) {
        onClick((View)view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ViewState currentState = editorView.getCurrentState();
        // The conditional cast yields null for any other state type, which turns the click into a
        // no-op instead of a ClassCastException.
        ImageEditViewState state = (ImageEditViewState)(!(currentState instanceof ImageEditViewState) ? null : currentState);
        if (state != null) {
            BarState bottomBar = state.getBottomBar();
            if (bottomBar instanceof PresetDetailBarState) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PRESET_STRENGTH_CANCEL, EditorView.getScreenName(editorView));
                // Unlike the other branches, cancelling a preset sends no segment-specific intent,
                // only the exit from the detail bar before the reset.
                EditorView.getIntentSubject(editorView).onNext(ExitDetailIntent.INSTANCE);
                EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
            } else if (bottomBar instanceof FilterDetailBarState) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.FILTER_STRENGTH_CANCEL, EditorView.getScreenName(editorView));
                // The cancel intent carries the selected segment type, so the receiver knows which
                // segment's filter change to discard.
                EditorView.getIntentSubject(editorView).onNext(new CancelChangeFilterIntent(state.getSelectedSegmentType()));
                EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
            } else if (bottomBar instanceof EditDetailBarState) {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AdjustTarget adjustTarget = ((EditDetailBarState)state.getBottomBar()).getAdjustTarget();
                AnalyticsEvent event;
                // Maps the adjust target being edited to its cancel event, for example BLUR logs
                // EDIT_BLUR_CANCEL. An AdjustTarget without a case here throws
                // NoWhenBranchMatchedException, so a new target needs a case both in this switch
                // and in the confirm handler's switch.
                switch(adjustTarget) {
                    case CONTRAST:
                        event = AnalyticsEvent.EDIT_CONTRAST_CANCEL;
                        break;
                    case BRIGHTNESS:
                        event = AnalyticsEvent.EDIT_BRIGHTNESS_CANCEL;
                        break;
                    case SATURATION:
                        event = AnalyticsEvent.EDIT_SATURATION_CANCEL;
                        break;
                    case BLUR:
                        event = AnalyticsEvent.EDIT_BLUR_CANCEL;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                tracker.logEvent(event, EditorView.getScreenName(editorView));
                EditorView.getIntentSubject(editorView).onNext(new CancelAdjustImageIntent(state.getSelectedSegmentType()));
                EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
            } else if (bottomBar instanceof BrushDetailBarState) {
                ((BrushSegmentView)editorView.findCachedView(IdResources.brush_segment_view)).clearSegment();
                // The brush view's strokes are cleared on the line just above, before the clear
                // intent is emitted, so both the canvas and the emitted intents drop the
                // unconfirmed segment.
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BRUSH_EDIT_CANCEL, EditorView.getScreenName(editorView));
                EditorView.getIntentSubject(editorView).onNext(ClearSegmentIntent.INSTANCE);
                EditorView.getIntentSubject(editorView).onNext(ResetAdjustIntent.INSTANCE);
            }
        }

    }

    CancelClickListener(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }
}
