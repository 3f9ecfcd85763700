package ru.calvovel.android.core.utils.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * With the French locale the grouping separator is a space, so 1234567 is shown as "1 234 567".
 */
fun Int.getFormattedCount(locale: Locale = Locale.FRENCH): String {
    return DecimalFormat("#,###,###", DecimalFormatSymbols(locale)).format(this)
}
