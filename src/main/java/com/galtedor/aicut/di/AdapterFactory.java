package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.hyperfast.HumanVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdapterFactory implements Factory<HumanVisionPipeline> {
    private final GraphModule module;
    private final Provider<Context> context;
    private final Provider<HumanVision> humanVision;

    @Override
    public HumanVisionPipeline get() {
        // Both the context and the HumanVision are fetched on each call, so a model load failure
        // surfaces here as the module's IOException. The null check guards the provides contract.
        HumanVisionPipeline humanVisionPipelineInstance = module.provideAdapter((Context) context.get(), (HumanVision)this.humanVision.get());
        Preconditions.checkNotNull(humanVisionPipelineInstance, "Cannot return null from a non-@Nullable @Provides method");
        return humanVisionPipelineInstance;
    }

    public static AdapterFactory create(GraphModule module, Provider<Context> context, Provider<HumanVision> humanVision) {
        return new AdapterFactory(module, context, humanVision);
    }

    public AdapterFactory( GraphModule module,  Provider<Context> context,  Provider<HumanVision> humanVision) {
        this.module = module;
        this.context = context;
        this.humanVision = humanVision;
    }
}
