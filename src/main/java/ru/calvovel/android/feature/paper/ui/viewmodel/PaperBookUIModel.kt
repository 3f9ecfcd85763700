/*
 * Bundles one book's id, cover strings, nullable text fields and its two-column characteristics.
 */
package ru.calvovel.android.feature.paper.ui.viewmodel

data class PaperBookUIModel(
    val id: Long,
    val title: String?,
    val covers: List<String>,
    val authors: String?,
    val description: String?,
    val characteristic: CharacteristicPaperUI,
    val priceText: String?,
)
