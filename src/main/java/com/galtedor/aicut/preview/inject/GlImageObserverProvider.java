/*
 * Dagger factory that asks PreviewModule for a CustomGlImageObserver on each get, so every call
 * builds a new observer.
 */
package com.galtedor.aicut.preview.inject;

import com.galtedor.aicut.glimage.CustomGlImageObserver;

public final class GlImageObserverProvider implements dagger.internal.Factory<CustomGlImageObserver> {
    private final PreviewModule module;

    public GlImageObserverProvider(PreviewModule module) {
        this.module = module;
    }

    public static GlImageObserverProvider create(PreviewModule module) {
        return new GlImageObserverProvider(module);
    }

    @Override
    public CustomGlImageObserver get() {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return dagger.internal.Preconditions.checkNotNull(module.createObserver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
