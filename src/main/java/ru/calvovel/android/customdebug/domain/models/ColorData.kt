/*
 * Names a color and keeps its hex string and two @ColorInt values.
 */
package ru.calvovel.android.customdebug.domain.models

import androidx.annotation.ColorInt

data class ColorData(
    val name: String,
    val hex: String,
    @ColorInt val color: Int,
    @ColorInt val hexTextColor: Int
)
