/*
 * Collects what the paper book details screen shows, with nullable texts, cover list and
 * two-column characteristics.
 */
package ru.calvovel.android.paper.bookdetails.ui.viewmodel

data class PaperBookDetailsUiModel(
    val id: Long,
    val title: String?,
    val covers: List<String>,
    val authors: String?,
    val description: String?,
    val characteristic: CharacteristicPaperUI,
    val priceText: String?,
    val isReportMatchingErrorVisible: Boolean,
)
