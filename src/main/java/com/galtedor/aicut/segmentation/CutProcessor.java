/*
 * Single-method contract that turns a Bitmap into a BufferImage and may throw any Throwable on
 * failure.
 */
package com.galtedor.aicut.segmentation;

import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.BufferImage;

public interface CutProcessor {

  public BufferImage process(Bitmap bitmap) throws Throwable;
}
