/*
 * Reads a named asset file, decrypts its bytes with CryptoUtils.decryptAes and Cr.instance.k(),
 * decodes the result as UTF-8 and splits it into one label per line. The constructor only stores
 * the context and filename. All I/O happens in loadLabels, so each call rereads and decrypts the
 * asset again.
 */
package com.galtedor.aicut.assets;

import android.content.Context;

import com.galtedor.aicut.extensions.Cr;
import com.galtedor.aicut.extensions.CryptoUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Label Loader class.
 * This reads Label File from Assets and Decrypts
 * Raw strings into Label List object.
 *
 * @property applicationContext Application Context.
 *
 * @constructor Constructor with Application Context.
 * @param labelFilename Filename of Label File in Assets.
 */
public final class LabelLoader {
    private final Context context;
    private final String labelFilename;

    public LabelLoader(Context applicationContext, String labelFilename) {
        Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
        Intrinsics.checkParameterIsNotNull(labelFilename, "labelFilename");
        this.context = applicationContext;
        this.labelFilename = labelFilename;
    }

    public final List<String> loadLabels() {
        try {
            // The stream is closed in the finally block by closeFinally, which is given any
            // exception raised while reading, so a failure on close is attached to it rather than
            // replacing it.
            InputStream str = (InputStream)this.context.getAssets().open(this.labelFilename);
            Throwable thrown = (Throwable)null;
            byte[] bytes;
            try {
                InputStream stream = str;
                Intrinsics.checkExpressionValueIsNotNull(stream, "stream");
                bytes = CryptoUtils.readAllBytes(stream);
            } catch (Throwable throwable) {
                thrown = throwable;
                throw throwable;
            } finally {
                kotlin.io.CloseableKt.closeFinally(str, thrown);
            }

            // Decryption starts only after the stream is closed, and the whole file is held in
            // memory, first as bytes and then as one String.
            byte[] decrypted = CryptoUtils.decryptAes(bytes, Cr.instance.k());
            String text = new String(decrypted, Charsets.UTF_8);
            Collection labels = (Collection)(new ArrayList());
            // StringsKt.lines splits on \n, \r\n and \r, so each line becomes one entry in file
            // order. A trailing line break adds an empty last entry. Entry i is the label
            // HumanVisionClassifier pairs with score i.
            CollectionsKt.addAll((Collection) labels, kotlin.text.StringsKt.lines((CharSequence)text));
            return (List)labels;
        } catch (Throwable throwable) {
            // Any failure, such as a missing asset, a read error or a decryption error, propagates
            // unchanged, checked exceptions included, even though the method declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
