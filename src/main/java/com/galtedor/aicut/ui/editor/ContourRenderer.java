/*
 * Turns a bitmap's alpha channel into two contour bitmaps at a target size. extractContours reads
 * every pixel's alpha and keeps pixels in a middle alpha band. It also takes pixels on a frame one
 * pixel in from the border and splits them into opaque and non-opaque halves. These sets are
 * scaled by EdgePixelScaler and reduced to their largest component by LargestComponentFinder, then
 * drawn by MaskBitmapRenderer. The private geometry helpers and maxSegmentLength are reachable
 * outside the instance only through the static forwarding methods at the end.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import com.galtedor.aicut.R;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;
import com.galtedor.aicut.extensions.DimensionUtils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Extracts the contours from a bitmap and its mask.
 */
public final class ContourRenderer {
    /**
     * This is 60 dp converted to pixels. It is the longest pair distance buildSortedEdges keeps as
     * an edge.
     */
    private final int maxSegmentLength = DimensionUtils.dpToPx(60);

    public final Pair<Bitmap, Bitmap> extractContours(Context context, Bitmap source, Dimens targetSize) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(targetSize, "targetSize");

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();
        // getPixels fills the array row by row with a stride of sourceWidth, so index = y * width
        // + x.
        int[] imagePixels = new int[sourceWidth * sourceHeight];
        source.getPixels(imagePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        Timber.d("Pixel Count : " + imagePixels.length);

        List<Pair<Integer, Integer>> indexedAlphas = new ArrayList<>(imagePixels.length);
        int index = 0;
        for (int pixel : imagePixels) {
            indexedAlphas.add(new Pair<>(index, Color.alpha(pixel)));
            index++;
        }

        List<Pair<IntXY, Integer>> indexedPixels = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(indexedAlphas, 10));
        for (Pair<Integer, Integer> it : indexedAlphas) {
            int idx = it.getFirst().intValue();
            int alpha = it.getSecond().intValue();
            // The flat index is turned back into coordinates. For example, with width 100, index
            // 250 gives x = 250 % 100 = 50 and y = 250 / 100 = 2.
            indexedPixels.add(new Pair<>(new IntXY(idx % sourceWidth, idx / sourceWidth), alpha));
        }

        // Pixels whose alpha lies in the mask band
        List<Pair<IntXY, Integer>> maskValues = new ArrayList<>();
        for (Pair<IntXY, Integer> it : indexedPixels) {
            int alpha = it.getSecond().intValue();
            // Both bounds are inclusive, so alphas 103 and 152 are kept while 102 and 153 are not.
            if (103 <= alpha && alpha <= 152) {
                maskValues.add(it);
            }
        }

        // Pixels on the frame one pixel inside the image border
        List<Pair<IntXY, Integer>> edgePixels = new ArrayList<>();
        for (Pair<IntXY, Integer> it : indexedPixels) {
            IntXY point = it.getFirst();
            // The frame is the columns x = 1 and x = width - 2 and the rows y = 1 and y = height -
            // 2. For example, width 10 gives columns 1 and 8. Full rows and columns are taken, so
            // each corner of the frame matches twice in the condition but is added once.
            if (point.getXValue() == 1 || point.getXValue() == sourceWidth - 1 - 1
                    || point.getYValue() == 1 || point.getYValue() == sourceHeight - 1 - 1) {
                edgePixels.add(it);
            }
        }

        List<Pair<IntXY, Integer>> opaqueEdges = new ArrayList<>();
        for (Pair<IntXY, Integer> it : edgePixels) {
            // The split at 128 puts every frame pixel in exactly one of opaqueEdges (above 128) or
            // invertedMaskVal (128 or less).
            if (it.getSecond().intValue() > 128) {
                opaqueEdges.add(it);
            }
        }

        List<Pair<IntXY, Integer>> invertedMaskVal = new ArrayList<>();
        for (Pair<IntXY, Integer> it : edgePixels) {
            if (it.getSecond().intValue() <= 128) {
                invertedMaskVal.add(it);
            }
        }

