/*
 * Scales the input bitmap to Dimens.companion.getLargeSquare(), turns it into a ByteBuffer and
 * passes that buffer to the HyperCut instance. It returns the buffer with the square's dimensions
 * as a BufferImage.
 */
package com.galtedor.aicut.segmentation;

import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.extensions.BitmapUtils;
import com.galtedor.hyperfast.HyperCut;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class HyperCutProcessor implements CutProcessor {
  private final HyperCut cutter;

  public HyperCutProcessor(HyperCut hyperCut) {
    super();
    Intrinsics.checkParameterIsNotNull(hyperCut, "hyperCut");
    this.cutter = hyperCut;
  }

  @Override
  public BufferImage process(Bitmap bitmap) throws Throwable {
    Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");

    Dimens dim = Dimens.companion.getLargeSquare();
    // Scaled without filtering and without keeping the aspect ratio, so a non-square input is
    // stretched to the square.
    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dim.getWidth(), dim.getHeight(), false);
    Intrinsics.checkExpressionValueIsNotNull(scaled, "scaledBitmap");
    ByteBuffer buffer = BitmapUtils.toBuffer(scaled);
    // The scaled copy is recycled once the buffer exists; the caller's bitmap is left to the
    // caller.
    scaled.recycle();
    // A false result becomes an IOException, so BasePublisher emits nothing for this frame.
    if (!this.cutter.a(buffer)) {
      throw new IOException("Image Process Failed");
    } else {
      return new BufferImage(buffer, dim);
    }
  }
}
