/*
 * Builds a HumanVisionPipeline from two providers: each get pulls a Context and a HumanVision,
 * hands both to GraphModule, and rejects a null result with NullPointerException. Pulling the
 * HumanVision here is what first triggers its creation and model load, so any failure there
 * surfaces from this get.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.hyperfast.HumanVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HumanVisionPipelineFactory implements Factory<HumanVisionPipeline> {
    private final GraphModule module;
    private final Provider<Context> context;
    private final Provider<HumanVision> humanVision;

    @Override
    public HumanVisionPipeline get() {
        // Arguments are evaluated left to right, so the Context is fetched before HumanVision.
        HumanVisionPipeline humanVisionPipelineInstance = module.provideHumanVisionPipeline(context.get(), this.humanVision.get());
        Preconditions.checkNotNull(humanVisionPipelineInstance, "Cannot return null from a non-@Nullable @Provides method");
        return humanVisionPipelineInstance;
    }

    public static HumanVisionPipelineFactory create(GraphModule module, Provider<Context> context, Provider<HumanVision> humanVision) {
        return new HumanVisionPipelineFactory(module, context, humanVision);
    }

    public HumanVisionPipelineFactory( GraphModule module,  Provider<Context> context,  Provider<HumanVision> humanVision) {
        this.module = module;
        this.context = context;
        this.humanVision = humanVision;
    }
}
