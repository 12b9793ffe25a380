/*
 * Runs a Classifier supplied by the subclass on image buffers and publishes each result list,
 * sorted in descending order, to subscribers of getResults. process skips a call while another is
 * running, so buffers that arrive during classification are dropped rather than queued. Results go
 * out through a PublishProcessor, so a subscriber sees only the lists emitted after it subscribes.
 */
package com.galtedor.aicut.classifier;

import com.galtedor.aicut.customtypes.ScoredLabel;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class ClassificationPipeline {
   private final PublishProcessor<List<ScoredLabel>> resultsSubject;
   private final Flowable<List<ScoredLabel>> results;
   private volatile boolean processing;

   protected abstract Classifier getClassifier();

   public final void process(ByteBuffer buffer) throws Throwable {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      List<ScoredLabel> scoredLabels;
      synchronized(this) {
         // The check and the set share the lock, so two callers cannot both get past it. A buffer
         // arriving while busy is ignored.
         if(this.processing) {
            return;
         }

         this.processing = true;
      }

      try {
         scoredLabels = CollectionsKt.sortedDescending(this.getClassifier().classify(buffer));
      } finally {
         // Cleared even when classify throws, so one failure does not block later calls. In that
         // case the exception propagates and nothing is emitted.
         this.processing = false;
      }

      // Emitted on the calling thread, after the flag is cleared.
      this.resultsSubject.onNext(scoredLabels);
   }

   public final Flowable<List<ScoredLabel>> getResults() {
      return this.results;
   }

   public ClassificationPipeline() {
      PublishProcessor<List<ScoredLabel>> processor = PublishProcessor.create();
      Intrinsics.checkExpressionValueIsNotNull(processor, "PublishProcessor.create()");
      this.resultsSubject = processor;
      // Exposes the same processor, typed as a Flowable, so callers can subscribe but not emit.
      this.results = this.resultsSubject;
   }
}
