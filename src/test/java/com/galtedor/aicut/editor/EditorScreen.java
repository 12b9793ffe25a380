package com.galtedor.aicut.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.ui.editor.EditorActivity;
import com.galtedor.aicut.ui.editor.EditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import kotlin.Lazy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the editor on a photo as the main screen does, and waits for what the user would see. */
final class EditorScreen {
    /** A plain green object (red == blue, so BGRA reads the same) in the middle of a white photo. */
    static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(60, 80, 180, 240);
        canvas.drawColor(Color.rgb(40, 160, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static ActivityController<EditorActivity> open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).setData(photo());
        return Robolectric.buildActivity(EditorActivity.class, intent).setup();
    }

    /** Opens the editor and waits until detection has finished and the object tag shows. */
    static EditorActivity openDetected() throws Exception {
        return detected(open().get());
    }

    /** Waits until the editor shows the photo for editing: no cover, the object tag on. */
    static EditorActivity detected(EditorActivity activity) {
        waitFor("object detected", () -> activity.findViewById(R.id.detecting_cover).getVisibility() == View.GONE
                && activity.findViewById(R.id.object_segment_button).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Runs the main looper until the condition holds; the GL, io and computation threads run meanwhile. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(EditorActivity activity, int id) {
        View view = activity.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(EditorActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(EditorActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at an adapter position, once the list has laid it out. */
    static View row(EditorActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A private field of the app's own classes: the renderer keeps its GL state to itself. */
    static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    static EditorView view(EditorActivity activity) throws Exception {
        return (EditorView) field(activity.getSupportFragmentManager().findFragmentById(R.id.container), "mviView");
    }

    /** The editor's renderer, once its GL thread has run everything queued so far. */
    static CustomGlImageObserver renderer(EditorActivity activity) throws Exception {
        CustomGlImageObserver renderer = view(activity).getGlImageObserver();
        ((ExecutorService) ((Lazy<?>) field(renderer, "glExecutorLazy")).getValue()).submit(() -> { }).get();
        return renderer;
    }

    private EditorScreen() {
    }
}
