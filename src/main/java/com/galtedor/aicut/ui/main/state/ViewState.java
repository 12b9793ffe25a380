/*
 * Abstract base for main-screen view states, implementing the MVI State interface; subclasses pass
 * null to the marker constructor.
 */
package com.galtedor.aicut.ui.main.state;

import com.galtedor.aicut.baseMVI.core.model.State;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState implements State {
   private ViewState() {
   }

   public ViewState(DefaultConstructorMarker marker) {
      this();
   }
}
