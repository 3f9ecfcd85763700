/*
 * Chip style selector; FormatChip maps each object to its colors.
 */
package ru.calvovel.android.design.compose.components

sealed interface FormatChipType {
    data object Regular: FormatChipType

    data object Transparent: FormatChipType
}
