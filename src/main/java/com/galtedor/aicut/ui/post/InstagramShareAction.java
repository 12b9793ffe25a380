package com.galtedor.aicut.ui.post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstagramShareAction extends Lambda implements Function0 {
   final PostView postView;
   final String imagePath;

   @Override
   public Object invoke() {
      this.shareToInstagram();
      return Unit.INSTANCE;
   }

   /**
    * The keyboard is hidden before the share starts; keep this order.
    */
   public final void shareToInstagram() {
      PostView.hideKeyboard(this.postView);
      PostView.share(this.postView, "image/*", this.imagePath, true);
   }

   InstagramShareAction(PostView postView, String imagePath) {
      // Arity 0, matching Function0.
      super(0);
      this.postView = postView;
      this.imagePath = imagePath;
   }
}
