/*
 * Supplier that, on each invocation, opens the SharedPreferences file named EDITOR_SHARED_PREF in
 * private mode through the application held by the given editor store.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SharedPreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
   final EditorStore presenter;

   @Override
   public final SharedPreferences invoke() {
      return EditorStore.getApplication(presenter).getSharedPreferences("EDITOR_SHARED_PREF", Context.MODE_PRIVATE);
   }

   SharedPreferencesProvider(EditorStore presenter) {
      super(0);
      this.presenter = presenter;
   }
}
