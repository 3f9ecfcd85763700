/*
 * Holds a review text's content, fallback resource and expansion flags.
 */
package ru.calvovel.android.reviews.ui.compose.item

data class ReviewTextUiState(
    val text: String?,
    val blockedTextResId: Int? = null,
    val isExpanded: Boolean,
    val canTextExpand: Boolean,
)
