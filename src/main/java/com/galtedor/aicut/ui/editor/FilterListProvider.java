/*
 * Singleton supplier that returns a new mutable list copied from FilterRegistry's initial filters
 * each time it is invoked. Callers can therefore reorder or edit the list without touching the
 * registry's collection.
 */
package com.galtedor.aicut.ui.editor;

import java.util.Collection;
import java.util.List;

import com.galtedor.aicut.ui.editor.filter.FilterRegistry;
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FilterListProvider extends Lambda<List<LookupFilterItem>> implements Function0<List<LookupFilterItem>> {
   public static final FilterListProvider INSTANCE = new FilterListProvider();

   @Override
   public final List<LookupFilterItem> invoke() {
      return CollectionsKt.toMutableList((Collection)FilterRegistry.INSTANCE.getAllInitialFilters());
   }

   FilterListProvider() {
      super(0);
   }
}
