/*
 * Rounds floats and renders them as money text: whole values print without a fraction, others with
 * two decimals, optionally followed by a ruble sign.
 */
package ru.calvovel.android.commons.extensions

import android.annotation.SuppressLint
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

fun Float.round(numFractionDigits: Int = 2): Double {
    require(numFractionDigits >= 0) { "numFractionDigits should be more or equal zero (got: $numFractionDigits)" }

    val base = 10.0.pow(numFractionDigits)
    // Example: 3.14159f with 2 digits scales to 314.159, rounds to 314 and returns 3.14.
    val normalizedSum = (this * base).roundToInt()
    return normalizedSum / base
}

/**
 * Returns string representation of value hiding zero fractional part
 */
@SuppressLint("DefaultLocale", "ImplicitDefaultLocale")
fun Float.toMoneyFormat(): String {
    // Example: 5.0f prints "5", while 5.5f prints "5.50" with the default locale's decimal
    // separator.
    return if (this % 1 == 0F) {
        this.toInt().toString()
    } else {
        String.format(Locale.getDefault(), "%.2f", this)
    }
}

fun Float.toMoneyFormatInRubles(): String {
    return if (this % 1 == 0F) {
        this.toInt().toString() + "\u2009\u20BD" // U+2009 - thin space
    } else {
        String.format(Locale.getDefault(), "%.2f\u2009\u20BD", this) // U+2009 - thin space
    }
}
