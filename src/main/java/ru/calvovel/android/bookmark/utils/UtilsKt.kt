/*
 * Computes a reading percentage rounded to one decimal place, returning 0 for a zero total so no
 * division by zero happens.
 */
package ru.calvovel.android.bookmark.utils

import java.util.Locale

const val WEBTOON_AUTO_TAG = "WEBTOON_AUTO_TAG"
const val HUNDRED_PERCENT = 100

fun calculatePercent(currentNumber: Int, allNumbers: Int): Float {
    if (allNumbers == 0) return 0f
    return (currentNumber.toFloat() / allNumbers * HUNDRED_PERCENT)
        .formatFloatByDecimalCount(1)
}

fun Float.formatFloatByDecimalCount(countDecimals: Int): Float {
    // Builds "%.1f" for one decimal; the comma swap lets toFloat parse locales that write a
    // decimal comma, e.g. 3 of 7 gives 42.857, then "42,9" or "42.9", then 42.9.
    val format = "%${".$countDecimals"}f"
    return String.format(Locale.getDefault(), format, this)
        .replace(",", ".").toFloat()
}
