/*
 * Builds the two app-level processing objects: a HyperCutPublisher wrapping a HyperCut, and a
 * HumanVisionPipeline from a Context and a HumanVision. Each call creates a new instance. Reuse
 * comes from the DoubleCheck providers in DaggerAppComponent, and null arguments throw before
 * construction.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.segmentation.HyperCutPublisher;
import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.hyperfast.HumanVision;
import com.galtedor.hyperfast.HyperCut;

import kotlin.jvm.internal.Intrinsics;

public final class GraphModule  {
    public final HyperCutPublisher provideHyperCutPublisher(HyperCut hyperCut) {
        Intrinsics.checkParameterIsNotNull(hyperCut, "hyperCut");
        return new HyperCutPublisher(hyperCut);
    }

    public final HumanVisionPipeline provideHumanVisionPipeline(Context context,  HumanVision humanVision) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(humanVision, "humanVision");
        return new HumanVisionPipeline(context, humanVision);
    }
}
