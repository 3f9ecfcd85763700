/*
 * Blurs or clears a TextView's glyphs through its paint's mask filter, and hides views with no
 * text.
 */
package ru.calvovel.android.commons.extensions

import android.view.View
import android.graphics.BlurMaskFilter
import android.widget.TextView
import androidx.annotation.VisibleForTesting

fun TextView.blur() {
    // The radius scales with text size: 48px text blurs with radius 12.
    val radius = textSize / 4
    paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    invalidate()
}

fun TextView.unBlur() {
    paint.maskFilter = null
    invalidate()
}

@VisibleForTesting()
fun TextView.checkBlur(isBlur: Boolean): Boolean {
    // True when the paint matches the requested state: a BlurMaskFilter present for true, absent
    // for false.
    return (isBlur xor (paint.maskFilter !is BlurMaskFilter))
}

fun TextView?.setTextOrGone(value: CharSequence?) {
    this?.goneIf(value.isNullOrEmpty())
    this?.text = value
}

fun TextView?.getTextOrGone(): CharSequence? {
    return this?.text
}

/** Hides the view, taking no space, when the condition holds, and shows it otherwise. */
fun View.goneIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}
