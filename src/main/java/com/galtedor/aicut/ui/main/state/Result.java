/*
 * Abstract base for main-screen results, implementing the MVI core Result interface of the same
 * simple name.
 */
package com.galtedor.aicut.ui.main.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result implements com.galtedor.aicut.baseMVI.core.model.Result {
   private Result() {
   }

   public Result(DefaultConstructorMarker marker) {
      this();
   }
}
