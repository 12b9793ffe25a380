package com.galtedor.aicut.editor;

import static com.galtedor.aicut.editor.EditorScreen.openDetected;
import static com.galtedor.aicut.editor.EditorScreen.renderer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;
import android.view.SurfaceView;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.ui.editor.EditorActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 8: the photo reaches the GL renderer and its 224 px preview read-back (the full-size render: EditorMaskSaveScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class EditorRenderScreenTest {

    @Test
    public void previewReadBackHoldsThePhotoScaled() throws Exception {
        EditorActivity activity = openDetected();
        CustomGlImageObserver renderer = renderer(activity);

        BufferImage preview = renderer.getResizedBuffer2();
        assertEquals(224, preview.getSize().getWidth());
        assertEquals(224, preview.getSize().getHeight());
        ByteBuffer pixels = preview.getBuffer();
        assertEquals(224 * 224 * 4, pixels.remaining());
        assertEquals(Color.rgb(40, 160, 40), rgb(pixels, 112, 112));
        assertEquals(Color.WHITE, rgb(pixels, 3, 3));
    }

    /** A file that is no image fails the photo's load with an error that names it. */
    @Test
    public void fileThatIsNoImageFailsNamingIt() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "no image".getBytes());
        CustomGlImageObserver renderer = new CustomGlImageObserver(new SurfaceView(RuntimeEnvironment.getApplication()), Uri.fromFile(notes));
        Method load = CustomGlImageObserver.class.getDeclaredMethod("getOesTextureId");
        load.setAccessible(true);
        Throwable failure = assertThrows(InvocationTargetException.class, () -> load.invoke(renderer)).getCause();
        assertTrue(failure instanceof IOException);
        assertTrue(failure.getMessage().contains("notes.txt"));
    }

    private static int rgb(ByteBuffer rgba, int x, int y) {
        int i = (y * 224 + x) * 4;
        return Color.rgb(rgba.get(i) & 0xFF, rgba.get(i + 1) & 0xFF, rgba.get(i + 2) & 0xFF);
    }
}
