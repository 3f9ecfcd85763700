/*
 * Adds a view's margins to its measured height or width, counting no margin when its layout params
 * are not MarginLayoutParams.
 */
package ru.calvovel.android.book.ui.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat

fun View.getMeasuredHeightWithMargings(): Int {
    var res = measuredHeight
    // For example, a measured height of 100 with a top margin of 8 and a bottom margin of 4 gives
    // 112.
    res += (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    res += (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    return res
}

fun View.getMeasuredWidthWithMargings(): Int {
    var res = measuredWidth
    // Start and end margins are used instead of left and right, so right-to-left layouts give the
    // correct sum, and the compat helper resolves them on older API levels.
    res += (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
    res += (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
    return res
}

/** The same sizes for a child view, as its parent's layout code calls them. */
@JvmName("measuredHeightWithMargingsOf")
fun getMeasuredHeightWithMargings(view: View): Int = view.getMeasuredHeightWithMargings()

/**
 * Renamed on the JVM because the extension above compiles to a static method with the same name
 * and View parameter.
 */
@JvmName("measuredWidthWithMargingsOf")
fun getMeasuredWidthWithMargings(view: View): Int = view.getMeasuredWidthWithMargings()
