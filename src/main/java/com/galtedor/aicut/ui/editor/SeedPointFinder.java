/*
 * Picks the 6x6 grid cell of a segment thumbnail that carries the most alpha weight, skipping any
 * cells the caller lists as already occupied. One pass over the pixels fills the cell sums and
 * also records the bounding box of non-transparent pixels, whose center drives the tie-break; a
 * second pass over the 36 cells chooses the winner. With invertAlpha set, the transparent area is
 * weighed instead.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.galtedor.aicut.customtypes.IntXY;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeedPointFinder {
   /**
    * Euclidean distance between two cell coordinates, for example (0,0) to (3,4) gives 5; it is
    * used only for the tie-break.
    */
   private final float distance(IntXY first, IntXY second) {
      float squaredX = (float)Math.pow((double)(float)(first.getXValue() - second.getXValue()), (double)2);
      float squaredY = (float)Math.pow((double)(float)(first.getYValue() - second.getYValue()), (double)2);
      return (float)Math.sqrt((double)(squaredX + squaredY));
   }

   // Splits the thumbnail into a 6x6 grid, sums the alpha of every cell and returns the free cell
   // with the highest sum; on ties the cell nearer to the center of the visible content wins.
   public final IntXY findSeedPoint(Bitmap segmentThumbnail, boolean invertAlpha, IntXY... alreadyOccupied) {
      Intrinsics.checkParameterIsNotNull(segmentThumbnail, "segmentThumbnail");
      Intrinsics.checkParameterIsNotNull(alreadyOccupied, "alreadyOccupied");
      long[][] cells = new long[6][];
      for (int row = 0; row < cells.length; ++row) {
         cells[row] = new long[6];
      }

      float cellWidth = (float)segmentThumbnail.getWidth() / (float)6;
      float cellHeight = (float)segmentThumbnail.getHeight() / (float)6;
      // minX, minY, maxX, maxY of the pixels with a non-zero alpha
      int[] bounds = new int[]{segmentThumbnail.getWidth(), segmentThumbnail.getHeight(), 0, 0};
      int[] pixels = new int[segmentThumbnail.getWidth() * segmentThumbnail.getHeight()];
      segmentThumbnail.getPixels(pixels, 0, segmentThumbnail.getWidth(), 0, 0, segmentThumbnail.getWidth(), segmentThumbnail.getHeight());
      int pixelCount = segmentThumbnail.getWidth() * segmentThumbnail.getHeight();

      // The index walks the pixel array row by row. On a 120x60 thumbnail the cells are 20x10
      // pixels, and index 385 gives x 25 and y 3, which is counted into cell (1, 0).
      for (int index = 0; index < pixelCount; ++index) {
         int x = index % segmentThumbnail.getWidth();
         int y = (int)(float)Math.floor((double)((float)index / (float)segmentThumbnail.getWidth()));
         int alpha = Color.alpha(pixels[index]);
         if (invertAlpha) {
            alpha = 255 - alpha;
         }

         if (alpha < 0) {
            throw new IllegalArgumentException();
         }

         int cellX = (int)(float)Math.floor((double)((float)x / cellWidth));
         int cellY = (int)(float)Math.floor((double)((float)y / cellHeight));
         // The array is indexed column first, so cells[cellX] holds one grid column, and the
         // result is IntXY(column, row).
         cells[cellX][cellY] += (long)alpha;
         if (alpha > 0) {
            if (x < bounds[0]) {
               bounds[0] = x;
            }

            if (y < bounds[1]) {
               bounds[1] = y;
            }

            if (x > bounds[2]) {
               bounds[2] = x;
            }

            if (y > bounds[3]) {
               bounds[3] = y;
            }
         }
      }

      // If no pixel has non-zero alpha, the bounds keep their starting values and the center
      // becomes (width/2, height/2).
      IntXY center = new IntXY((bounds[0] + bounds[2]) / 2, (bounds[1] + bounds[3]) / 2);
      IntXY seedCell = new IntXY((int)(float)Math.floor((double)((float)center.getXValue() / cellWidth)), (int)(float)Math.floor((double)((float)center.getYValue() / cellHeight)));
      IntXY best = new IntXY(0, 0);
      float bestDistance = 0.0F;
      long bestValue = 0L;

      for (int cellX = 0; cellX < cells.length; ++cellX) {
         for (int cellY = 0; cellY < cells[cellX].length; ++cellY) {
            long cellValue = cells[cellX][cellY];
            IntXY candidate = new IntXY(cellX, cellY);
            float distance = this.distance(candidate, seedCell);
            // A candidate wins with a strictly larger sum, or with an equal sum at a smaller
            // distance than the current best. Because bestValue starts at 0, a cell whose sum is 0
            // never wins, and the result stays (0,0) when no free cell has any weight.
            if (!ArraysKt.contains(alreadyOccupied, candidate) && (bestValue < cellValue || bestValue == cellValue && distance < bestDistance)) {
               best = candidate;
               bestValue = cellValue;
               bestDistance = distance;
            }
         }
      }

      return best;
   }
}
