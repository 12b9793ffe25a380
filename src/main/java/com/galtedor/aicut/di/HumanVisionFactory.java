/*
 * Builds HumanVision: each get takes the Context from its provider and calls
 * VisionModule.provideHumanVision, which loads a model and may throw, then rejects a null result
 * with NullPointerException. DaggerAppComponent memoizes it, so a successful creation happens once
 * per component.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.hyperfast.HumanVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HumanVisionFactory implements Factory<HumanVision> {
    private final VisionModule module;
    private final Provider<Context> context;

    @Override
    public HumanVision get() {
        HumanVision humanVisionInstance = module.provideHumanVision((Context)this.context.get());
        Preconditions.checkNotNull(humanVisionInstance, "Cannot return null from a non-@Nullable @Provides method");
        return humanVisionInstance;
    }

    public static HumanVisionFactory create(VisionModule module, Provider<Context> context) {
        return new HumanVisionFactory(module, context);
    }

    public HumanVisionFactory( VisionModule module,  Provider<Context> context) {
        this.module = module;
        this.context = context;
    }
}
