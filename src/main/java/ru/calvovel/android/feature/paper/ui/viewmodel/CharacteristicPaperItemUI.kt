/*
 * Pairs a text label with a value that may be null.
 */
package ru.calvovel.android.feature.paper.ui.viewmodel

data class CharacteristicPaperItemUI(
    val label: String,
    val value: String?,
)
