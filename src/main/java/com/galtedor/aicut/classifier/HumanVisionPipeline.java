/*
 * Builds the concrete pipeline: a HumanVisionClassifier that keeps the top 3 results, with labels
 * loaded from the asset "l_o" through LabelLoader.
 */
package com.galtedor.aicut.classifier;

import android.content.Context;

import com.galtedor.aicut.assets.LabelLoader;
import com.galtedor.hyperfast.HumanVision;

import kotlin.jvm.internal.Intrinsics;

public final class HumanVisionPipeline extends ClassificationPipeline {

    private final HumanVisionClassifier classifier;

    @Override
    protected HumanVisionClassifier getClassifier() {
        return this.classifier;
    }

    public HumanVisionPipeline(Context applicationContext, HumanVision humanVision) {
        Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
        Intrinsics.checkParameterIsNotNull(humanVision, "humanVision");
        // Labels are read and decrypted synchronously here, so construction performs asset I/O,
        // and any loading failure propagates out of the constructor.
        this.classifier = new HumanVisionClassifier(3, humanVision, (new LabelLoader(applicationContext, "l_o")).loadLabels());
    }
}
