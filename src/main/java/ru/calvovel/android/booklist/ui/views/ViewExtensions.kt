/*
 * Adds a view's top and bottom, or start and end, margins to its measured size; when the layout
 * params are not MarginLayoutParams, those margins count as 0.
 */
package ru.calvovel.android.booklist.ui.views

import android.view.View
import android.view.ViewGroup

fun View.getMeasuredHeightWithMargings(): Int {
    return measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        ?: 0)
}

fun View.getMeasuredWidthWithMargings(): Int {
    return measuredWidth + ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
        ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
        ?: 0)
}