        EdgePixelScaler edgePixelScaler = new EdgePixelScaler(targetWidth, sourceWidth, targetHeight, sourceHeight);
        LargestComponentFinder largestComponentFinder = new LargestComponentFinder(this, targetWidth, targetHeight);
        // Three candidate sets are built: the mask band plus the opaque frame, the band plus the
        // non-opaque frame, and the band alone. CollectionsKt.plus concatenates lists, so a frame
        // pixel whose alpha is in the band appears twice before scaling.
        List<IntXY> largestMask = largestComponentFinder.invoke(
                edgePixelScaler.scalePixels(CollectionsKt.plus(maskValues, opaqueEdges)));
        List<IntXY> largestInvertedMask = largestComponentFinder.invoke(
                edgePixelScaler.scalePixels(CollectionsKt.plus(maskValues, invertedMaskVal)));
        List<IntXY> finalMask = largestComponentFinder.invoke(edgePixelScaler.scalePixels(maskValues));
        MaskBitmapRenderer maskBitmapRenderer = new MaskBitmapRenderer(this, context, targetWidth, targetHeight);

        // The mask contour is only kept when it touches the largest mask component
        if (largestMask != null && finalMask != null) {
            // contains does a linear search on the list, so this check costs up to the product of
            // both sizes.
            boolean overlaps = false;
            for (IntXY point : finalMask) {
                if (largestMask.contains(point)) {
                    overlaps = true;
                    break;
                }
            }
            if (!overlaps) {
                finalMask = null;
            }
        } else {
            finalMask = null;
        }

