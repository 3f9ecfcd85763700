/*
 * Immutable data for one review's header: its author, verification flag, nullable avatar URL and
 * date text.
 */
package ru.calvovel.android.reviews.ui.compose.item

data class ReviewHeaderUiState(
    val reviewId: Long,
    val userId: Long,
    val userDisplayName: String,
    val isUserVerified: Boolean,
    val userAvatarUrl: String?,
    val publicationDate: String
)
