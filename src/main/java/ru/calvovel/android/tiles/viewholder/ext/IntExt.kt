/*
 * Percent helpers in which a zero base gives 0 instead of dividing, so 3.percentStringOf(4) gives
 * "75%" and 5.percentStringOf(0) gives "0%".
 */
package ru.calvovel.android.tiles.viewholder.ext

import kotlin.math.roundToInt

fun Int.fractionOf(value: Int) = if (value == 0) 0f else toFloat() / value

fun Int.toPercentString(baseValue: Int, delimiter: String = "", postfix: String = "%") =
    "${fractionOf(baseValue).times(100).roundToInt()}$delimiter$postfix"

fun Int.percentStringOf(value: Int) = toPercentString(value, "", "%")
