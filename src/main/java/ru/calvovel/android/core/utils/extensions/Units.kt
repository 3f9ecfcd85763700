@file:JvmName("UnitsKt")

package ru.calvovel.android.core.utils.extensions

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/** Density-independent pixels to whole pixels, by the density of the given (or system) resources. */
fun Float.dpToPx(resources: Resources = Resources.getSystem()): Int =
    dpToPxExactly(resources).roundToInt()

fun Int.dpToPx(resources: Resources = Resources.getSystem()): Int = toFloat().dpToPx(resources)

/** Density-independent pixels to pixels, unrounded. */
fun Float.dpToPxExactly(resources: Resources = Resources.getSystem()): Float =
    this * resources.displayMetrics.density

fun Int.dpToPxExactly(resources: Resources = Resources.getSystem()): Float = toFloat().dpToPxExactly(resources)

/** The same conversion with the value as an argument, for callers that hold no receiver. */
@JvmName("dpToPxOf")
fun dpToPx(dp: Float, resources: Resources = Resources.getSystem()): Int = dp.dpToPx(resources)

@JvmName("dpToPxOfInt")
fun dpToPx(dp: Int, resources: Resources = Resources.getSystem()): Int = dp.dpToPx(resources)

/** Scale-independent pixels to pixels, unrounded, by the font scale of the given (or system) resources. */
fun spToPxExactly(sp: Int, resources: Resources = Resources.getSystem()): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)
