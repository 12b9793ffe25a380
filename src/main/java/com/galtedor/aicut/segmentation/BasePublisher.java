/*
 * Base for publishers that turn a raw frame buffer into a processed BufferImage and emit it on a
 * PublishProcessor, exposed as getOutput. publish converts the buffer to a Bitmap and lets one
 * call at a time run the subclass's CutProcessor. Calls that arrive while one is running are
 * dropped, not queued.
 */
package com.galtedor.aicut.segmentation;

import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.extensions.ByteBufferUtils;

import io.reactivex.Flowable;

import io.reactivex.processors.PublishProcessor;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public abstract class BasePublisher {
  private volatile boolean running;
  /**
   * Subscribers that attach after an emission do not receive it, as with any PublishProcessor.
   */
  private final PublishProcessor<BufferImage> publishSubject;
  private final Flowable<BufferImage> output;

  public BasePublisher() {
    PublishProcessor<BufferImage> processor = PublishProcessor.create();
    Intrinsics.checkExpressionValueIsNotNull(processor, "PublishProcessor.create()");
    this.publishSubject = processor;
    this.output = this.publishSubject;
  }

  public final Flowable<BufferImage> getOutput() {
    return this.output;
  }

  public final void publish(Dimens size, ByteBuffer buffer) throws Throwable {
    Intrinsics.checkParameterIsNotNull(size, "size");
    Intrinsics.checkParameterIsNotNull(buffer, "buffer");
    Bitmap bitmap = ByteBufferUtils.toBitmap(buffer, size);
    BufferImage processed;
    // The check and the set happen under the lock, so two threads cannot both start processing. A
    // second caller returns at once and its frame is discarded.
    synchronized (this) {
      if (this.running) {
        return;
      }

      this.running = true;
    }

    try {
      processed = this.createProcessor().process(bitmap);
    } finally {
      this.running = false;
    }

    // Emission happens after running is cleared and outside the lock, so a new publish may start
    // while subscribers still handle this result.
    this.publishSubject.onNext(processed);
  }

  protected abstract CutProcessor createProcessor();
}