        // render$default with mask 2 renders largestMask with its second argument left at its
        // default. The second bitmap combines the inverted-mask component with finalMask, which is
        // null unless it overlapped largestMask above.
        return new Pair<>(MaskBitmapRenderer.render$default(maskBitmapRenderer, largestMask, null, 2, null),
                maskBitmapRenderer.invoke(largestInvertedMask, finalMask));
    }

    // 유클라디안 거리 구하기
    private final float distance(int x, int y) {
        // For example, (3, 4) gives sqrt(9 + 16) = 5.
        return (float)Math.sqrt(Math.pow((double)x, 2.0D) + Math.pow((double)y, 2.0D));
    }

    /**
     * Pairs of points that are at most maxSegmentLength apart, sorted with PairValueComparator.
     */
    private final List<Pair<Pair<IntXY, IntXY>, Float>> buildSortedEdges(List<IntXY> points) {
        // Each unordered pair i < j is tested once, so n points cost n(n-1)/2 distance checks.
        List<Pair<Pair<IntXY, IntXY>, Float>> edges = new ArrayList<>();

        // The outer loop stops before the last index because no later point is left to pair with
        // it. An empty or one-point list yields no edges.
        int last = points.size() - 1;
        for (int i = 0; i < last; ++i) {
            int size = points.size();
            for (int j = i + 1; j < size; ++j) {
                IntXY p1 = points.get(i);
                IntXY p2 = points.get(j);
                float d = distance(p2.getXValue() - p1.getXValue(), p2.getYValue() - p1.getYValue());
                // The bound is inclusive, so a pair exactly maxSegmentLength apart is kept.
                if (d <= (float)maxSegmentLength) {
                    edges.add(new Pair<>(new Pair<>(p1, p2), d));
                }
            }
        }

        if (edges.size() > 1) {
            // The order set by PairValueComparator is the order groupIntoChains scans, so it
            // decides which usable edge is taken first.
            CollectionsKt.sortWith(edges, new PairValueComparator());
        }

        return edges;
    }

    /**
     * Links points into chains, growing each chain at either end along the first usable edge.
     */
    private final List<List<IntXY>> groupIntoChains(List<IntXY> points, List<Pair<Pair<IntXY, IntXY>, Float>> sortedEdges) {
        List<List<IntXY>> chains = new ArrayList<>();
        // The predicate reads the live chains list, so chains added during this loop count at
        // once.
        PixelInComponentsPredicate pixelInChainPredicate = new PixelInComponentsPredicate(chains);

        nextPoint:
        for (IntXY start : points) {
            // A point already placed in a finished chain does not seed a new chain.
            if (pixelInChainPredicate.isInAnyComponent(start)) {
                continue;
            }

            // The chain grows from two ends, start and end, which both begin at the seed point.
            List<IntXY> chain = new ArrayList<>();
            IntXY end = start;

            while (true) {
                // The edges touching each current end are gathered fresh on every step, because
                // start and end move as the chain grows.
                List<Pair<Pair<IntXY, IntXY>, Float>> startEdges = new ArrayList<>();
                for (Pair<Pair<IntXY, IntXY>, Float> edge : sortedEdges) {
                    Pair<IntXY, IntXY> ends = edge.getFirst();
                    if (Intrinsics.areEqual(ends.getFirst(), start) || Intrinsics.areEqual(ends.getSecond(), start)) {
                        startEdges.add(edge);
                    }
                }

                List<Pair<Pair<IntXY, IntXY>, Float>> endEdges = new ArrayList<>();
                for (Pair<Pair<IntXY, IntXY>, Float> edge : sortedEdges) {
                    Pair<IntXY, IntXY> ends = edge.getFirst();
                    if (Intrinsics.areEqual(ends.getFirst(), end) || Intrinsics.areEqual(ends.getSecond(), end)) {
                        endEdges.add(edge);
                    }
                }

                Pair<Pair<IntXY, IntXY>, Float> finalStartEdges = null;
                // Only the first edge, in sorted order, whose far point is in no finished chain
                // and not already in this chain is taken.
                for (Pair<Pair<IntXY, IntXY>, Float> edge : startEdges) {
                    Pair<IntXY, IntXY> ends = edge.getFirst();
                    IntXY other = ends.getFirst();
                    if (Intrinsics.areEqual(other, start)) {
                        other = ends.getSecond();
                    }
                    if (!pixelInChainPredicate.isInAnyComponent(other) && !chain.contains(other)) {
                        finalStartEdges = edge;
                        break;
                    }
                }

                Pair<Pair<IntXY, IntXY>, Float> finalEndEdges = null;
                for (Pair<Pair<IntXY, IntXY>, Float> edge : endEdges) {
                    Pair<IntXY, IntXY> ends = edge.getFirst();
                    IntXY other = ends.getFirst();
                    if (Intrinsics.areEqual(other, end)) {
                        other = ends.getSecond();
                    }
                    if (!pixelInChainPredicate.isInAnyComponent(other) && !chain.contains(other)) {
                        finalEndEdges = edge;
                        break;
                    }
                }

                // When neither end can grow, the chain is complete. It is recorded and the outer
                // loop moves on to the next point.
                if (finalStartEdges == null && finalEndEdges == null) {
                    chains.add(chain);
                    continue nextPoint;
                }

                boolean chooseStart;
                if (finalStartEdges == null) {
                    chooseStart = false;
                } else if (finalEndEdges == null) {
                    chooseStart = true;
                } else {
                    // When both ends can grow, the shorter edge wins. For example, 8.0 at start
                    // against 12.0 at end picks start. On equal lengths the strict < picks the
                    // end.
                    chooseStart = finalStartEdges.component2().floatValue() < finalEndEdges.component2().floatValue();
                }

                Pair<IntXY, IntXY> nextEdge = null;
                if (chooseStart) {
                    if (finalStartEdges != null) {
                        nextEdge = finalStartEdges.component1();
                    }
                } else if (finalEndEdges != null) {
                    nextEdge = finalEndEdges.component1();
                }

                if (nextEdge == null) {
                    break;
                }

                IntXY next = nextEdge.getFirst();
                IntXY n2 = nextEdge.getSecond();
                // The edge's point that is not the current end is the new point.
                if (Intrinsics.areEqual(next, chooseStart ? start : end)) {
                    next = n2;
                }

                if (chooseStart) {
                    // New start points are put at the front, so the list stays ordered from start
                    // to end.
                    chain.add(0, next);
                    start = next;
                    continue;
                }

                chain.add(next);
                end = next;
            }

            // Only the break above leads here. A completed chain leaves through continue nextPoint
            // instead.
            throw new NullPointerException("Wrong logic");
        }

        return chains;
    }

    /***
     * Render dashed line from set of points
     * @param points set of points that belongs to roi
     * @param dims size of the rendered bitmap
     */
    private final Bitmap renderDashedPath(Context context, List<IntXY> points, Dimens dims, List<IntXY> largestComp) {
        // SRC_IN tints every drawn pixel with the white0 colour. The dash pattern is 6 dp on and 4
        // dp off, with a 1.5 dp stroke.
        Paint maskPaint = new Paint();
        maskPaint.setColorFilter(new PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.white0), PorterDuff.Mode.SRC_IN));
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setPathEffect(new DashPathEffect(new float[]{DimensionUtils.dpToPxFloat(6.0F),
                DimensionUtils.dpToPxFloat(4.0F)}, 0.0F));
        maskPaint.setStrokeWidth(DimensionUtils.dpToPxFloat(1.5F));
        // The new ARGB_8888 bitmap starts fully transparent, so only the dashed path shows.
        Bitmap targetBitmap = Bitmap.createBitmap(dims.getWidth(), dims.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        Canvas canvas = new Canvas(targetBitmap);
        ComponentPathBuilder builder = new ComponentPathBuilder(this, path);

        // With null or empty points the path stays empty, and a blank bitmap is returned.
        if (points != null && !points.isEmpty()) {
            builder.buildPath(points);

            if (largestComp != null && !largestComp.isEmpty()) {
                // largestComp is traced as a second outline only when it shares no point with
                // points.
                boolean overlaps = false;
                for (IntXY point : points) {
                    if (largestComp.contains(point)) {
                        overlaps = true;
                        break;
                    }
                }
                if (!overlaps) {
                    builder.buildPath(largestComp);
                }
            }
        }

        // All outlines built into the path are drawn in a single call with the same dashed paint.
        canvas.drawPath(path, maskPaint);
        Intrinsics.checkExpressionValueIsNotNull(targetBitmap, "targetBitmap");
        return targetBitmap;
    }

    private final List<IntXY> findNearbyPoints(List<IntXY> points) {
        List<IntXY> nearPoints = new ArrayList<>();
        // 11 dp converted to pixels is the nearness radius. It is compared strictly, so a point
        // exactly that far away is not near.
        int distance = DimensionUtils.dpToPx(11);
        int i = 0;

        for(int size = points.size(); i < size; ++i) {
            IntXY point = points.get(i);
            // A point already marked as near does not collect neighbours of its own. A point near
            // several earlier points can still be added more than once.
            if(!nearPoints.contains(point)) {
                int j = i + 1;

                for(int count = points.size(); j < count; ++j) {
                    IntXY secondPoint = points.get(j);
                    if((float)distance > distance(secondPoint.getXValue() - point.getXValue(), secondPoint
                            .getYValue() - point.getYValue())) {
                        nearPoints.add(secondPoint);
                    }
                }
            }
        }

        return nearPoints;
    }

    /**
     * Forwards to the private member; each static method below does the same for one private
     * helper, taking the renderer as its first argument.
     */
    public static final int getMaxSegmentLength(ContourRenderer renderer) {
        return renderer.maxSegmentLength;
    }

    public static final List groupIntoChains(ContourRenderer renderer, List points, List sortedEdges) {
        return renderer.groupIntoChains(points, sortedEdges);
    }

    public static final List buildSortedEdges(ContourRenderer renderer, List points) {
        return renderer.buildSortedEdges(points);
    }

    public static final Bitmap renderDashedPath(ContourRenderer renderer, Context context, List points, Dimens dims, List
            largestComp) {
        return renderer.renderDashedPath(context, points, dims, largestComp);
    }

    public static final List findNearbyPoints(ContourRenderer renderer, List points) {
        return renderer.findNearbyPoints(points);
    }

    public static final float distanceOf(ContourRenderer renderer, int x, int y) {
        return renderer.distance(x, y);
    }

}
