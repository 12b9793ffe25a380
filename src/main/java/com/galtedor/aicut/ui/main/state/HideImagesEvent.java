/*
 * Singleton event with no payload; equals is not overridden, so instances compare by identity.
 */
package com.galtedor.aicut.ui.main.state;

public final class HideImagesEvent extends Event {
   public static final HideImagesEvent INSTANCE = new HideImagesEvent();

   private HideImagesEvent() {
      super(null);
   }
}
