/*
 * Formats money so 199f prints as "199" and 199.5f gets two decimals in the default locale, such
 * as "199,50".
 */
package ru.calvovel.android.subscription.common.ext

import android.annotation.SuppressLint
import java.util.Locale

@SuppressLint("DefaultLocale", "ImplicitDefaultLocale")
fun Float.toMoneyFormat(): String {
    if (this % 1 == 0f) return this.toInt().toString()
    val currentLocale: Locale = Locale.getDefault()
    return String.format(currentLocale, "%.2f", this)
}
