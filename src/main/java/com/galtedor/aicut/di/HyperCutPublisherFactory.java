/*
 * Builds a HyperCutPublisher by asking the graph module to wrap whatever HyperCut the provider
 * returns. The factory keeps no instance, so each get call consults the provider and the module
 * again.
 */
package com.galtedor.aicut.di;

import com.galtedor.aicut.segmentation.HyperCutPublisher;
import com.galtedor.hyperfast.HyperCut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HyperCutPublisherFactory implements Factory<HyperCutPublisher> {
    /**
     * The module does the building; this factory only adds the provider lookup and the null check.
     */
    private final GraphModule module;
    /**
     * This is a Provider rather than an instance, so the HyperCut is resolved on each get and not
     * when the factory is created.
     */
    private final Provider<HyperCut> hyperCut;

    @Override
    public HyperCutPublisher get() {
        // Fetching the HyperCut can trigger its model load, so creation failures propagate from
        // this call before the publisher is built.
        HyperCutPublisher hyperCutPublisherInstance = module.provideHyperCutPublisher(this.hyperCut.get());
        Preconditions.checkNotNull(hyperCutPublisherInstance, "Cannot return null from a non-@Nullable @Provides method");
        return hyperCutPublisherInstance;
    }

    public static HyperCutPublisherFactory create(GraphModule module, Provider<HyperCut> hyperCut) {
        return new HyperCutPublisherFactory(module, hyperCut);
    }

    public HyperCutPublisherFactory( GraphModule module,  Provider<HyperCut> hyperCut) {
        this.module = module;
        this.hyperCut = hyperCut;
    }
}
