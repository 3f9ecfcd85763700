/*
 * Holds the ARGB colour, font size and font weight for price text.
 */
package ru.calvovel.android.pricemapper.models

import androidx.annotation.ColorInt

data class PriceStyleConfig(
    @ColorInt
    val priceColor: Int,
    val priceFontSize: Int,
    val priceFontWeight: Int
)
