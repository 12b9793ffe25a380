/*
 * Builds HyperCut: each get passes the provided Context to VisionModule.provideHyperCut, which
 * loads a model and throws if creation fails, and a null result is rejected with
 * NullPointerException. In DaggerAppComponent it is the only HyperCut source given to
 * HyperCutPublisherFactory.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.hyperfast.HyperCut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HyperCutFactory implements Factory<HyperCut> {
    private final VisionModule module;
    private final Provider<Context> context;

    @Override
    public HyperCut get() {
        HyperCut hyperCutInstance = module.provideHyperCut((Context)this.context.get());
        Preconditions.checkNotNull(hyperCutInstance, "Cannot return null from a non-@Nullable @Provides method");
        return hyperCutInstance;
    }

    public static HyperCutFactory create(VisionModule module, Provider<Context> context) {
        return new HyperCutFactory(module, context);
    }

    public HyperCutFactory(VisionModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }
}
