/*
 * Gives the favorite button pressed-state feedback by recoloring its background, without consuming
 * any touch event. A press sets EditorView's touching flag and picks a color from the current
 * segment type. Release or cancel clears the flag and restores gray1. Every path returns false, so
 * the view's own touch and click handling still runs.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.galtedor.aicut.R;
import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ViewState;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import kotlin.jvm.internal.Intrinsics;

final class FavoriteTouchListener implements View.OnTouchListener {
    final /* synthetic */ EditorView view;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View rootView = this.view.getRootView();
        // With no root view or context, no colors can be resolved, so the event passes through
        // untouched.
        if (rootView != null) {
            Context context = rootView.getContext();
            if (context != null) {
                ViewState state = this.view.getCurrentState();
                SegmentType segmentType = null;
                // Outside the image-edit state segmentType stays null, which later picks gray2.
                if (!(state instanceof ImageEditViewState)) {
                    state = null;
                }
                ImageEditViewState editingState = (ImageEditViewState) state;
                if (editingState != null) {
                    segmentType = editingState.getSegmentType();
                }
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                int actionMasked = motionEvent.getActionMasked();
                // ACTION_CANCEL (3) resets the button the same way as ACTION_UP
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    switch (actionMasked) {
                        case MotionEvent.ACTION_DOWN: {
                            // A down that arrives while the touching flag is still set is ignored,
                            // so the color is not applied twice.
                            if (EditorView.isTouching(this.view)) {
                                return false;
                            }
                            EditorView.setTouching(this.view, true);
                            ImageView imageView = (ImageView) this.view.findCachedView(IdResources.selects_favorite_button);
                            int colorRes;
                            // WHOLE gives black4; any other type, or null, gives gray2.
                            if (segmentType != null) {
                                switch (segmentType) {
                                    case WHOLE:
                                        colorRes = R.color.black4;
                                        break;
                                    default:
                                        colorRes = R.color.gray2;
                                        break;
                                }
                            } else {
                                colorRes = R.color.gray2;
                            }
                            imageView.setBackgroundColor(context.getColor(colorRes));
                            return false;
                        }
                        case MotionEvent.ACTION_UP:
                            break;
                        // Moves and all other actions leave both the flag and the color unchanged.
                        default:
                            return false;
                    }
                }
                // Reached only by ACTION_UP and ACTION_CANCEL.
                EditorView.setTouching(this.view, false);
                ((ImageView) this.view.findCachedView(IdResources.selects_favorite_button))
                        .setBackgroundColor(context.getColor(R.color.gray1));
                return false;
            }
        }
        return false;
    }

    FavoriteTouchListener(EditorView editorView) {
        this.view = editorView;
    }
}
