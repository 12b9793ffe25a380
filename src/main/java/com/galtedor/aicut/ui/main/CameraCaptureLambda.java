/*
 * Runs once the camera permission request is granted. It creates a unique temp file under an Aicut
 * folder in the app cache and turns it into a content URI through the app's FileProvider
 * authority. It records that URI on the view, then starts the camera activity for a result through
 * the fragment. It reaches the view and fragment through the click listener that created it.
 */
package com.galtedor.aicut.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.galtedor.aicut.files.ImageFileCreator;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CameraCaptureLambda extends Lambda implements Function0 {
    final Context context;

    final Intent intent;

    final CameraClickListener cameraClick;

    @Override
    public Object invoke() {
        this.captureImage();
        return Unit.INSTANCE;
    }

    public final void captureImage() {

        MainView views = this.cameraClick.view;
        File photoFile = null;

            ImageFileCreator imageFileCreator = new ImageFileCreator();
            File cacheDir = (new File(this.context.getCacheDir(), "Aicut"));
            photoFile = imageFileCreator.createUniqueFile(cacheDir, "temp");

        // If createUniqueFile returns null, the URI is null, and that null is still stored on the
        // view and sent as the output extra.
        Uri photoUri = photoFile != null ? FileProvider.getUriForFile(views.getView().getContext() , "com.galtedor.aicut.fileprovider", photoFile) : null;

        views.setPhotoUri(photoUri);
        this.intent.putExtra("output", views.getPhotoUri());

        // 2002 is the request code of the camera capture result.
        this.cameraClick.presenter.startActivityForResult(this.intent , 2002);
        // This runs only on the granted path, after the camera activity has been started.
        MainView.handleAllPermissionsGranted(this.cameraClick.view);
    }

    CameraCaptureLambda(Context context, Intent intent, CameraClickListener cameraClick) {
        super(0);
        this.context = context;
        this.intent = intent;
        this.cameraClick = cameraClick;
    }
}
