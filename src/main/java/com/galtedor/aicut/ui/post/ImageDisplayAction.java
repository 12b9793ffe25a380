/*
 * Main-thread step that follows ImageLoadAction. It shows the bitmap that action stored on the
 * post view in both the review and hashtag image views, then emits a SaveImageIntent with that
 * bitmap and the loader's hashtags.
 */
package com.galtedor.aicut.ui.post;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.post.hashtag.model.SaveImageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImageDisplayAction extends Lambda implements Function0 {
    final ImageLoadAction loader;

    @Override
    public Object invoke() {
        showBitmap();
        return Unit.INSTANCE;
    }

    public final void showBitmap() {
        Bitmap image = PostView.getCoverBitmap(this.loader.postView);
        // The cover is null when decoding failed in ImageLoadAction; this step then throws instead
        // of showing or saving anything.
        if (image == null) {
            throw new NullPointerException("No Image");
        }
        ((ImageView) this.loader.postView.findCachedView(R.id.review_image)).setImageBitmap(image);
        ((ImageView) this.loader.postView.findCachedView(R.id.hashtag_image)).setImageBitmap(image);
        PostView.getIntentSubject(this.loader.postView).onNext(new SaveImageIntent(image, this.loader.hashtags));
    }

    ImageDisplayAction(ImageLoadAction loader) {
        super(0);
        this.loader = loader;
    }
}
