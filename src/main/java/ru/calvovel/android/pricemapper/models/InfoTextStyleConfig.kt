/*
 * Styles info text by size, weight and ARGB colour; the colour may be null.
 */
package ru.calvovel.android.pricemapper.models

import androidx.annotation.ColorInt

data class InfoTextStyleConfig(val infoTextSize: Int,
                               val infoTextFontWeight: Int,
                               @ColorInt
                               val infoTextColor: Int?)
