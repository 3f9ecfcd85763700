/*
 * Six fixed opaque colors with no per-palette variants, unlike the values in LitresReaderColors.
 */
package ru.calvovel.android.reader.uikit.color

import androidx.compose.ui.graphics.Color

object ReaderSelectionColors {
    val IMPORTANT = Color(0xFFFF9900)
    val INTERESTING = Color(0xFF0E920E)
    val HOT = Color(0xFF0085FF)
    val FUNNY = Color(0xFF8F00FF)
    val COOL = Color(0xFFF10030)
    val GRAY = Color(0xFF3E565E)
}
