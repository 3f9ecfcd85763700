/*
 * Holds the font size and packed ARGB colour for discount text.
 */
package ru.calvovel.android.pricemapper.models

import androidx.annotation.ColorInt

data class DiscountStyleConfig(val discountFontSize: Int,
                               @ColorInt
                               val discountColor: Int)
