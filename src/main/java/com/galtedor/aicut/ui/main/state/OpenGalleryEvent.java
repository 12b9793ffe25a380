package com.galtedor.aicut.ui.main.state;

/**
 * Single shared instance; equals is not overridden, so it matches only by identity.
 */
public final class OpenGalleryEvent extends Event {
   public static final OpenGalleryEvent INSTANCE = new OpenGalleryEvent();

   private OpenGalleryEvent() {
      super(null);
   }
}
