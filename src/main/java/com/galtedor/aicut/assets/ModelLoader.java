/*
 * Copies a whole asset file into a direct ByteBuffer positioned at zero. loadModel sizes its array
 * from InputStream.available(), reads in a loop until that many bytes have arrived or the stream
 * ends, and fails with IOException if the count falls short. The stream is closed on every path by
 * closeFinally.
 */
package com.galtedor.aicut.assets;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Model loading class.
 * This reads Model Files from assets
 * into a direct byte buffer.
 *
 * @property applicationContext Application Context.
 *
 * @constructor Constructor with Application Context.
 * @param modelFilename Filename of Model File in assets.
 */
public final class ModelLoader {
    private final Context context;
    private final String modelFilename;

    public ModelLoader(Context applicationContext, String modelFilename) {
        Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
        Intrinsics.checkParameterIsNotNull(modelFilename, "modelFilename");
        this.context = applicationContext;
        this.modelFilename = modelFilename;
    }

    public final ByteBuffer loadModel() throws Throwable {
        InputStream input = (InputStream)this.context.getAssets().open(this.modelFilename);
        ByteBuffer buffer;
        Throwable thrown = null;
        try {
            InputStream stream = input;
            // The size is taken once, before reading, and the loop never asks for more than this
            // count.
            int numBytesToRead = stream.available();
            byte[] bytes = new byte[numBytesToRead];
            int endOffset = 0;

            // read may return fewer bytes than requested, so endOffset advances by each partial
            // read. At end of stream read is -1, the update still runs and then the loop exits.
            // For example, expecting 10 bytes, reads of 6 and then -1 leave endOffset at 5, which
            // triggers the IOException below.
            for(int read = 0; read != -1 && endOffset < numBytesToRead; endOffset += read) {
                read = stream.read(bytes, endOffset, numBytesToRead - endOffset);
            }

            if(endOffset != numBytesToRead) {
                throw (Throwable)(new IOException("Wrong Number of Bytes Read."));
            }
            // put leaves the position at the end, and rewind moves it back to 0 so readers see the
            // whole model. The limit stays at capacity.
            buffer = (ByteBuffer) ByteBuffer.allocateDirect(numBytesToRead).put(bytes).rewind();
        } catch (Throwable throwable) {
            thrown= throwable;
            throw thrown;
        } finally {
            kotlin.io.CloseableKt.closeFinally(input, thrown);
        }

        return buffer;
    }
}
