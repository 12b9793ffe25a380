/*
 * Handles a tap on the editor's brush control. It cancels the editor view's edge-cover
 * subscription, logs a brush-click analytics event, and asks the editor to switch the bottom bar
 * to the brush tab with the pen brush. It then moves the brush-size seek bar to match the pen's
 * size. As a Kotlin function object, invoke only casts its argument to a View and forwards it to
 * onClick.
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

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BrushClickListener extends Lambda implements Function1 {
    final EditorView editorView;

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The subscription may be absent, so it is disposed only when one is set.
        Disposable subscription = EditorView.getEdgeCoverDisposable(this.editorView);
        if(subscription != null) {
            subscription.dispose();
        }

        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_BRUSH, EditorView
                .getScreenName(this.editorView));
        EditorView.getIntentSubject(this.editorView).onNext(new ChangeBottomBarTabIntent(new BottomBarTab.EDIT_BRUSH_TAB(BrushType.Companion.getPen())));
        SeekBar seekBar = (SeekBar)this.editorView.findCachedView(IdResources.brush_details_level);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "brush_details_level");
        // The bar position is the pen size divided by 20, minus one. For example, a size of 60
        // gives 60 / 20 = 3, so the progress is 2.
        seekBar.setProgress((int)((BrushType.Companion.getPen().getSize() / 20)) - 1);
    }

    BrushClickListener(EditorView editorView) {
        // An arity of 1 matches invoke, which takes the single tapped view.
        super(1);
        this.editorView = editorView;
    }
}
