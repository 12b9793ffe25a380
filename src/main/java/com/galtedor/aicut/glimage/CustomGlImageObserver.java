/*
 * Still-image form of CustomGlObserver: it loads a picture from a content URI into a GL texture,
 * keeps its rotated size and reads the filtered result back as a Bitmap. createSourceTexture opens
 * the URI three times: once for bounds, once to decode a downsampled bitmap and once for the EXIF
 * orientation. It then uploads the rotated bitmap through TextureLoader and records imageDimens,
 * which getRawImageSize needs. renderFilteredImage hands a ReadImageTask to the GL executor and
 * blocks until its bitmap is ready. Several lifecycle hooks are empty here, and the surface holder
 * is whatever onSurfaceAvailable last stored.
 */
package com.galtedor.aicut.glimage;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.exifinterface.media.ExifInterface;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.extensions.DimensionUtils;
import com.galtedor.aicut.glimage.core.TextureLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;

import timber.log.Timber;

public final class CustomGlImageObserver extends CustomGlObserver {
    /**
     * Only read by usesSurfaceTexture and never assigned in this class, so it keeps its default
     * false.
     */
    private boolean usesSurfaceTexture;
    /**
     * This observer's own holder, from its own onSurfaceAvailable calls.
     */
    private SurfaceHolder surfaceHolder;

    public CustomGlImageObserver(SurfaceView surfaceView, Uri imageUri) {
        super(surfaceView);
        Intrinsics.checkParameterIsNotNull(surfaceView, "surfaceView");
        Intrinsics.checkParameterIsNotNull(imageUri, "imageUri");
        this.surfaceView = surfaceView;
        this.imageUri = imageUri;
    }

    @Override
    protected Dimens fitImageToWindow(Dimens receiver) {
        return receiver;
    }

    @Override
    protected void setupFilters() {
    }

    @Override
    public void onWindowDimensChanged() {
    }

    @Override
    protected void releasePrograms() {
    }

    /**
     * Maps the EXIF orientation tag to degrees for Matrix.postRotate. A missing tag reads as
     * ORIENTATION_NORMAL, and any other value, the mirrored orientations included, gives 0.
     */
    private final int readExifRotation(InputStream inputStream) throws IOException {
        ExifInterface exif = new ExifInterface(inputStream);
        final int ortValue = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // EXIF orientation values: 6 = rotate 90, 3 = rotate 180, 8 = rotate 270
        switch(ortValue) {
            case ExifInterface.ORIENTATION_ROTATE_90: return 90;
            case ExifInterface.ORIENTATION_ROTATE_180: return 180;
            case ExifInterface.ORIENTATION_ROTATE_270: return 270;
            default: return 0;
        }
    }

