/*
 * Keeps each parsed palette across recompositions, keyed on the current Context. A different
 * Context instance parses the string resources again.
 */
@file:JvmName("ReaderColorPaletteKt")

package ru.calvovel.android.reader.readernew.additional.settings.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun rememberBackgroundPalette(): List<Int> {
    val context = LocalContext.current
    return remember(context) { ReaderColorPalette.backgroundColors(context) }
}

@Composable
internal fun rememberFontPalette(): List<Int> {
    val context = LocalContext.current
    return remember(context) { ReaderColorPalette.fontColors(context) }
}
