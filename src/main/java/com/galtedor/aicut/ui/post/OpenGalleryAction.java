package com.galtedor.aicut.ui.post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenGalleryAction extends Lambda implements Function0 {
   final PostView postView;
   final String imagePath;

   @Override
   public Object invoke() {
      this.openGallery();
      return Unit.INSTANCE;
   }

   /**
    * The gallery is prepared before the intent starts; keep this order.
    */
   public final void openGallery() {
      PostView.prepareGallery(this.postView);
      PostView.startGalleryIntent(this.postView, "image/*", this.imagePath, true);
   }

   OpenGalleryAction(PostView postView, String imagePath) {
      super(0);
      this.postView = postView;
      this.imagePath = imagePath;
   }
}