    @Override
    protected int createSourceTexture() {
        // Any throwable, checked or not, leaves through rethrow unchanged, so callers see the
        // IOException or NullPointerException exactly as thrown here.
        try {
            Timber.d("createTexture()");
            Context context = this.surfaceView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "surfaceView.context");
            ContentResolver contentResolver = context.getContentResolver();
            InputStream imageBoundsStream = contentResolver.openInputStream(this.imageUri);
            if(imageBoundsStream == null) {
                throw new NullPointerException("No images from URI : " +
                        this.imageUri);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This is a bounds-only pass: decodeStream fills outWidth and outHeight without
                // allocating pixels, so the stream is closed and reopened for the real decode.
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                BitmapFactory.decodeStream(imageBoundsStream, (Rect)null, options);
                imageBoundsStream.close();
                Dimens boundsDimens = new Dimens(options.outWidth, options.outHeight);
                int maxSizeLimit = TextureLoader.INSTANCE.getMaxTextureSize();
                // Downsamples only when the longer side exceeds the GL maximum texture size. For
                // example, 5000 against a 4096 limit gives ceil(1.22) = 2, which nextPowerOfTwo
                // turns into inSampleSize, and the decoder shrinks each side by that factor.
                if(boundsDimens.getMaxSide() > maxSizeLimit) {
                    // The assignment inside the log call is what sets inSampleSize; if the logging
                    // is removed, the assignment must stay.
                    Timber.d("Rescaled! %d",
                    options.inSampleSize = DimensionUtils.nextPowerOfTwo((int) Math.ceil((double)boundsDimens.getMaxSide() / (double)maxSizeLimit)));
                }

                // The same options object carries inSampleSize into the full decode, so it must
                // not be recreated.
                options.inJustDecodeBounds = false;
                context = this.surfaceView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "surfaceView.context");
                contentResolver = context.getContentResolver();
                InputStream bitmapStream = contentResolver.openInputStream(this.imageUri);
                if(bitmapStream == null) {
                   throw new NullPointerException("No images from URI : " +
                         this.imageUri);
                } else {
                    Bitmap loadedImage = BitmapFactory.decodeStream(bitmapStream, (Rect)null,
                            options);
                    bitmapStream.close();
                    // decodeStream returns null for data it cannot decode, which becomes an
                    // IOException naming the URI.
                    if(loadedImage == null) {
                        throw new IOException("Not a decodable image : " +
                                this.imageUri);
                    }
                    context = this.surfaceView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "surfaceView.context");
                    contentResolver = context.getContentResolver();
                    InputStream imageExifStream = contentResolver.openInputStream(this.imageUri);
                    if(imageExifStream == null) {
                        throw new NullPointerException("No images from URI : " +
                                this.imageUri);
                    } else {
                        int rotation;
                        // The finally closes the EXIF stream even when ExifInterface fails to
                        // parse it.
                        try {
                            rotation = this.readExifRotation(imageExifStream);
                        } finally {
                            imageExifStream.close();
                        }
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float)rotation);
                        Bitmap finalImage = Bitmap.createBitmap(loadedImage, 0, 0,
                                loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
                        Intrinsics.checkExpressionValueIsNotNull(finalImage, "finalImage");
                        // Dimensions come from the rotated bitmap, so a 3000x4000 decode with
                        // rotation 90 records 4000x3000.
                        this.imageDimens = new Dimens(finalImage.getWidth(), finalImage.getHeight());
                        return TextureLoader.INSTANCE.loadTextureFromBitmap(finalImage, true);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        // Null until onSurfaceAvailable has been called on this instance.
        return surfaceHolder;
    }

    @Override
    protected boolean usesSurfaceTexture() {
        return this.usesSurfaceTexture;
    }

    @Override
    public Dimens getRawImageSize() {
        Timber.d("setImageDimens()");
        Dimens dimens = this.imageDimens;
        if(dimens == null) {
            throw new NullPointerException("Dimens not yet set");
        } else {
            return dimens;
        }
    }

    public final Bitmap renderFilteredImage() {
        try {
            // Blocks the calling thread until the GL executor has run ReadImageTask. Failures from
            // get(), such as interruption or ExecutionException, leave through rethrow.
            Future<Bitmap> imageFuture = this.getGlExecutor().submit(new ReadImageTask(this));

            Intrinsics.checkExpressionValueIsNotNull(imageFuture, "submit(Callable {\n      \u2026llable logic()\n        })");
            Bitmap image = imageFuture.get();
            if(image == null) {
                throw new NullPointerException("readImage failed");
            } else {
                return image;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void startCameraPreview() {
    }

    @Override
    public void onSurfaceAvailable(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    // Rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable is thrown as it is. The
        // RuntimeException return type is never produced; it lets call sites write throw
        // rethrow(...).
        throw (T) thrown;
    }

    private final SurfaceView surfaceView;
    /**
     * Null until createSourceTexture succeeds; getRawImageSize throws NullPointerException before
     * then.
     */
    private Dimens imageDimens;
    private final Uri imageUri;

    /**
     * The companion holds no state, and its marker-taking constructor ignores the argument and
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion extends Object {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
