/*
 * Dagger factory that gets a SwipeTouchListener from PreviewModule on each get, which also
 * attaches it to the preview surface.
 */
package com.galtedor.aicut.preview.inject;

import com.galtedor.aicut.touch.SwipeTouchListener;

public final class TouchListenerProvider implements dagger.internal.Factory<SwipeTouchListener> {
    private final PreviewModule module;

    public TouchListenerProvider(PreviewModule module) {
        this.module = module;
    }

    public static TouchListenerProvider create(PreviewModule module) {
        return new TouchListenerProvider(module);
    }

    @Override
    public SwipeTouchListener get() {
        // Each get replaces the surface's earlier listener; a null result would throw
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createTouchListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
