/*
 * Drives an OpenGL ES preview of an image or camera source on a SurfaceView, with two filter
 * layers: a background layer drawn over the whole window and a salient layer alpha-blended on top
 * of it. Lifecycle events and SurfaceHolder callbacks mostly queue runnables on the GL executor,
 * which does the EGL setup, surface attach, filter swaps, per-segment adjustments, frame uploads
 * and teardown. Startup runs initDrawing, then setupSurface, then finishSurfaceSetup, which sizes
 * the image region, builds the preview target and emits true on the ready stream. clearDrawing
 * undoes these steps and emits false. Subclasses supply the source texture, the raw size, the
 * fitting rule and the camera start.
 */
package com.galtedor.aicut.glimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.Filter;
import com.galtedor.aicut.customtypes.OverlayTexture;
import com.galtedor.aicut.customtypes.PixelParams;
import com.galtedor.aicut.customtypes.SafeFuncPair;
import com.galtedor.aicut.customtypes.XY;
import com.galtedor.aicut.extensions.ByteBufferUtils;
import com.galtedor.aicut.glimage.core.EglCore;
import com.galtedor.aicut.glimage.core.EglSurfaceBase;
import com.galtedor.aicut.glimage.core.FloatBufferSource;
import com.galtedor.aicut.glimage.core.GlRenderer;
import com.galtedor.aicut.glimage.core.GlUtil;
import com.galtedor.aicut.glimage.core.RenderTarget;
import com.galtedor.aicut.glimage.core.ScaledFloatBuffer;
import com.galtedor.aicut.glimage.core.WindowSurface;
import com.galtedor.aicut.glimage.filter.BaseImageFilter;
import com.galtedor.aicut.glimage.filter.ColorLookupFilter;
import com.galtedor.aicut.glimage.filter.GaussianBlurFilter;
import com.galtedor.aicut.glimage.filter.GlProgram;
import com.galtedor.aicut.glimage.filter.TextureDrawer;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as the SurfaceHolder callback in setup and as the SurfaceTexture frame listener in
 * setupSurface. Each callback hands its GL work to the GL executor instead of doing it on the
 * caller's thread.
 */
