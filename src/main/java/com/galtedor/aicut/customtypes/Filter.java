/*
 * Describes image filters that are turned into OpenGL filter objects on demand. NOFILTER is a
 * single shared instance whose GL filter is a Gaussian blur. ColorLookup loads a lookup texture
 * from the app assets on its first createGlFilter call, keeps the texture id, and wraps it in a
 * ColorLookupFilter. release deletes that texture and resets the id, so a later createGlFilter
 * loads it again. resolve gives callers either the shared NOFILTER or a fresh ColorLookup with the
 * same name and file, whose texture id starts at zero.
 */
package com.galtedor.aicut.customtypes;

import android.content.Context;
import android.content.res.AssetManager;

import com.galtedor.aicut.glimage.core.TextureLoader;
import com.galtedor.aicut.glimage.filter.BaseImageFilter;
import com.galtedor.aicut.glimage.filter.ColorLookupFilter;
import com.galtedor.aicut.glimage.filter.GaussianBlurFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract class Filter implements Overlay {

    /**
     * Set by the subclass constructor: "nofilter" for NOFILTER and uniqueName for ColorLookup.
     */
    private final String name;

    private Filter(String name) {
        this.name = name;
    }

    public Filter(String name, DefaultConstructorMarker marker) {
        this(name);
    }

    /**
     * useOES is passed on to the created GL filter; only ColorLookup needs the Context, to reach
     * its assets.
     */
    public abstract BaseImageFilter createGlFilter(Context context, boolean useOES);

    /**
     * Frees the GL resources the filter holds; ColorLookup deletes its texture and NOFILTER does
     * nothing.
     */
    public abstract void release();


    // Returns NOFILTER itself, or a fresh copy of a color lookup filter
    public final Filter resolve() {
        Filter result;
        if (Intrinsics.areEqual(this, NOFILTER.instance)) {
            result = (Filter)NOFILTER.instance;
        } else {
            // Any subclass other than NOFILTER and ColorLookup throws
            // NoWhenBranchMatchedException.
            if (!(this instanceof Filter.ColorLookup)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Mask 3 sets both bits, so copy$default keeps the current uniqueName and fileName;
            // the copy starts with textureId 0 and loads its own texture instead of sharing this
            // one.
            result = (Filter)Filter.ColorLookup.copy$default((Filter.ColorLookup)this, (String)null, (String)null, 3, (Object)null);
        }

        return result;
    }

    public static final class NOFILTER extends Filter {

        public static final NOFILTER instance = new NOFILTER();

        @Override
        public BaseImageFilter createGlFilter(Context context, boolean useOES) {
            // Even the no-filter case returns a GaussianBlurFilter, built from useOES alone.
            return (BaseImageFilter)(new GaussianBlurFilter(useOES));
        }

        @Override
        public void release() {
        }

        private NOFILTER() {
            super("nofilter", (DefaultConstructorMarker)null);
        }
    }

    public static final class ColorLookup extends Filter {
        /**
         * Zero means no texture is loaded; createGlFilter sets it and release clears it.
         */
        private int textureId;
        public static final Filter.ColorLookup.Companion Companion = new Filter.ColorLookup.Companion((DefaultConstructorMarker)null);

        @Override
        public BaseImageFilter createGlFilter(Context context, boolean useOES) {
            if (context == null) {
                throw new RuntimeException("ColorLookup : No Context");
            } else {
                // Load the lookup texture lazily, only once per filter
                if (this.textureId == 0) {
                    timber.log.Timber.d("Texture drawn for filter : %s", new Object[]{this.getUniqueName()});
                    // The asset path is the folder l joined to fileName by the platform separator,
                    // for example l/<fileName> on Android.
                    String filterFilePath = "l" + File.separator + this.fileName;
                    TextureLoader textureLoader = TextureLoader.INSTANCE;
                    AssetManager assets = context.getAssets();
                    Intrinsics.checkExpressionValueIsNotNull(assets, "context.assets");
                    // Any failure while loading is rethrown wrapped in a RuntimeException;
                    // textureId then stays 0, so the next call tries again.
                    try {
                    this.textureId = textureLoader.loadTextureFromAsset(assets, filterFilePath, true);
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                }

                // Each call builds a new ColorLookupFilter, but all of them receive the same
                // texture id until release deletes it.
                return (BaseImageFilter)(new ColorLookupFilter(this.textureId, useOES));
            }
        }

        @Override
        public void release() {
            if (this.textureId != 0) {
                timber.log.Timber.d("Texture deleted for filter : %s", new Object[]{this.getUniqueName()});
                TextureLoader.INSTANCE.deleteTexture(this.textureId);
            }

            // The id is reset even when nothing was loaded, so release can be called more than
            // once.
            this.textureId = 0;
        }

        private final String uniqueName;
        private final String fileName;

        public String getUniqueName() {
            return this.uniqueName;
        }

        public ColorLookup(String uniqueName, String fileName) {
            super(uniqueName, (DefaultConstructorMarker)null);
            Intrinsics.checkParameterIsNotNull(uniqueName, "uniqueName");
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            this.uniqueName = uniqueName;
            this.fileName = fileName;
        }

        // Bit 0 of mask keeps the current uniqueName, bit 1 keeps the current fileName
        public static Filter.ColorLookup copy$default(Filter.ColorLookup lookup, String uniqueName, String fileName, int mask, Object marker) {
            // The marker is ignored. For example, mask 1 with a null uniqueName keeps the current
            // name and takes the passed fileName, and mask 0 uses both arguments as given.
            return lookup.copy((mask & 1) != 0 ? lookup.getUniqueName() : uniqueName, (mask & 2) != 0 ? lookup.fileName : fileName);
        }

        public final Filter.ColorLookup copy(String uniqueName, String fileName) {
            Intrinsics.checkParameterIsNotNull(uniqueName, "uniqueName");
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            // A new instance starts with textureId 0, so a copy never shares a loaded texture.
            return new Filter.ColorLookup(uniqueName, fileName);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Filter.ColorLookup) {
                    Filter.ColorLookup lookup = (Filter.ColorLookup)other;
                    // Only uniqueName and fileName are compared, not textureId, so a loaded filter
                    // equals its unloaded copy.
                    if (Intrinsics.areEqual(this.getUniqueName(), lookup.getUniqueName()) && Intrinsics.areEqual(this.fileName, lookup.fileName)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String uniqueName = this.getUniqueName();
            int result = (uniqueName != null ? uniqueName.hashCode() : 0) * 31;
            String fileName = this.fileName;
            return result + (fileName != null ? fileName.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ColorLookup(uniqueName=" + this.getUniqueName() + ", fileName=" + this.fileName + ")";
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
