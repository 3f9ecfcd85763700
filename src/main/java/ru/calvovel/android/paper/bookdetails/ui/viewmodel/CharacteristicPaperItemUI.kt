/*
 * Holds one characteristic row: a label and a value that may be null.
 */
package ru.calvovel.android.paper.bookdetails.ui.viewmodel

data class CharacteristicPaperItemUI(
    val label: String,
    val value: String?
)
