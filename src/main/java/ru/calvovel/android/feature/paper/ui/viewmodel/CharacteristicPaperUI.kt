/*
 * Groups label-value entries into two separate lists, one for each column.
 */
package ru.calvovel.android.feature.paper.ui.viewmodel

data class CharacteristicPaperUI(
    val leftColumn: List<CharacteristicPaperItemUI>,
    val rightColumn: List<CharacteristicPaperItemUI>,
)
