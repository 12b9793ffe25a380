/*
 * Singleton event with no payload; equals is not overridden, so instances compare by identity.
 */
package com.galtedor.aicut.ui.main.state;

public final class LoadImagesEvent extends Event {
   public static final LoadImagesEvent INSTANCE = new LoadImagesEvent();

   private LoadImagesEvent() {
      super(null);
   }
}
