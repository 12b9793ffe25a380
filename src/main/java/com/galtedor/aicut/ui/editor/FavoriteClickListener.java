/*
 * Toggles the favorite mark of the lookup filter on the selected segment. It reads the current
 * ImageEditViewState and acts only when the selected segment's filter is a LookupFilterItem and a
 * context is reachable through the root view. It then shows a bottom toast, logs an analytics
 * event with the filter name, and emits either a remove or an add favorite intent.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.view.View;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;
import com.galtedor.aicut.ui.editor.action.AddFavoriteFilterIntent;
import com.galtedor.aicut.ui.editor.action.EditIntent;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.RemoveFavoriteFilterIntent;
import com.galtedor.aicut.ui.editor.action.ViewState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FavoriteClickListener extends Lambda implements Function1 {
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
         Filter filter = state.getSelectedSegment().getFilter();
         LookupFilterItem lookupFilter = (LookupFilterItem)(!(filter instanceof LookupFilterItem) ? null : filter);
         if (lookupFilter != null) {
            View rootView = editorView.getRootView();
            if (rootView != null) {
               Context context = rootView.getContext();
               if (context != null) {
                  // A single isEnabled check picks every output here: when it is true, the toast
                  // text, the event and the intent all take the removal side; otherwise all three
                  // take the adding side, so they always agree.
                  String message = context.getString(lookupFilter.isEnabled() ? R.string.favorite_remove : R.string.favorite_add);
                  Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(if (fi\u2026se R.string.favorite_add)");
                  // The toast and the event are produced before the intent is emitted, so both
                  // describe the flag value as it was before the toggle.
                  EditorView.showBottomToast(editorView, message, context.getColor(R.color.gray5), context.getColor(R.color.black0));
                  AnalyticsTracker.INSTANCE.logEvent(lookupFilter.isEnabled()
                        ? AnalyticsEvent.FILTER_STRENGTH_DESELECT_FAV
                        : AnalyticsEvent.FILTER_STRENGTH_SELECT_FAVORITE, EditorView.getScreenName(editorView),
                        new Pair(ParamKey.FILTER_TYPE, lookupFilter.getName()));
                  // The intent goes out only when every check above passes; a non-lookup filter or
                  // a missing context leaves favorites unchanged and shows no feedback.
                  EditorView.getIntentSubject(editorView).onNext((EditIntent)(lookupFilter.isEnabled() ? new RemoveFavoriteFilterIntent(lookupFilter) : new AddFavoriteFilterIntent(lookupFilter)));
               }
            }
         }
      }

   }

   FavoriteClickListener(EditorView editorView) {
      super(1);
      this.editorView = editorView;
   }
}
