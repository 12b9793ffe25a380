/*
 * Publisher that feeds every frame through one HyperCutProcessor wrapping the given HyperCut.
 */
package com.galtedor.aicut.segmentation;

import com.galtedor.hyperfast.HyperCut;

import kotlin.jvm.internal.Intrinsics;

public final class HyperCutPublisher extends BasePublisher {
  private final CutProcessor processor;

  @Override
  protected CutProcessor createProcessor() {
    // Returns the same processor on every call, so all publishes share one instance.
    return this.processor;
  }

  public HyperCutPublisher(HyperCut hyperCut) {
    super();
    Intrinsics.checkParameterIsNotNull(hyperCut, "hyperCut");
    this.processor = new HyperCutProcessor(hyperCut);
  }

}
