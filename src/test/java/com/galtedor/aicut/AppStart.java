/*
 * Launches the app in Robolectric the way a launcher would and records its first screen. The
 * launcher activity is looked up from the package manager rather than named, then started and
 * drawn into a PNG, and four main-screen view ids are checked for being shown.
 */
package com.galtedor.aicut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: `mvn -B -q test -Dtest=AppStart`. Starts the app in Robolectric as a launcher does (the
 * manifest's Application, then its MAIN/LAUNCHER activity), draws the screen into target/screens/main.png and
 * prints what it did.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // setPackage limits the query to this app's activities, so a launcher entry from another
        // installed package cannot be picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match; with no launcher activity in the manifest, get(0) throws and the
        // test fails here.
        String name = found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + name);
        launch.setClassName(app.getPackageName(), name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup drives the activity through create, start and resume and makes it visible, so the
        // decor view has a size to draw.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screens/main.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (String id : new String[]{"main_camera_button", "main_gallery_button", "main_settings_button", "main_photos_list"}) {
            // An id name missing from the resources finds no view, and isShown also needs every
            // ancestor visible; either way the line prints not shown instead of failing.
            View view = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
            System.out.println("  " + id + ": " + (view != null && view.isShown() ? "shown" : "not shown"));
        }
        System.out.println("Screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to " + png.getAbsolutePath());
    }
}
