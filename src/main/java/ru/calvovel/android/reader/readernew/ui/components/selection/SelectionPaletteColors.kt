/*
 * Pairs each selection color with its Compose color and turns class strings into those colors;
 * list order sets each palette index.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.ui.graphics.Color
import ru.calvovel.android.reader.uikit.color.ReaderSelectionColors
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.SelectionColor

val SELECTION_PALETTE: List<Pair<SelectionColor, Color>> = listOf(
    SelectionColor.GRAY to ReaderSelectionColors.GRAY,
    SelectionColor.PEACH to ReaderSelectionColors.IMPORTANT,
    SelectionColor.GREEN to ReaderSelectionColors.INTERESTING,
    SelectionColor.BLUE to ReaderSelectionColors.HOT,
    SelectionColor.PURPLE to ReaderSelectionColors.FUNNY,
    SelectionColor.RED to ReaderSelectionColors.COOL,
)

/**
 * Null or an unlisted color gives -1, which is raised to 0, the GRAY entry.
 */
fun SelectionColor?.paletteIndex(): Int =
    SELECTION_PALETTE.indexOfFirst { it.first == this }.coerceAtLeast(0)

/**
 * Case is ignored, so "HOT" gives BLUE; null or unknown text gives null.
 */
fun selectionColorFromClass(raw: String?): SelectionColor? = when (raw?.lowercase()) {
    "important" -> SelectionColor.PEACH
    "interesting" -> SelectionColor.GREEN
    "hot" -> SelectionColor.BLUE
    "funny" -> SelectionColor.PURPLE
    "cool" -> SelectionColor.RED
    "basic", "default" -> SelectionColor.GRAY
    else -> null
}

/**
 * Unknown text yields null here too, as no palette key is null.
 */
fun colorFromSelectionClass(raw: String?): Color? =
    SELECTION_PALETTE.firstOrNull { it.first == selectionColorFromClass(raw) }?.second
