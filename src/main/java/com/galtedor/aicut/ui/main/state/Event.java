/*
 * Abstract intent base for main-screen events; subclasses build it by passing null to the marker
 * constructor.
 */
package com.galtedor.aicut.ui.main.state;

import com.galtedor.aicut.baseMVI.core.model.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Event implements Intent {
   private Event() {
   }

   public Event(DefaultConstructorMarker marker) {
      this();
   }
}
