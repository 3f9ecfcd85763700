/*
 * Pairs the selected position with the full list of font names.
 */
package ru.calvovel.android.reader.readernew.additional.fonts.domain

import androidx.compose.runtime.Immutable

@Immutable
data class FontSelection(
    val index: Int,
    val names: List<String>
)
