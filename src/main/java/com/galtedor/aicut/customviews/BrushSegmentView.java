/*
 * Touch-driven mask editor that paints and erases strokes over a tinted segment bitmap and can
 * export the result as a square bitmap. Touch events build a Path in currentPath. When the finger
 * lifts, a copy of it is pushed onto completedPaths together with its brush. drawContent replays
 * the bitmap, then every completed stroke from oldest to newest, then the live stroke, each with
 * feathered edges through the shared brushPaint. setRegionBounds must run before export, because
 * the clip rectangle it sets defines the exported area.
 */
package com.galtedor.aicut.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.extensions.DelayedScheduler;
import com.galtedor.aicut.extensions.DimensionUtils;

import java.security.InvalidParameterException;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BrushSegmentView extends View {
    /**
     * Added to every touch y before it enters a path, so painted strokes and the cursor ring sit
     * this far from the finger vertically; lastY stores touch y without it.
     */
    private final int verticalOffset;
    /**
     * Radius of the small filled dot drawn at the touch point.
     */
    private final int cursorRadius;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private Bitmap segmentBitmap;
    private final int activeColor;
    /**
     * Tints the segment bitmap on screen; inactiveFilter replaces it only while drawing in export
     * mode.
     */
    private final PorterDuffColorFilter activeFilter;
    private final PorterDuffColorFilter inactiveFilter;
    /**
     * Whether the centre cursor is drawn. It is shown when the view becomes visible, and hidden by
     * the delayed timer, by setCursorVisibleImmediately or when a stroke starts.
     */
    private boolean cursorVisible;
    private final Paint bitmapPaint;
    /**
     * One paint reused for every stroke; applyBrush and drawFeatheredPath change its width, alpha
     * and transfer mode before each draw.
     */
    private final Paint brushPaint;
    private BrushType brushType;
    /**
     * Stroke under the finger. It is replaced by a fresh Path after each finish, so the copy kept
     * in completedPaths is never changed afterward.
     */
    private Path currentPath;
    /**
     * Finished strokes, each with the brush it was drawn with; iteration runs from the oldest.
     */
    private final Stack<LinePath> completedPaths;
    /**
     * Last accepted touch point without verticalOffset; -1 in both coordinates marks that no
     * stroke is active, which hides the finger cursor.
     */
    private float lastX;
    private float lastY;
    private io.reactivex.disposables.Disposable hideTimer;
    /**
     * Image area within the view; it stays null until setRegionBounds runs.
     */
    private Rect clipBounds;

    /**
     * Renders the whole view in export mode to a bitmap of the view's size.
     * ThumbnailUtils.extractThumbnail then reduces it to the width and height of clipBounds, and
     * the result is scaled to the large square Dimens. Throws NullPointerException when
     * setRegionBounds has not been called.
     */
    public final Bitmap getExportedSegmentBitmap() {
        Bitmap exportBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        this.drawContent(new Canvas(exportBitmap), true);
        Rect bounds = this.clipBounds;
        if (bounds == null) {
            throw new NullPointerException();
        } else {
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(exportBitmap, bounds.width(), bounds.height(), 2);
            // Scaling is done with filtering off, so pixels are resized without smoothing.
            Bitmap scaled = Bitmap.createScaledBitmap(thumbnail, Dimens.companion.getLargeSquare().getWidth(), Dimens.companion.getLargeSquare().getHeight(), false);
            // createScaledBitmap returns its source when no scaling is needed
            if (scaled != thumbnail) {
                thumbnail.recycle();
            }
            Intrinsics.checkExpressionValueIsNotNull(scaled, "Bitmap.createScaledBitma\u2026o { thumbnail.recycle() }");
            return scaled;
        }
    }

    public final Bitmap getSegmentBitmap() {
        return this.segmentBitmap;
    }

    public final void setSegmentBitmap(Bitmap bitmap) {
        this.segmentBitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawContent(canvas, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()) {
            case 0:
                this.startStroke(x, y);
                break;
            case 1:
                this.finishStroke();
                break;
            case 2:
                this.extendStroke(x, y);
        }

        this.invalidate();
        return true;
    }

    private final void setCursorVisible(boolean visible) {
        this.cursorVisible = visible;
        this.invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any earlier hideTimer goes through dispose() and is dropped before a new one may be scheduled,
        // so only one is held.
        io.reactivex.disposables.Disposable timer = this.hideTimer;
        if (timer != null) {
            timer.dispose();
        }

        this.hideTimer = null;
        if (visibility == 0) {
            this.setCursorVisible(true);
            // Hide the center cursor again after a short delay
            this.hideTimer = DelayedScheduler.instance.scheduleAfter(1500L, TimeUnit.MILLISECONDS, (Function0)(new CursorHider(this)));
        } else {
            this.setCursorVisible(false);
        }

    }

    /**
     * Drops the bitmap and the whole stroke history. A stroke in progress is discarded as well,
     * because currentPath is replaced.
     */
    public final void clearSegment() {
        this.segmentBitmap = null;
        this.completedPaths.clear();
        this.currentPath = new Path();
        this.invalidate();
    }

    /**
     * Sets the paint width to the brush size and picks the transfer mode by brush class: Pen adds
     * color and Eraser clears where it draws. Any other BrushType subclass throws
     * NoWhenBranchMatchedException.
     */
    private final void applyBrush(BrushType brush) {
        Paint paint = this.brushPaint;
        paint.setStrokeWidth(brush.getSize());
        Xfermode xfermode;
        if (brush instanceof Pen) {
            xfermode = (Xfermode)BrushXfermodes.getAddMode();
        } else {
            if (!(brush instanceof Eraser)) {
                throw new NoWhenBranchMatchedException();
            }
            xfermode = (Xfermode)BrushXfermodes.getEraseMode();
        }
        paint.setXfermode(xfermode);
    }

    /**
     * Also applies to the stroke in progress, since drawContent draws currentPath with the current
     * brushType; completed strokes keep their own brush.
     */
    public final void setBrushType(BrushType brushType) {
        Intrinsics.checkParameterIsNotNull(brushType, "brushType");
        this.brushType = brushType;
        this.applyBrush(this.brushType);
        this.invalidate();
    }

    /**
     * Cancels any pending cursor hide and turns the centre cursor off without invalidating, since
     * onTouchEvent redraws after every event. The path start is shifted by verticalOffset, while
     * lastX and lastY keep the raw touch point.
     */
    private final void startStroke(float x, float y) {
        io.reactivex.disposables.Disposable timer = this.hideTimer;
        if (timer != null) {
            timer.dispose();
        }

        this.hideTimer = null;
        this.cursorVisible = false;
        this.currentPath.reset();
        this.currentPath.moveTo(x, (float)this.verticalOffset + y);
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Moves under 4 px on both axes are ignored. Each accepted move adds a quadratic curve that
     * uses the previous touch as control point and ends at the midpoint to the new touch, which
     * smooths the line. Example: previous (10, 20) and new (20, 30), with offset o, give control
     * (10, 20+o) and end (15, 25+o).
     */
    private final void extendStroke(float x, float y) {
        float dx = Math.abs(x - this.lastX);
        float dy = Math.abs(y - this.lastY);
        int threshold = 4;
        if (dx >= (float)threshold || dy >= (float)threshold) {
            this.currentPath.quadTo(this.lastX, this.lastY + (float)this.verticalOffset, (x + this.lastX) / (float)2, (this.lastY + y) / (float)2 + (float)this.verticalOffset);
            this.lastX = x;
            this.lastY = y;
        }

    }

    /**
     * Centres the image area inside the window region by splitting the size difference evenly.
     * Example: a 1080x1920 window and a 1080x1080 image give ex 0 and ey 420, so the rectangle is
     * (0, 420, 1080, 1500). Right and bottom are the window size minus the margin, so an odd pixel
     * lost to integer division stays inside the rectangle.
     */
    public final void setRegionBounds(Dimens imageRegion, Dimens windowRegion) {
        Intrinsics.checkParameterIsNotNull(imageRegion, "imageRegion");
        Intrinsics.checkParameterIsNotNull(windowRegion, "windowRegion");
        int ex = (windowRegion.getWidth() - imageRegion.getWidth()) / 2;
        int ey = (windowRegion.getHeight() - imageRegion.getHeight()) / 2;
        this.clipBounds = new Rect(ex, ey, windowRegion.getWidth() - ex, windowRegion.getHeight() - ey);
    }

    /**
     * Any pending timed hide is cancelled first, so the timer cannot later override the visibility
     * set here.
     */
    public final void setCursorVisibleImmediately(boolean visible) {
        io.reactivex.disposables.Disposable timer = this.hideTimer;
        if (timer != null) {
            timer.dispose();
        }

        this.hideTimer = null;
        this.setCursorVisible(visible);
    }

    /**
     * Closes the path with a straight line from the last curve midpoint to the last accepted
     * point. It then pushes a copy of the path with the brush in use. Finally it resets lastX and
     * lastY to -1, so the finger cursor disappears.
     */
    private final void finishStroke() {
        this.currentPath.lineTo(this.lastX, this.lastY + (float)this.verticalOffset);
        this.completedPaths.push(new LinePath(new Path(this.currentPath), this.brushType));
        this.currentPath = new Path();
        this.lastX = -1.0F;
        this.lastY = -1.0F;
    }

    /**
     * Nothing is drawn while x and y hold the -1 sentinel. Otherwise a filled dot marks the given
     * point, and a ring whose diameter equals the brush size is drawn verticalOffset away, where
     * the brush actually paints.
     */
    private final void drawCursor(Canvas canvas, float x, float y, BrushType brush) {
        if (x != -1.0F && y != -1.0F) {
            canvas.drawOval((float)(x - this.cursorRadius), (float)(y - this.cursorRadius), (float)(x + this.cursorRadius), (float)(y + this.cursorRadius), this.fillPaint);
            float half = brush.getSize() / (float)2;
            canvas.drawOval(x - half, (float)this.verticalOffset + y - half, x + half, (float)this.verticalOffset + y + half, this.strokePaint);
        }
    }

    private final void drawCenterCursor(Canvas canvas, boolean enabled, BrushType brush) {
        if (enabled) {
            // Subtracting verticalOffset from the centre y means that, once drawCursor adds it
            // back, the brush ring lands at the canvas centre.
            this.drawCursor(canvas, (float)(canvas.getWidth() / 2), (float)(canvas.getHeight() / 2) - (float)this.verticalOffset, brush);
        }
    }

    // Draws the path in five passes of shrinking width to soften its edge
    private final void drawFeatheredPath(Canvas canvas, Path path, Paint paint) {
        float baseWidth = paint.getStrokeWidth();
        int baseAlpha = paint.getAlpha();
        Xfermode baseXfermode = paint.getXfermode();
        // alphaStep is a fifth of the paint's alpha, rounded down.
        int alphaStep = (int)((float)baseAlpha * 0.2F);
        int remaining = 0;
        byte steps = 5;
        int i = 1;

        int stepAlpha;
        do {
            // Width shrinks from baseWidth + 24 at i = 1 down to baseWidth at i = 5.
            paint.setStrokeWidth(((float)1 - (float)i / (float)steps) * 30.0F + baseWidth);
            Xfermode mode = paint.getXfermode();
            // Add passes each use alphaStep. Erase passes use the running total before this pass,
            // so the narrower inner passes erase harder. Example: alpha 255 gives step 51; add
            // passes use 51 five times, and erase passes use 0, 51, 102, 153 and 204. A mode other
            // than the two shared ones throws InvalidParameterException.
            if (Intrinsics.areEqual(mode, BrushXfermodes.getAddMode())) {
                stepAlpha = alphaStep;
            } else {
                if (!Intrinsics.areEqual(mode, BrushXfermodes.getEraseMode())) {
                    throw new InvalidParameterException();
                }

                stepAlpha = remaining;
            }

            paint.setAlpha(stepAlpha);
            remaining += alphaStep;
            canvas.drawPath(path, paint);
        } while(i++ != 5);

        // Rounding can leave remaining below the base alpha. For example, 254 gives step 50 and
        // remaining 250, so one more pass at base width draws the missing 4 when adding, or the
        // full 254 when erasing.
        if (baseAlpha > remaining) {
            paint.setStrokeWidth(baseWidth);
            Xfermode mode = paint.getXfermode();
            if (Intrinsics.areEqual(mode, BrushXfermodes.getAddMode())) {
                stepAlpha = baseAlpha - remaining;
            } else {
                if (!Intrinsics.areEqual(mode, BrushXfermodes.getEraseMode())) {
                    throw new InvalidParameterException();
                }

                stepAlpha = baseAlpha;
            }

            paint.setAlpha(stepAlpha);
            canvas.drawPath(path, paint);
        }

        // Restores width, alpha and mode so the shared brushPaint is unchanged for the next
        // stroke.
        paint.setStrokeWidth(baseWidth);
        paint.setAlpha(baseAlpha);
        paint.setXfermode(baseXfermode);
    }

    private final void drawStroke(Canvas canvas, Path path, BrushType brush) {
        // A pen stroke first clears what lies under it, then adds its color
        if (brush instanceof Pen) {
            // applyBrush is called for the stroke width; the mode it sets is then overridden to
            // erase.
            this.applyBrush(brush);
            this.brushPaint.setXfermode((Xfermode)BrushXfermodes.getEraseMode());
            this.drawFeatheredPath(canvas, path, this.brushPaint);
        }

        // For an Eraser this one feathered erase is the whole stroke.
        this.applyBrush(brush);
        this.drawFeatheredPath(canvas, path, this.brushPaint);
    }

    /**
     * Shared by onDraw and export. The view alpha is raised to 1 while drawing and set back to 0.4
     * afterward. In export mode the bitmap tint and the brush color use the inactive color and
     * both cursors are skipped. Both paints are switched back to the active color before
     * returning, so the next on-screen draw is unaffected.
     */
    private final void drawContent(Canvas canvas, boolean inExportMode) {
        this.setAlpha(1.0F);
        Bitmap originalBm = this.segmentBitmap;
        Rect bounds = this.clipBounds;
        if (bounds != null && canvas != null) {
            // Everything drawn afterward, strokes included, is clipped to the image area once
            // bounds are known.
            canvas.clipRect(bounds);
        }

        if (inExportMode) {
            this.bitmapPaint.setColorFilter((ColorFilter)this.inactiveFilter);
            this.brushPaint.setColor(-1);
        }

        if (originalBm != null && bounds != null && canvas != null) {
            // A null source rectangle draws the whole bitmap, scaled into clipBounds.
            canvas.drawBitmap(originalBm, (Rect)null, bounds, this.bitmapPaint);
        }

        // Stack iteration starts at the bottom, so strokes replay in drawing order, and later
        // erasing covers earlier painting.
        Iterator<LinePath> iterator = this.completedPaths.iterator();

        while(iterator.hasNext()) {
            LinePath linePath = iterator.next();
            Path path = linePath.getPath();
            BrushType brush = linePath.getBrushType();
            if (canvas != null) {
                this.drawStroke(canvas, path, brush);
            }
        }

        if (canvas != null) {
            this.drawStroke(canvas, this.currentPath, this.brushType);
        }

        this.bitmapPaint.setColorFilter((ColorFilter)this.activeFilter);
        this.brushPaint.setColor(this.activeColor);
        if (!inExportMode) {
            if (canvas != null) {
                this.drawCursor(canvas, this.lastX, this.lastY, this.brushType);
            }

            if (canvas != null) {
                this.drawCenterCursor(canvas, this.cursorVisible, this.brushType);
            }
        }

        this.setAlpha(0.4F);
    }

    /**
     * Sets up the dot and ring paints, the two tint filters and the round-capped brush paint. The
     * view starts with the default pen, an empty history and no active stroke.
     */
    public BrushSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.verticalOffset = DimensionUtils.dpToPx(-50);
        this.cursorRadius = DimensionUtils.dpToPx(5);
        Paint fill = new Paint();
        fill.setDither(true);
        fill.setAntiAlias(true);
        fill.setColor(-1);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        Paint outline = new Paint();
        outline.setDither(true);
        outline.setAntiAlias(true);
        outline.setColor(-1);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth((float)DimensionUtils.dpToPx(2));
        this.strokePaint = outline;
        this.activeColor = -65536;
        this.activeFilter = new PorterDuffColorFilter(this.activeColor, PorterDuff.Mode.SRC_IN);
        this.inactiveFilter = new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
        Paint tint = new Paint();
        tint.setDither(true);
        tint.setAntiAlias(true);
        tint.setColorFilter((ColorFilter)this.activeFilter);
        this.bitmapPaint = tint;
        Paint brush = new Paint();
        brush.setDither(true);
        brush.setAntiAlias(true);
        brush.setColor(this.activeColor);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint = brush;
        this.brushType = BrushType.Companion.getPen();
        this.currentPath = new Path();
        this.completedPaths = new Stack<>();
        this.lastX = -1.0F;
        this.lastY = -1.0F;
        this.setLayerType(2, (Paint)null);
    }

    public BrushSegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Static entry point that lets CursorHider reach the private cursor setter.
     */
    public static final void applyCursorVisible(BrushSegmentView view, boolean visible) {
        view.setCursorVisible(visible);
    }

    /**
     * Immutable record of one finished stroke and its brush. finishStroke passes in a copy of
     * currentPath, so later edits to the live path do not reach it.
     */
    public static final class LinePath {
        private final Path path;
        private final BrushType brushType;

        @Override
        public String toString() {
            return "LinePath(drawPath=" + this.path + ", brushType=" + this.brushType + ")";
        }

        @Override
        public int hashCode() {
            Path path = this.path;
            int result = (path != null ? path.hashCode() : 0) * 31;
            BrushType brush = this.brushType;
            return result + (brush != null ? brush.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LinePath) {
                    BrushSegmentView.LinePath linePath = (BrushSegmentView.LinePath)other;
                    if (Intrinsics.areEqual(this.path, linePath.path) && Intrinsics.areEqual(this.brushType, linePath.brushType)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final Path getPath() {
            return this.path;
        }

        public final BrushType getBrushType() {
            return this.brushType;
        }

        public LinePath(Path path, BrushType brushType) {
            Intrinsics.checkParameterIsNotNull(path, "drawPath");
            Intrinsics.checkParameterIsNotNull(brushType, "brushType");
            this.path = path;
            this.brushType = brushType;
        }
    }
}
