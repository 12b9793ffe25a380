/*
 * Handles taps on preset items in the editor. A short tap logs the choice and emits a
 * ChangePresetIntent for the tapped item. A long press fills the preset detail panel with the name
 * and strength of the preset currently on display. It then switches the bottom bar to the preset
 * detail tab. Both paths do nothing while the editor is busy or before the edge cover is shown.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.customviews.CountBadgeDrawable;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;
import com.galtedor.aicut.ui.editor.action.ChangePresetIntent;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ViewState;
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;
import com.galtedor.aicut.ui.editor.filter.PresetItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This wraps the preset click for a two-argument function. invoke() unboxes its arguments to the item
 * and the long-press flag.
 */
final class PresetItemClickAction extends Lambda implements Function2 {
    PresetItemClickAction(EditorView view) {
        super(2);
        this.editorView = view;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a PresetItem and p2 a non-null Boolean; otherwise the cast or the unboxing
        // throws.
        this.handlePresetSelection((PresetItem)p1, ((Boolean)p2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void handlePresetSelection(PresetItem presetItem, boolean longSelected) {
        Intrinsics.checkParameterIsNotNull(presetItem, "presetItem");
        // Clicks arriving while the view is busy or before the edge cover is shown are dropped.
        if (this.editorView.isBusy()) {
            return;
        }
        if (!this.editorView.getEdgeCoverShown()) {
            return;
        }
        if (!longSelected) {
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PRESET_SELECT_PRESET, EditorView.getScreenName(this.editorView), new Pair(ParamKey.PRESET_TYPE, presetItem.getUniqueName()), new Pair(ParamKey.INPUT_TYPE, "click"));
            EditorView.getIntentSubject(this.editorView).onNext(new ChangePresetIntent(presetItem));
        } else {
            // A long press ignores the pressed item and reads the displayed preset from the
            // current state. It returns silently, with no log or intent, unless the state is an
            // ImageEditViewState whose display item is a NamedPresetItem.
            ViewState viewState = this.editorView.getCurrentState();
            ImageEditViewState imageEditViewState = (ImageEditViewState)(!(viewState instanceof ImageEditViewState) ? null : viewState);
            if (imageEditViewState == null) {
                return;
            }

            PresetItem displayPresetItem = imageEditViewState.getDisplayPresetItem();
            NamedPresetItem namedPresetItem = (NamedPresetItem)(!(displayPresetItem instanceof NamedPresetItem) ? null : displayPresetItem);
            if (namedPresetItem == null) {
                return;
            }

            ((TextView)this.editorView._$_findCachedViewById(IdResources.preset_details_name)).setText(namedPresetItem.getNameResId());
            // One strength value drives both the seek bar position and the count badge on its
            // thumb, so they agree. For example, a strength of 40 sets both to 40.
            int progress = namedPresetItem.getStrength();
            SeekBar levelBar = (SeekBar)this.editorView._$_findCachedViewById(IdResources.preset_details_level);
            levelBar.setProgress(progress);
            Drawable thumb = levelBar.getThumb();
            CountBadgeDrawable countBadge = (CountBadgeDrawable)(!(thumb instanceof CountBadgeDrawable) ? null : thumb);
            // The badge is updated only when the thumb is a CountBadgeDrawable; any other thumb
            // keeps just the progress.
            if (countBadge != null) {
                countBadge.setCount(progress);
            }

            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PRESET_CLICK_STRENGTH, EditorView.getScreenName(this.editorView));
            // The tab switch is requested after the panel's text and level are filled in.
            EditorView.getIntentSubject(this.editorView).onNext(new ChangeBottomBarTabIntent(BottomBarTab.PRESET_DETAIL_TAB.INSTANCE));
        }
    }

    final EditorView editorView;
}
