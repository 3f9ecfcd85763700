/*
 * Chooses black or white text for a palette-coloured background, using white whenever the palette
 * has no vibrant swatch.
 */
package ru.calvovel.android.store.utils

import android.graphics.Color
import androidx.palette.graphics.Palette

fun getTextColorForBackground(palette: Palette): Int =
    when {
        palette.vibrantSwatch != null -> {
            val background: Int = palette.getDominantColor(Color.WHITE)
            val red = Color.red(background)
            val green = Color.green(background)
            val blue = Color.blue(background)
            val luminance = (red * 0.299 + green * 0.587 + blue * 0.114).toInt()
            // Black only when weighted luminance exceeds 150; a white background gives 255, so 0 <
            // 105 picks black.
            if (255 - luminance < 105) Color.BLACK else Color.WHITE
        }
        else -> Color.WHITE
    }
