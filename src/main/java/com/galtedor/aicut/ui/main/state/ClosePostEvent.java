package com.galtedor.aicut.ui.main.state;

/**
 * Single shared instance; equals is not overridden, so it matches only by identity.
 */
public final class ClosePostEvent extends Event {
   public static final ClosePostEvent INSTANCE = new ClosePostEvent();

   private ClosePostEvent() {
      super(null);
   }
}
