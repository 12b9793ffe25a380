/*
 * Opens the editor and reads back the renderer's 224 by 224 RGBA preview, checking its size and
 * that the photo's green object and white background survive the scaling at the centre and a
 * corner.
 */
package com.galtedor.aicut.editor;

import static com.galtedor.aicut.editor.EditorScreen.openDetected;
import static com.galtedor.aicut.editor.EditorScreen.renderer;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.ui.editor.EditorActivity;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the photo reaches the GL renderer and its 224 px preview read-back (the full-size render: EditorMaskSaveScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class EditorRenderScreenTest {

    @Test
    public void previewReadBackHoldsThePhotoScaled() throws Exception {
        EditorActivity activity = openDetected();
        CustomGlImageObserver renderer = renderer(activity);

        BufferImage preview = renderer.getResizedBuffer();
        assertEquals(224, preview.getSize().getWidth());
        assertEquals(224, preview.getSize().getHeight());
        ByteBuffer pixels = preview.getBuffer();
        // Four bytes per pixel: 224 × 224 × 4 = 200704.
        assertEquals(224 * 224 * 4, pixels.remaining());
        assertEquals(Color.rgb(40, 160, 40), rgb(pixels, 112, 112));
        assertEquals(Color.WHITE, rgb(pixels, 3, 3));
    }

    private static int rgb(ByteBuffer rgba, int x, int y) {
        // Row-major RGBA: pixel (112, 112) starts at byte (112 × 224 + 112) × 4 = 100800.
        int i = (y * 224 + x) * 4;
        // Masking with 0xFF turns signed bytes into 0 to 255; alpha is skipped.
        return Color.rgb(rgba.get(i) & 0xFF, rgba.get(i + 1) & 0xFF, rgba.get(i + 2) & 0xFF);
    }
}
