/*
 * Gives each grid cell insets so that all spanCount cells in a row come out equally wide while
 * keeping a spacing-wide gap between neighbours and no gap at the outer edges. Only the item's
 * layout position picks the case: the first row gets no top inset, the first and last columns put
 * the whole offset inward, and inner columns split spacing.
 */
package com.galtedor.aicut.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler view용 spacing ItemDecoration
 */
class GridSpacingItemDecoration(
    private val spacing: Int,
    private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCountInHorizontal = spanCount
        // Cell width after sharing spanCount - 1 gaps; e.g. width 300, spacing 12, 3 spans: (300 -
        // 24) / 3 = 92.
        val widthDivider = ((parent.width.toFloat() - spacing.toFloat() * (itemCountInHorizontal - 1)) / itemCountInHorizontal).toInt()
        // Inset each cell loses from its equal share: 300 / 3 - 92 = 8.
        val offset = (parent.width / itemCountInHorizontal) - widthDivider

        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        if (position < itemCountInHorizontal) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }

        if (position % itemCountInHorizontal == 0) {
            outRect.left = 0
            outRect.right = offset
        } else if ((position + 1) % itemCountInHorizontal == 0) {
            outRect.right = 0
            outRect.left = offset
        } else if (position % itemCountInHorizontal == 1) {
            // The second column, right of the left edge; taken from the position alone, so a
            // cell measured by itself gets the same insets.
            outRect.left = spacing - offset
            // With three spans this middle column gets 12 - 8 = 4 on both sides, so each gap is 8
            // + 4 = 12.
            if ((position + 2) % itemCountInHorizontal == 0) {
                outRect.right = spacing - offset
            } else {
                outRect.right = spacing / 2
            }
        } else if ((position + 2) % itemCountInHorizontal == 0) {
            outRect.left = spacing / 2
            outRect.right = spacing - offset
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }

        outRect.bottom = 0
    }
}