public abstract class CustomGlObserver implements LifecycleObserver, SurfaceHolder.Callback, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Makes setupSurface ignore a second attach while a window surface exists. Only clearDrawing
     * resets it.
     */
    private boolean surfaceAttached;
    /**
     * Set at the end of initDrawing and cleared in clearDrawing. Runnables check it, so work that
     * arrives before onStart or after a clear is logged and dropped.
     */
    private boolean glInitialized;
    private EglCore eglCore;
    private WindowSurface eglSurface;

    /**
     * The unit rectangle that glRenderer draws. computeZoomRate resets this buffer's own scale to
     * 1, and the renderer carries the size in pixels.
     */
    private final ScaledFloatBuffer geometry;
    private final GlRenderer glRenderer;
    /**
     * Created on first use by getGlExecutor. Every queued runnable and the blocking read in
     * getResizedBuffer go through it.
     */
    private final Lazy<ExecutorService> glExecutorLazy;

    private SurfaceTexture surfaceTexture;
    private BaseImageFilter rawFilter;
    private BaseImageFilter tempRawFilter;
    /**
     * Set from outside through setTexProgramFactory. lazyInitTexPrograms asks it for a program
     * once, and releaseGl deletes its texture but keeps the reference.
     */
    private OverlayTexture texProgramFactory;
    private GlProgram lazyTexProgram;
    /**
     * The background layer built with the usesSurfaceTexture flag, unlike backgroundFilter.
     * drawFrame draws it first, across the whole window.
     */
    private BaseImageFilter singleFilter;
    private BaseImageFilter backgroundFilter;
    /**
     * drawFrame and drawProgram draw this layer only when salientRenderer exists as well.
     */
    private BaseImageFilter salientFilter;

    /**
     * A small square target that each finishSurfaceSetup creates anew. readRendererBuffer renders
     * rawFilter into it for getResizedBuffer.
     */
    private RenderTarget previewRenderer;
    /**
     * Filled once by lazyInitTexPrograms at window size. Its texture id is swapped into glRenderer
     * for the blended overlay pass.
     */
    private RenderTarget salientRenderer;

    /**
     * The first function takes a target size and returns the size and position to restore later.
     * The second function puts them back. drawWithFilter and drawBuffer call both around each
     * draw.
     */
    private final SafeFuncPair<Function1<Dimens, Pair<Dimens, XY>>, Function2<Dimens, XY, Unit>> regionCache;
    protected Dimens windowSurfaceDimens;
    /**
     * Read from getRawImageSize on attach. It is the size of the bitmaps from renderToBitmap and
     * the divisor of the zoom rate.
     */
    protected Dimens rawImageDimens;
    /**
     * The window-fitted image size, set by computeZoomRate. While it is null, updateFilterDimens
     * does nothing.
     */
    protected Dimens imageRegionDimens;
    private final SurfaceView surfaceView;

    protected final ExecutorService getGlExecutor() {
        return glExecutorLazy.getValue();
    }

    /**
     * Nothing in this class changes it, so the fit test in computeZoomRate comes down to comparing
     * the two aspect ratios.
     */
    private boolean landscape = true;
    /**
     * An ARGB int that drawFrame splits into floats from 0 to 1. The default gives opaque black.
     */
    private int clearColor = Color.BLACK;
    /**
     * A scratch matrix that drawFrame reuses. getOrthoMatrix builds a new one instead.
     */
    private final MatrixHolder projectionMatrix;
    private AtomicBoolean drawingFlag = new AtomicBoolean(false);

    public abstract void startCameraPreview();

    public abstract SurfaceHolder getSurfaceHolder();

    /**
     * When true, setupSurface wraps the source texture in a SurfaceTexture and waits for its
     * frames. When false, it queues one frame upload at once.
     */
    protected abstract boolean usesSurfaceTexture();

    protected abstract void setupFilters();

    public abstract void onWindowDimensChanged();

    /**
     * Called with the holder from surfaceCreated and with null from surfaceDestroyed, in both
     * cases on the GL executor.
     */
    public abstract void onSurfaceAvailable(SurfaceHolder holder);

    protected abstract void releasePrograms();

    /**
     * Receives the aspect-fit region from computeZoomRate and returns the final region. The height
     * of the result sets the zoom rate.
     */
    protected abstract Dimens fitImageToWindow(Dimens dimens);

    public final Dimens getWindowSurfaceDimens() {
        return windowSurfaceDimens;
    }

    protected final Dimens getWindowDimens() {
        return windowSurfaceDimens;
    }

    public abstract Dimens getRawImageSize();

    /**
     * Called while the new window surface is current. The id it returns becomes glRenderer's
     * texture and, when usesSurfaceTexture is true, the SurfaceTexture's texture.
     */
    protected abstract int createSourceTexture();

    /**
     * NOFILTER means no filter has been chosen. The release helpers put it back, so the next
     * applyBackgroundFilter compares against it.
     */
    private Filter backgroundFilterInfo = Filter.NOFILTER.instance;
    private Filter salientFilterInfo = Filter.NOFILTER.instance;

    public CustomGlObserver(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        geometry = new ScaledFloatBuffer(FloatBufferSource.Prefab.RECTANGLE);
        glRenderer = new GlRenderer(geometry);
        glExecutorLazy = LazyKt.lazy(SingleThreadExecutorHolder.INSTANCE);

        // The subjects are initialised in their field declarations. Java runs those initialisers
        // before this constructor body even though they appear further down, so these aliases are
        // never null.
        readyObservable = readySubject;
        filterFlowable = filterProcessor;
        filterObservable = filterSubject;
        surfaceReadyObservable = surfaceReadySubject;

        projectionMatrix = new MatrixHolder();
        regionCache = new SafeFuncPair<Function1<Dimens, Pair<Dimens, XY>>, Function2<Dimens, XY, Unit>>(
                new ViewportDimensionsMapper(this),
                new ViewportPositionSetter(this)
        );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void setup() {
        Timber.d("setup@onCreate");
        // After this, surfaceCreated, surfaceChanged and surfaceDestroyed reach this object, and
        // each one queues its own runnable.
        surfaceView.getHolder().addCallback(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void show() {
        Timber.d("show@onStart");
        // EGL setup runs on the GL executor. If a surface already exists, initDrawing attaches to
        // it; otherwise surfaceCreated attaches later.
        getGlExecutor().execute(new ShowRunnable(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void hide() {
        Timber.d("hide@onStop");
        // Teardown is queued on the GL executor like the setup in show, so both touch EGL from the
        // same executor.
        clear(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        // Only logs; teardown is left to hide on stop.
        Timber.d("destroy@onDestroy");
    }

    protected final void initDrawing() {
        Timber.d("drawInit()");
        // show queues this on every onStart, so without a clear in between, the existing EglCore
        // and filters would otherwise be replaced.
        if (glInitialized) {
            Timber.e("Double Init!");
            return;
        }
        eglCore = new EglCore(null, 0);
        setupFilters();
        // Needs eglCore and the filters in place. It attaches to a holder that is already
        // available, for example when the surface outlived a stop.
        restorePreviousSurface();
        // Set last, so SurfaceCreatedRunnable calls setupSurface only once EGL is fully set up.
        glInitialized = true;
    }

    protected final void clearDrawing() {
        Timber.d("drawClear()");
        // Subscribers are told that drawing stops before any target is released.
        readySubject.onNext(false);
        if (previewRenderer != null) {
            previewRenderer.release();
        }
        previewRenderer = null;

        if (salientRenderer != null) {
            salientRenderer.release();
        }
        salientRenderer = null;

        // Targets, the SurfaceTexture, the subclass programs and the filters are all freed while
        // the EGL context is still current. Only then is the context detached and eglCore
        // released.
        releaseSurfaceTexture();
        releasePrograms();
        releaseGl();

        eglCore.makeNothingCurrent();
        eglCore.release();
        // Lets setupSurface attach a new window surface after the next initDrawing.
        surfaceAttached = false;
        Timber.d("release done");
        glInitialized = false;
    }

    protected final void releaseSurfaceTexture() {
        Timber.d("releaseTexture");
        if (surfaceTexture != null) {
            // The listener is removed first, so no frame callback queues an upload for a released
            // texture.
            surfaceTexture.setOnFrameAvailableListener(null);
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = null;
    }

    protected final void releaseGl() {
        Timber.d("releaseGL");
        GlUtil.log("releaseGl Start!");
        // The window surface goes first, then the filters and programs. eglSurface is set to null,
        // so the next setupSurface starts with no surface.
        if (eglSurface != null) {
            eglSurface.release();
            eglSurface = null;
        }
        releaseFilters();

        if (rawFilter != null) {
            rawFilter.release();
        }
        rawFilter = null;
        if (tempRawFilter != null) {
            tempRawFilter.release();
        }
        tempRawFilter = null;
        if (texProgramFactory != null) {
            texProgramFactory.deleteTexture();
        }
        // texProgramFactory itself is kept, so lazyInitTexPrograms can ask it for a new program
        // after the next setup.
        if (lazyTexProgram != null) {
            lazyTexProgram.release();
        }
        lazyTexProgram = null;
        GlUtil.log("releaseGl Done!");
    }

    protected final void releaseFilters() {
        Timber.d("whole filter released");
        releaseBackgroundFilter();
        releaseSalientFilter();
    }

    private void releaseBackgroundFilter() {
        // The filter info is released and the placeholder restored, so the matcher in
        // applyBackgroundFilter sees no active filter.
        backgroundFilterInfo.release();
        backgroundFilterInfo = Filter.NOFILTER.instance;
        if (singleFilter != null) {
            singleFilter.release();
        }
        singleFilter = null;
        if (backgroundFilter != null) {
            backgroundFilter.release();
        }
        backgroundFilter = null;
    }

    private void releaseSalientFilter() {
        salientFilterInfo.release();
        salientFilterInfo = Filter.NOFILTER.instance;
        if (salientFilter != null) {
            salientFilter.release();
        }
        salientFilter = null;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Runs on the producer's thread, or directly from setupSurface with null. The argument is
        // not used, and the upload runs on the GL executor.
        getGlExecutor().execute(new FrameUploadRunnable(this));
    }

    /**
     * Needs windowSurfaceDimens and rawImageDimens, with aspect ratios taken as width over height,
     * as the formulas below use them. Example: window 1080x1920 (ratio 0.5625) and raw 3000x2000
     * (ratio 1.5). Since 1.5 ≥ 0.5625, the fit is by width, giving 1080x720. If fitImageToWindow
     * keeps that region, the zoom rate is 720/2000 = 0.36.
     */
    protected final float computeZoomRate() {
        final int width = windowSurfaceDimens.getWidth();
        final int height = windowSurfaceDimens.getHeight();
        final float windowAspectRatio = windowSurfaceDimens.getAspectRatio();
        final float rawAspectRatio = rawImageDimens.getAspectRatio();

        final Dimens imageRegion;

        // Fit the image to the window width or height, depending on aspect ratios and orientation
        final boolean fitByWidth = ((rawAspectRatio >= windowAspectRatio) && landscape)
                || ((rawAspectRatio < windowAspectRatio && !landscape));
        // A fit by width keeps the window width and sets height = width / ratio. Otherwise the
        // height is kept and width = ratio × height, rounded.
        if (fitByWidth) {
            final int newHeight = Math.round(width / rawAspectRatio);
            imageRegion = new Dimens(width, newHeight);
        } else {
            final int newWidth = Math.round(rawAspectRatio * height);
            imageRegion = new Dimens(newWidth, height);
        }
        final Dimens fittedImageRegion = fitImageToWindow(imageRegion);

        final int newWidth = fittedImageRegion.getWidth();
        final int newHeight = fittedImageRegion.getHeight();
        imageRegionDimens = new Dimens(newWidth, newHeight);
        // Filters are sized to imageRegionDimens, so they must get the new region before the next
        // draw.
        updateFilterDimens();

        // Uses the heights alone; while the fit keeps the proportions, the ratio of the widths is
        // the same.
        final float zoomRate = Math.abs((float) newHeight / rawImageDimens.getHeight());
        Timber.d("New Size : %d x %d & Zoom Rate : %f", newWidth, newHeight, zoomRate);

        // The unit rectangle is drawn at this pixel size and centred in the window, so the
        // orthographic matrix in drawFrame maps it straight onto window pixels.
        glRenderer.setScale(newWidth, (float) newHeight);
        glRenderer.setRotation(0f);
        glRenderer.setPosition(windowSurfaceDimens.getWidth() / 2.f, windowSurfaceDimens.getHeight() / 2.f);
        geometry.setScale(1.0f);
        GlUtil.checkGlError("updateGeometry");
        return zoomRate;
    }

    private List<BaseImageFilter> getBackgroundFilters() {
        // Two entries; either may be null until a filter is applied, and callers skip nulls.
        return CollectionsKt.listOf(singleFilter, backgroundFilter);
    }

    private List<BaseImageFilter> getSalientFilters() {
        return CollectionsKt.listOf(salientFilter);
    }

    private List<BaseImageFilter> getWholeFilters() {
        // The order is single, background, salient.
        return CollectionsKt.flatten(CollectionsKt.listOf(getBackgroundFilters(), getSalientFilters()));
    }

    /**
     * Renders rawFilter into the small preview target and returns the pixels read back. Returns
     * null until finishSurfaceSetup has made that target.
     */
    private ByteBuffer readRendererBuffer() {
        if (previewRenderer != null) {
            return drawBuffer(previewRenderer, rawFilter, false);
        } else {
            return null;
        }
    }

    /**
     * Draws one frame into the current window surface. It clears the surface, draws the background
     * layer over the whole window, then blends the salient layer over it. While singleFilter is
     * null, only the clear happens and drawDone is not run.
     */
    protected final void drawFrame() {
        GlUtil.checkGlError("Draw start!");
        int width = windowSurfaceDimens.getWidth();
        int height = windowSurfaceDimens.getHeight();
        float[] mat = projectionMatrix.getArray();
        int matOff = projectionMatrix.getOffset();

        GLES20.glViewport(0, 0, width, height);
        // Splits the 0–255 channels into 0–1 floats; for example, 0xFF336699 gives 0.2, 0.4, 0.6
        // and 1.0.
        GLES20.glClearColor(
                Color.red(clearColor) / 255f,
                Color.green(clearColor) / 255f,
                Color.blue(clearColor) / 255f,
                Color.alpha(clearColor) / 255f
        );
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        DrawDoneAction drawDone = new DrawDoneAction(this);

        BaseImageFilter bgFilter = singleFilter;
        if (bgFilter != null) {
            Timber.d("Drawing Single Filter");
            // Maps window pixels with the origin at the bottom left, which matches the centre
            // position set in computeZoomRate.
            Matrix.orthoM(mat, matOff, 0, width, 0, height, -1, 1);
            GLES20.glViewport(0, 0, width, height);
            glRenderer.draw(bgFilter, mat);

            Integer salientRenderer = null;
            if (this.salientRenderer != null) {
                salientRenderer = this.salientRenderer.getTextureId();
            }
            final BaseImageFilter salientFilter = this.salientFilter;

            if (salientRenderer != null && salientFilter != null) {
                Timber.d("Drawing Salient Filter");
                GLES20.glEnable(GLES20.GL_BLEND);
                // Colour is mixed source-over by the source alpha. The destination alpha is kept,
                // since its source factor is zero and its destination factor is one, so the
                // overlay leaves the frame's alpha as it was.
                GLES20.glBlendFuncSeparate(
                        GLES20.GL_SRC_ALPHA,
                        GLES20.GL_ONE_MINUS_SRC_ALPHA,
                        GLES20.GL_ZERO,
                        GLES20.GL_ONE
                );
                Matrix.orthoM(mat, matOff, 0, width, 0, height, -1, 1);
                GLES20.glViewport(0, 0, width, height);
                // The texture id in glRenderer is shared state. It is restored after the overlay,
                // or later draws would sample the salient target instead of the source.
                final int oldActiveTex = glRenderer.getTextureId();
                glRenderer.setTextureId(salientRenderer);
                glRenderer.draw(salientFilter, mat);
                glRenderer.setTextureId(oldActiveTex);
                GLES20.glDisable(GLES20.GL_BLEND);
            }

            drawDone.drawDone();
        }
    }

    /**
     * Renders filter with program into target and discards the pixels; it is used to fill the
     * salient target. An OutOfMemoryError is logged, and the region state is still restored.
     */
    private void drawWithFilter(RenderTarget target, final TextureDrawer filter, GlProgram program) {
        if (filter != null) {
            // Saves the current region and switches it to the target size. The unset call below
            // puts it back after the draw or after a caught OutOfMemoryError.
            final Pair<Dimens, XY> regions = regionCache.getSet().invoke(target.getDimens());
            final Dimens size = regions.getFirst();
            final XY position = regions.getSecond();

            try {
                target.draw(new DrawOverlayAction(this, target, filter, program));
            } catch (OutOfMemoryError e) {
                Timber.e(e);
            }
            regionCache.getUnset().invoke(size, position);
        }
    }

    /**
     * Does the same save, switch and restore as drawWithFilter but returns the pixels read from
     * target. Returns null when filter is null or when the read runs out of memory. drawSalient is
     * passed on to DrawTextureAction.
     */
    protected final ByteBuffer drawBuffer(RenderTarget target, final TextureDrawer filter, boolean drawSalient) {
        if (filter != null) {
            final Pair<Dimens, XY> regions = regionCache.getSet().invoke(target.getDimens());
            final Dimens size = regions.getFirst();
            final XY position = regions.getSecond();
            ByteBuffer byteBuffer = null;

            try {
                byteBuffer = target.readPixels(new DrawTextureAction(
                        this,
                        target,
                        filter,
                        drawSalient));
            } catch (OutOfMemoryError e) {
                Timber.e(e);
            }
            regionCache.getUnset().invoke(size, position);
            return byteBuffer;
        }
        return null;
    }

    protected final Bitmap renderToBitmap(TextureDrawer filter, boolean drawSalient) {
        // The target is sized to rawImageDimens, not to the window, so the bitmap has the raw
        // image's pixel size. The target is released before the buffer is used.
        final RenderTarget renderTarget = new RenderTarget(rawImageDimens, PixelParams.companion.getDefault());
        ByteBuffer buffer = drawBuffer(renderTarget, filter, drawSalient);
        renderTarget.release();
        if (buffer == null) {
            throw new RuntimeException("Buffer Null");
        }
        // The buffer goes through the same step as in getResizedBuffer before it is turned into a
        // bitmap.
        ByteBufferUtils.copyWithoutOffset(buffer);
        return ByteBufferUtils.toBitmap(buffer, this.rawImageDimens);
    }

    /**
     * Attaches only when getSurfaceHolder already returns a holder, which is the case when the
     * surface was created before EGL was set up.
     */
    protected final void restorePreviousSurface() {
        final SurfaceHolder holder = getSurfaceHolder();
        if (holder != null) {
            Timber.d("Previous Surface Available");
            // false: the surface already has a size, so setupSurface finishes with the EGL
            // surface's own dimensions instead of waiting for surfaceChanged.
            setupSurface(holder, false);
        }
    }

    /**
     * Runs on the GL executor once eglCore exists. It makes a window surface current, creates the
     * source texture and a placeholder filter for every slot, and starts frame delivery. A new
     * surface stops short of finishSurfaceSetup and gets it from surfaceChanged.
     */
    protected final void setupSurface(SurfaceHolder holder, boolean isNewSurface) {
        if (surfaceAttached) {
            return;
        }
        surfaceAttached = true;
        final Surface surface = holder.getSurface();
        final WindowSurface windowSurface = new WindowSurface(eglCore, surface, false);
        windowSurface.makeCurrent();
        this.eglSurface = windowSurface;
        int id = createSourceTexture();

        surfaceTexture = usesSurfaceTexture() ? new SurfaceTexture(id) : null;
        glRenderer.setTextureId(id);

        this.rawImageDimens = getRawImageSize();

        // Every slot gets a plain GaussianBlurFilter, so drawFrame has something to draw before
        // any applyFilter. Only rawFilter and singleFilter take the usesSurfaceTexture flag.
        rawFilter = new GaussianBlurFilter(usesSurfaceTexture());
        tempRawFilter = new GaussianBlurFilter(false);
        singleFilter = new GaussianBlurFilter(usesSurfaceTexture());
        backgroundFilter = new GaussianBlurFilter(false);
        salientFilter = new GaussianBlurFilter(false);
        // On the first attach imageRegionDimens is still null and this does nothing;
        // finishSurfaceSetup sizes the filters through computeZoomRate.
        updateFilterDimens();
        if (!isNewSurface) {
            Timber.d("not a new surface");
            EglSurfaceBase eglSurface = this.eglSurface;
            if (eglSurface != null) {
                final Dimens surfaceDimens = new Dimens(eglSurface.getWidth(), eglSurface.getHeight());
                finishSurfaceSetup(surfaceDimens);
            }
        }
        Timber.d("FrameAvailableListener set");
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(this);
            // Latches a frame that is already waiting, so the first image shows without waiting
            // for another one.
            surfaceTexture.updateTexImage();
        } else {
            // Without a SurfaceTexture no frame callback will come, so one upload is queued here
            // directly.
            onFrameAvailable(null);
        }
    }

    /**
     * Stores the window size and derives everything that depends on it. startCameraPreview and the
     * ready signal come only after the image region and the preview target exist.
     */
    protected final void finishSurfaceSetup(Dimens windowDimens) {
        this.windowSurfaceDimens = windowDimens;
        onWindowDimensChanged();
        Timber.d("finishSurfaceSetup size= %s, Camera Preview Size : %s", windowSurfaceDimens, rawImageDimens);
        computeZoomRate();
        // A fixed small square that does not depend on the window. getResizedBuffer reports this
        // size.
        previewRenderer = new RenderTarget(Dimens.companion.getSmallSquare(), PixelParams.companion.getDefault());
        Timber.d("Start Camera Preview");
        startCameraPreview();
        // From here on, subscribers of getReadyObservable can ask for buffers.
        readySubject.onNext(true);
    }

    protected final SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    protected final boolean isGlInitialized() {
        return glInitialized;
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        Timber.d("surfaceCreated");
        // The holder is captured now; onSurfaceAvailable and the attach both run on the GL
        // executor.
        getGlExecutor().execute(new SurfaceCreatedRunnable(this, holder));
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        Timber.d("surfaceChanged, width : %d, height : %d", width, height);
        // format is not passed on; only the size goes to the runnable.
        getGlExecutor().execute(new SurfaceChangedRunnable(this, width, height));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Timber.d("Surface Destroyed");
        getGlExecutor().execute(new SurfaceDestroyedRunnable(this));
    }

    protected final GlRenderer getGlRenderer() {
        return glRenderer;
    }

    public final Dimens getImageRegionDimens() {
        return imageRegionDimens;
    }

    private final Observable<Boolean> readyObservable;
    private final Flowable<BufferImage> filterFlowable;
    private final Observable<Boolean> filterObservable;
    private final Observable<Boolean> surfaceReadyObservable;

    private final PublishProcessor<BufferImage> filterProcessor = PublishProcessor.create();
    private final PublishSubject<Boolean> readySubject = PublishSubject.create();
    private final PublishSubject<Boolean> filterSubject = PublishSubject.create();
    private final PublishSubject<Boolean> surfaceReadySubject = PublishSubject.create();

    public final Observable<Boolean> getReadyObservable() {
        return readyObservable;
    }

    /**
     * Blocks the calling thread until the GL executor has rendered rawFilter into the preview
     * target and read it back. Returns null before finishSurfaceSetup or when the read produces no
     * buffer.
     */
    public final BufferImage getResizedBuffer() throws InterruptedException, ExecutionException {
        Timber.d("getResizedBuffer()");
        final RenderTarget renderer = previewRenderer;
        if (renderer != null) {
            final Future<ByteBuffer> future = getGlExecutor().submit(new FrameReadCallable(this));
            // future.get rethrows a failure inside the callable as an ExecutionException.
            final ByteBuffer buffer = future.get();
            if (buffer != null) {
                ByteBufferUtils.copyWithoutOffset(buffer);
                return new BufferImage(buffer, renderer.getDimens());
            }
        }
        return null;
    }

    /**
     * Builds a new matrix on each call, so drawProgram does not overwrite drawFrame's
     * projectionMatrix. The offset is used only while writing; callers get the whole array.
     */
    protected final float[] getOrthoMatrix(Dimens size) {
        final MatrixHolder matrix = new MatrixHolder();
        Matrix.orthoM(matrix.getArray(), matrix.getOffset(), 0.0F, size.getWidth(), 0.0F, size.getHeight(), -1.0F, 1.0F);
        return matrix.getArray();
    }

    /**
     * The offscreen counterpart of drawFrame for a render target. It clears to opaque black rather
     * than clearColor, draws program at the target size, and adds the salient blend only when
     * drawSalient is true and both salient pieces exist.
     */
    protected final void drawProgram(RenderTarget target, final TextureDrawer program, boolean drawSalient) {
        final Dimens dimens = target.getDimens();
        // Opaque black, whatever clearColor is, so pixels read back have a fixed background.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, dimens.getWidth(), dimens.getHeight());

        glRenderer.draw(program, getOrthoMatrix(dimens));

        if (drawSalient) {
            Integer salientRenderer = null;
            if (this.salientRenderer != null) {
                salientRenderer = this.salientRenderer.getTextureId();
            }
            final BaseImageFilter salientFilter = this.salientFilter;

            if (salientRenderer != null && salientFilter != null) {
                Timber.d("Drawing Salient Filter");
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFuncSeparate(
                        GLES20.GL_SRC_ALPHA,
                        GLES20.GL_ONE_MINUS_SRC_ALPHA,
                        GLES20.GL_ZERO,
                        GLES20.GL_ONE
                );
                GLES20.glViewport(0, 0, dimens.getWidth(), dimens.getHeight());
                final int oldActiveTex = glRenderer.getTextureId();
                glRenderer.setTextureId(salientRenderer);
                glRenderer.draw(salientFilter, getOrthoMatrix(dimens));
                glRenderer.setTextureId(oldActiveTex);
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    protected final Bitmap renderBackgroundBitmap(boolean drawSalient) {
        if (singleFilter != null) {
            // Uses singleFilter, the layer built with usesSurfaceTexture, so the bitmap is drawn
            // from the source texture.
            return renderToBitmap(singleFilter, drawSalient);
        } else {
            return null;
        }
    }

    /**
     * Needs windowSurfaceDimens set. The program and the salient target are each created only
     * once. After salientRenderer exists, later calls leave it as it is until clearDrawing or a
     * segment reset nulls it.
     */
    private void lazyInitTexPrograms(final Context context) {
        Timber.d("lazyInitTexPrograms");
        // texProgramFactory may be null; the program then stays null and null is passed to
        // drawWithFilter.
        if (lazyTexProgram == null) {
            lazyTexProgram = texProgramFactory != null ? texProgramFactory.getTexture(context, false) : null;
        }
        if (salientRenderer == null) {
            Dimens dims = windowSurfaceDimens;
            final RenderTarget renderTarget = new RenderTarget(dims, PixelParams.companion.getDefault());
            // When salientFilter is null, drawWithFilter does nothing, but the target is still
            // kept as salientRenderer.
            drawWithFilter(renderTarget, salientFilter, lazyTexProgram);
            salientRenderer = renderTarget;
        }
    }

    /**
     * Pushes imageRegionDimens to all five filter slots, skipping nulls. It is called after the
     * region changes and after filters are swapped.
     */
    private final void updateFilterDimens() {
        if (imageRegionDimens != null) {
            final List<BaseImageFilter> wholeFilters = CollectionsKt.plus(
                    CollectionsKt.plus(getWholeFilters(), rawFilter),
                    tempRawFilter
            );
            Iterator<BaseImageFilter> iterator = wholeFilters.iterator();

            while (iterator.hasNext()) {
                BaseImageFilter filter = iterator.next();

                if (filter != null) {
                    filter.setSize(imageRegionDimens);
                }
            }
        }
    }

    public final void setClearColor(int color) {
        clearColor = color;
    }

    /**
     * BACKGROUND selects the single and background layers, SALIENT the salient one, and WHOLE all
     * three. rawFilter and tempRawFilter are never included.
     */
    private List<BaseImageFilter> getLayersForSegment(SegmentType segmentType) {
        switch (segmentType) {
            case BACKGROUND:
                return getBackgroundFilters();
            case SALIENT:
                return getSalientFilters();
            case WHOLE:
                return getWholeFilters();
        }
        // Reached for a SegmentType constant that is not listed above; a null segmentType fails at
        // the switch itself.
        throw new NoWhenBranchMatchedException();
    }


    /**
     * Returns at once; the filter swap runs later on the GL executor.
     */
    public final void applyFilter(final Context context, final Filter filterInfo, SegmentType segmentType) {
        Timber.d("applyFilter, segment : " + segmentType + ", filter : " + filterInfo);
        getGlExecutor().execute(
                new ApplyFilterRunnable(this, segmentType, context, filterInfo)
        );
    }

    private void applyBackgroundFilter(final Context context, final Filter filter) {
        Timber.d("applyBackgroundFilter %s", filter);
        FilterMatcher matcher = new FilterMatcher(filter);
        // When the same filter is already active, the existing filter objects and the values set
        // on them are kept instead of being rebuilt.
        if (matcher.invoke(backgroundFilter, backgroundFilterInfo)) {
            return;
        }
        releaseBackgroundFilter();
        // The resolved form is stored, so the next matcher call compares against it.
        Filter resolved = filter.resolve();
        backgroundFilterInfo = resolved;
        // Two instances of one filter: the first is built with usesSurfaceTexture, the second with
        // false.
        singleFilter = resolved.createGlFilter(context, usesSurfaceTexture());
        backgroundFilter = resolved.createGlFilter(context, false);
        updateFilterDimens();
        // Creates the salient target the first time a filter is applied, if it does not exist yet.
        lazyInitTexPrograms(context);
    }

    private void applySalientFilter(final Context context, final Filter filter) {
        Timber.d("applySalientFilter %s", filter);
        if (new DefaultFilterMatcher(filter).invoke(salientFilter, salientFilterInfo)) {
            return;
        }
        releaseSalientFilter();
        salientFilterInfo = filter.resolve();
        salientFilter = salientFilterInfo.createGlFilter(context, false);
        updateFilterDimens();
        // As in applyBackgroundFilter, the salient target is created here if it is still missing.
        lazyInitTexPrograms(context);
    }

    public final void setSegment(final Context context, final BufferImage segment) {
        Timber.d("setSegment -> %s", segment);
        getGlExecutor().execute(new SetSegmentRunnable(this, segment, context));
    }

    /**
     * context is not used; mix is passed to SetFilterIntensityRunnable.
     */
    public final void setSegmentFilterIntensity(final Context context, final int mix, final SegmentType segmentType) {
        Timber.d("setSegmentFilterIntensity -> %d", mix);
        getGlExecutor().execute(
                new SetFilterIntensityRunnable(this, mix, segmentType)
        );
    }

    public final void setSegmentBlur(final Context context, final float radius, final SegmentType segmentType) {
        Timber.d("setSegmentBlur -> %f, segment : %s", radius, segmentType);
        getGlExecutor().execute(
                new SetBlurRunnable(this, radius, segmentType)
        );
    }

    public final void setSegmentBrightness(final Context context, final float brightness, final SegmentType segmentType) {
        Timber.d("setSegmentBrightness -> %f, segment : %s", brightness, segmentType);
        getGlExecutor().execute(
                new SetBrightnessRunnable(this, brightness, segmentType)
        );
    }

    public final void setSegmentContrast(final Context context, final float contrast, final SegmentType segmentType) {
        Timber.d("setSegmentContrast -> %f, segment : %s", contrast, segmentType);
        getGlExecutor().execute(
                new SetContrastRunnable(this, contrast, segmentType)
        );
    }

    public final void setSegmentSaturation(final Context context, final float saturation, final SegmentType segmentType) {
        Timber.d("setSegmentSaturation -> %f, segment : %s", saturation, segmentType);
        getGlExecutor().execute(
                new SetSaturationRunnable(this, saturation, segmentType)
        );
    }

    /**
     * completely is passed to ClearDrawingRunnable; hide passes false.
     */
    public final void clear(boolean completely) {
        Timber.d("clear");
        getGlExecutor().execute(new ClearDrawingRunnable(this, completely));
    }

    // Static accessors for the runnables and actions of this package.
    public static final EglSurfaceBase getEglSurface(CustomGlObserver observer) {
        return observer.eglSurface;
    }
    public static final ByteBuffer readSegmentBuffer(CustomGlObserver observer) {
        return observer.readRendererBuffer();
    }
    public static final RenderTarget getPreviewRenderer(CustomGlObserver observer) {
        return observer.previewRenderer;
    }
    public static final PublishProcessor<BufferImage> getFilterProcessor(CustomGlObserver observer) {
        return observer.filterProcessor;
    }
    public static final AtomicBoolean getDrawingFlag(CustomGlObserver observer) {
        return observer.drawingFlag;
    }
    public static final PublishSubject<Boolean> getSurfaceReadySubject(CustomGlObserver observer) {
        return observer.surfaceReadySubject;
    }
    public static final PublishSubject<Boolean> getFilterSubject(CustomGlObserver observer) {
        return observer.filterSubject;
    }
    public static final OverlayTexture getTexProgramFactory(CustomGlObserver observer) {
        return observer.texProgramFactory;
    }
    public static final void setTexProgramFactory(CustomGlObserver observer, OverlayTexture factory) {
        observer.texProgramFactory = factory;
    }
    public static final RenderTarget getSalientRenderer(CustomGlObserver observer) {
        return observer.salientRenderer;
    }
    public static final void setSalientRenderer(CustomGlObserver observer, RenderTarget target) {
        observer.salientRenderer = target;
    }
    public static final void setLazyTexProgram(CustomGlObserver observer, GlProgram program) {
        observer.lazyTexProgram = program;
    }
    public static final void applyBackgroundFilterOf(CustomGlObserver observer, Context context, Filter filter) {
        observer.applyBackgroundFilter(context, filter);
    }
    public static final void applySalientFilterOf(CustomGlObserver observer, Context context, Filter filter) {
        observer.applySalientFilter(context, filter);
    }
    public static final void initSalientRendererOf(CustomGlObserver observer, Context context) {
        // Skips creating the salient target while no salient filter exists.
        if (observer.salientFilter != null) {
            observer.lazyInitTexPrograms(context);
        }
    }

    /**
     * onStart: sets up EGL and the filters on the GL thread.
     */
    static final class ShowRunnable implements Runnable {
        final CustomGlObserver observer;

        ShowRunnable(CustomGlObserver observer) {
            this.observer = observer;
        }

        @Override
        public final void run() {
            observer.initDrawing();
        }
    }

    /**
     * The holder is kept for restorePreviousSurface; when EGL is already up the window surface is
     * attached now, and its size comes with surfaceChanged.
     */
    static final class SurfaceCreatedRunnable implements Runnable {
        final CustomGlObserver glObserver;
        final SurfaceHolder holder;

        SurfaceCreatedRunnable(CustomGlObserver glObserver, SurfaceHolder holder) {
            this.glObserver = glObserver;
            this.holder = holder;
        }

        @Override
        public final void run() {
            glObserver.onSurfaceAvailable(holder);
            if (glObserver.isGlInitialized()) {
                // true: the size is not known yet, so finishSurfaceSetup waits for surfaceChanged.
                glObserver.setupSurface(holder, true);
            }
        }
    }

    /**
     * A size already in place (set by restorePreviousSurface) is not set up again.
     */
    static final class SurfaceChangedRunnable implements Runnable {
        final CustomGlObserver glObserver;
        final int width;
        final int height;

        SurfaceChangedRunnable(CustomGlObserver glObserver, int width, int height) {
            this.glObserver = glObserver;
            this.width = width;
            this.height = height;
        }

        @Override
        public final void run() {
            final Dimens dimens = new Dimens(width, height);
            // Before initDrawing there is no EGL surface to size. The event is only logged and
            // lost, and restorePreviousSurface later uses the EGL surface's own size.
            if (!glObserver.isGlInitialized()) {
                Timber.e("Background @execute!");
            } else if (!dimens.equals(glObserver.windowSurfaceDimens)) {
                // Example: restorePreviousSurface set 1080x1920 from the EGL surface. A later
                // surfaceChanged with 1080x1920 is skipped; one with 1920x1080 rebuilds the region
                // and the preview target and starts the camera again.
                glObserver.finishSurfaceSetup(dimens);
            }
        }
    }

    /**
     * Drops the holder so that the next initDrawing does not attach to a destroyed surface.
     */
    static final class SurfaceDestroyedRunnable implements Runnable {
        final CustomGlObserver observer;

        SurfaceDestroyedRunnable(CustomGlObserver observer) {
            this.observer = observer;
        }

        @Override
        public final void run() {
            observer.onSurfaceAvailable(null);
        }
    }

    /**
     * Hands one value to every filter of a segment on the GL thread; the caller redraws after.
     */
    abstract static class SegmentValueRunnable implements Runnable {
        final CustomGlObserver glObserver;
        final SegmentType segmentType;

        SegmentValueRunnable(CustomGlObserver glObserver, SegmentType segmentType) {
            this.glObserver = glObserver;
            this.segmentType = segmentType;
        }

        abstract void apply(BaseImageFilter filter);

        @Override
        public final void run() {
            // The check runs on the GL executor when the runnable executes, not when it is queued,
            // so values sent before EGL is set up are dropped.
            if (!glObserver.isGlInitialized()) {
                Timber.e("Background @execute!");
                return;
            }
            // The layer list is read when this runs, so it holds whichever filters are present at
            // that moment.
            for (BaseImageFilter filter : glObserver.getLayersForSegment(segmentType)) {
                // A layer not made yet is null.
                if (filter != null) {
                    apply(filter);
                }
            }
        }
    }

    /**
     * mix is the strength in percent; only lookup filters have one.
     */
    static final class SetFilterIntensityRunnable extends SegmentValueRunnable {
        final int mix;

        SetFilterIntensityRunnable(CustomGlObserver glObserver, int mix, SegmentType segmentType) {
            super(glObserver, segmentType);
            this.mix = mix;
        }

        @Override
        void apply(BaseImageFilter filter) {
            // For example, mix 75 becomes intensity 0.75. Other filter types ignore the value.
            if (filter instanceof ColorLookupFilter) {
                ((ColorLookupFilter) filter).setIntensity(mix / 100f);
            }
        }
    }

    static final class SetBlurRunnable extends SegmentValueRunnable {
        final float radius;

        SetBlurRunnable(CustomGlObserver glObserver, float radius, SegmentType segmentType) {
            super(glObserver, segmentType);
            this.radius = radius;
        }

        @Override
        void apply(BaseImageFilter filter) {
            // With WHOLE, the radius reaches the single, background and salient layers; with
            // BACKGROUND, only the first two.
            filter.setBlurRadius(radius);
        }
    }

    static final class SetBrightnessRunnable extends SegmentValueRunnable {
        final float brightness;

        SetBrightnessRunnable(CustomGlObserver glObserver, float brightness, SegmentType segmentType) {
            super(glObserver, segmentType);
            this.brightness = brightness;
        }

        @Override
        void apply(BaseImageFilter filter) {
            filter.setBrightnessValue(brightness);
        }
    }

    static final class SetContrastRunnable extends SegmentValueRunnable {
        final float contrast;

        SetContrastRunnable(CustomGlObserver glObserver, float contrast, SegmentType segmentType) {
            super(glObserver, segmentType);
            this.contrast = contrast;
        }

        @Override
        void apply(BaseImageFilter filter) {
            filter.setContrast(contrast);
        }
    }

    static final class SetSaturationRunnable extends SegmentValueRunnable {
        final float saturation;

        SetSaturationRunnable(CustomGlObserver glObserver, float saturation, SegmentType segmentType) {
            super(glObserver, segmentType);
            this.saturation = saturation;
        }

        @Override
        void apply(BaseImageFilter filter) {
            filter.setSaturation(saturation);
        }
    }
}
