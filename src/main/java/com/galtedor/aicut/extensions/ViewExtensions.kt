package com.galtedor.aicut.extensions

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/**
 * [View]: [View.addLayoutChangeListener]: layout update를 한 번 받을 때마다 바로 제거하는 [View.OnLayoutChangeListener]의 wrapper
 */
fun View.addLayoutChangeListener(action: View.OnLayoutChangeListener) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            l: Int, t: Int, r: Int, b: Int,
            oldL: Int, oldT: Int, oldR: Int, oldB: Int
        ) {
            // Removed before running the action, so it runs once even if the action triggers
            // another layout.
            removeOnLayoutChangeListener(this)
            action.onLayoutChange(view, l, t, r, b, oldL, oldT, oldR, oldB)
        }}
    )
}

/**
 * Extension for View to find the containing Activity.
 */
fun View.findActivity(): androidx.fragment.app.FragmentActivity? {
    // Walks the ContextWrapper chain, because a view's context may wrap the Activity.
    var context = context

    while (context is ContextWrapper) {
        if (context is androidx.fragment.app.FragmentActivity) {
            return context
        }
        context = context.baseContext
    }

    // Returned when no wrapper in the chain is a androidx.fragment.app.FragmentActivity.
    return null
}

fun View.setLeftMargin(leftMargin: Int): Unit {
    // Throws ClassCastException unless the parent gives MarginLayoutParams.
    val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
    layoutParams.leftMargin = leftMargin
    // Setting the params again makes the margin change take effect.
    setLayoutParams(layoutParams)
}

/**
 * This many dp in pixels at the device density.
 */
fun Int.dp(): Int = DimensionUtils.dpToPx(this)
