/*
 * Groups digits in threes with the locale's grouping separator, French by default, so 1234567
 * shows as three groups.
 */
package ru.calvovel.android.core.utils.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Int.getFormattedCount(locale: Locale = Locale.FRENCH) = DecimalFormat("#,###,###",
    DecimalFormatSymbols(locale)
).format(this)
