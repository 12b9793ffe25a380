/*
 * Creates the two native vision objects from bundled models: HumanVision with quantized precision
 * and HyperCut with float precision, both with the CPX algorithm and RGBA color. Loading or
 * creation failures are rethrown as their original checked exception without a throws clause, so
 * callers such as the Dagger factories see them unwrapped.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.assets.ModelLoader;
import com.galtedor.hyperfast.Algorithm;
import com.galtedor.hyperfast.ColorFormat;
import com.galtedor.hyperfast.HumanVision;
import com.galtedor.hyperfast.HyperCut;
import com.galtedor.hyperfast.Precision;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class VisionModule  {
    public final HumanVision provideHumanVision(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Algorithm algorithm = Algorithm.CPX;
        ColorFormat colorFormat = ColorFormat.RGBA;
        Precision precision = Precision.QUANT;
        // A null from create becomes an IOException, so this method never returns null and the
        // factory's null check is not reached.
        HumanVision hv = HumanVision.create(loadModel(context, "m_o"), algorithm, colorFormat, precision);
        if (hv == null) {
            throw sneakyThrow(new IOException("HumanVision creation Failed"));
        } else {
           
            return hv;
            
        }
    }

    public final HyperCut provideHyperCut(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        HyperCut hyperCut = HyperCut.create(loadModel(context, "m_s"), Algorithm.CPX, ColorFormat.RGBA, Precision.FLOAT);
        if (hyperCut == null) {
            throw sneakyThrow(new IOException("HyperCut creation failed"));
        }
        

        return hyperCut;
    }

    // ModelLoader declares Throwable; its failure is passed on unchecked.
    private static ByteBuffer loadModel(Context context, String modelFilename) {
        try {
            return (new ModelLoader(context, modelFilename)).loadModel();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
