/*
 * Static setters that store a ready-made HumanVisionPipeline and HyperCutPublisher into fields of
 * a SetupApplication instance.
 */
package com.galtedor.aicut;

import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.aicut.segmentation.HyperCutPublisher;

public final class SetupApplicationInjector {

    /**
     * Overwrites any earlier value and stores the argument unchecked, so null is stored as given.
     */
    public static void injectHumanVisionPipeline(com.galtedor.aicut.SetupApplication app, HumanVisionPipeline pipeline) {
        app.humanVisionPipeline = pipeline;
    }

    public static void injectHyperCutPublisher(com.galtedor.aicut.SetupApplication app, HyperCutPublisher publisher) {
        app.hyperCutPublisher = publisher;
    }
}
