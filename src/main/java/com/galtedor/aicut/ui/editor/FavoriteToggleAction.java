/*
 * Handles the favorite toggle on a filter row. When the editor is not busy and the edge cover is
 * shown, a LookupFilterItem is logged, sent as an add or remove favorite intent, and confirmed
 * with a bottom toast. The item's isEnabled flag chooses the direction: enabled means remove,
 * otherwise add. Filters of any other type, and any toggle while the cover is hidden, produce
 * nothing.
 */
package com.galtedor.aicut.ui.editor;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;
import com.galtedor.aicut.ui.editor.action.AddFavoriteFilterIntent;
import com.galtedor.aicut.ui.editor.action.EditIntent;
import com.galtedor.aicut.ui.editor.action.RemoveFavoriteFilterIntent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FavoriteToggleAction extends Lambda implements Function2 {
    /**
     * Held for its Context, which supplies the toast text and both toast colours.
     */
    final RecyclerView filterList;
    final EditorView editorView;

    FavoriteToggleAction(RecyclerView recyclerView, EditorView editorView) {
        super(2);
        this.filterList = recyclerView;
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        toggleFavorite((Filter) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void toggleFavorite(Filter filterItem, boolean z) {
        Intrinsics.checkParameterIsNotNull(filterItem, "filterItem");
        // A busy editor ignores the toggle, so no event is logged and no intent is
        // dispatched.
        if (this.editorView.isBusy()) {
            return;
        }
        if (this.editorView.getEdgeCoverShown()) {
            if (filterItem instanceof LookupFilterItem) {
                // The event, the intent and the toast text are each chosen from isEnabled at the
                // moment it is called. An enabled item logs a deselect, sends
                // RemoveFavoriteFilterIntent and shows the remove text; otherwise it logs a
                // select, sends AddFavoriteFilterIntent and shows the add text.
                AnalyticsTracker.INSTANCE.logEvent(filterItem.isEnabled() ? AnalyticsEvent.FILTER_DESELECT_FAVORITE : AnalyticsEvent.FILTER_SELECT_FAVORITE, EditorView.getScreenName(this.editorView), new Pair(ParamKey.FILTER_TYPE, filterItem.getName()));
                EditorView.getIntentSubject(this.editorView).onNext(filterItem.isEnabled() ? (EditIntent) new RemoveFavoriteFilterIntent((LookupFilterItem) filterItem) : (EditIntent) new AddFavoriteFilterIntent((LookupFilterItem) filterItem));
                String string = this.filterList.getContext().getString(filterItem.isEnabled() ? R.string.favorite_remove : R.string.favorite_add);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(if (fi\u2026se R.string.favorite_add)");
                // The colours are resolved through the list's context; Context.getColor(int)
                // requires API level 23.
                EditorView.showBottomToast(editorView, string, this.filterList.getContext().getColor(R.color.gray5), this.filterList.getContext().getColor(R.color.black0));
            }
        }
    }
}
