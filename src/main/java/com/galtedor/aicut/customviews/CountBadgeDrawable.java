/*
 * Drawable that paints a filled circle and a count label above it, both in one color, anchored on
 * the top-left corner of its bounds. Callers store the number with setCount and the shared color
 * with setColor, and draw reads both on each pass.
 */
package com.galtedor.aicut.customviews;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class CountBadgeDrawable extends android.graphics.drawable.Drawable {
   private int count;

    private final int radius;

    private final android.graphics.Paint circlePaint;

    private final android.graphics.Paint textPaint;

    private final android.graphics.Rect textBounds;

    public final void setColor(int color) {
        this.circlePaint.setColor(color);
        this.textPaint.setColor(color);
    }

    public final void setCount(int count) {
        this.count = count;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // Logs the current bounds at debug level on every draw.
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("bounds: ").append(getBounds());
        timber.log.Timber.d(logBuilder.toString());
        String countText = String.valueOf(count);
        // The circle's center is the top-left corner of the bounds, so three quarters of it fall
        // outside the bounds rectangle.
        canvas.drawCircle(getBounds().left, getBounds().top, ((float)this.radius), this.circlePaint);
        // Measures into the reused textBounds rect, so no Rect is allocated per draw.
        textPaint.getTextBounds(countText, 0, countText.length(), textBounds);
        // Text is centered horizontally on the left edge and its baseline sits two radii above the
        // top: with radius 10, bounds at (40, 50) and text 12 px wide, it starts at x = 34, y =
        // 30.
        canvas.drawText(countText, getBounds().left - (((float)this.textBounds.width()) * 0.5F), getBounds().top - ((float)this.radius) * 2, textPaint);
    }

    @Override
    public int getOpacity() {
        return android.graphics.PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(android.graphics.ColorFilter colorFilter) {
    }

    public CountBadgeDrawable(int radius, int textSize, int color) {
        this.radius = radius;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle edge and the glyphs.
        this.circlePaint = new Paint(1);
        this.textPaint = new Paint(1);
        this.textBounds = new Rect();
        this.circlePaint.setColor(color);
        this.textPaint.setColor(color);
        this.textPaint.setTextSize(((float)textSize));
    }
}
