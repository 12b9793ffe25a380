/*
 * Moves a view by setting its left and top margins to an IntXY's x and y values.
 */
package com.galtedor.aicut.ui.editor

import android.view.View
import android.view.ViewGroup
import com.galtedor.aicut.customtypes.IntXY

/**
 * view의 left/top margin을 주어진 offset으로 맞춤.
 */
internal object OffsetMarginApplier: (View, IntXY) -> Unit {
    override fun invoke(view: View, offsetValue: IntXY) = applyOffsetMargins(view, offsetValue)

    fun applyOffsetMargins(bottomSheet: View, actualOffset: IntXY) {
        bottomSheet
                .layoutParams
                .let { it as ViewGroup.MarginLayoutParams }
                .apply {
                    leftMargin = actualOffset.xValue
                    topMargin = actualOffset.yValue
                }
                .let { bottomSheet.layoutParams = it }
    }
}
