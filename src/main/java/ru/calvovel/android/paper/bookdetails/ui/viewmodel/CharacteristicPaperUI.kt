/*
 * Splits characteristic rows into a left and a right column list.
 */
package ru.calvovel.android.paper.bookdetails.ui.viewmodel

data class CharacteristicPaperUI(
    val leftColumn: List<CharacteristicPaperItemUI>,
    val rightColumn: List<CharacteristicPaperItemUI>
)
