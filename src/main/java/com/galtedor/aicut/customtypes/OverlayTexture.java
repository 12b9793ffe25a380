/*
 * Wraps an OpenGL texture that is created on demand from a TextureLoader and freed on request.
 * getTexture loads the texture id the first time it is needed, caches it in the one mutable field,
 * and returns it wrapped in a new GlProgram on each call. deleteTexture releases the id and resets
 * the field to 0, so a later getTexture loads the texture again. An id of 0 means nothing is
 * loaded.
 */
package com.galtedor.aicut.customtypes;

import android.content.Context;

import com.galtedor.aicut.glimage.filter.GlProgram;

import kotlin.jvm.internal.Intrinsics;

public class OverlayTexture implements Overlay {

	private int textureId;

	private final TextureLoader overlayProvider;

	private final Dimens dimens;

	public OverlayTexture(TextureLoader overlayProvider, Dimens dimens) {
		Intrinsics.checkParameterIsNotNull(overlayProvider, "overlayProvider");
		Intrinsics.checkParameterIsNotNull(dimens, "dimens");
		this.overlayProvider = overlayProvider;
		this.dimens = dimens;
	}

	protected TextureLoader getOverlayProvider() {
		return this.overlayProvider;
	}

	public void deleteTexture() {
		// Only a nonzero id is handed to the core TextureLoader for deletion; the field is reset
		// to 0 in both cases.
		if (this.textureId != 0) {
			timber.log.Timber.d("Texture deleted for Overlay.");
			com.galtedor.aicut.glimage.core.TextureLoader.INSTANCE.deleteTexture(this.textureId);
		}
		this.textureId = 0;
	}

	public GlProgram getTexture(Context context, boolean throwOnError) {
		// A null context is rejected before any GL work is done.
		if (context == null) {
			throw new RuntimeException("Overlay : No Context");
		}
		// The texture is loaded lazily and kept until deleteTexture() is called
		if (this.textureId == 0) {
			timber.log.Timber.d("Texture drawn for Overlay");
			// A loader result of 0 is not treated as cached, so the next call would try loading
			// again.
			this.textureId = this.getOverlayProvider().loadTexture(context);
		}

		return this.wrapTexture(this.textureId);
	}

	/**
	 * Builds a new GlProgram on every call, so repeated getTexture calls return distinct wrappers
	 * around the same cached id.
	 */
	public GlProgram wrapTexture(int textureId) {
		return new GlProgram(textureId);
	}
}
