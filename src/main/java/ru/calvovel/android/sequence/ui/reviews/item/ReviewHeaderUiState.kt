/*
 * Immutable review header data; userAvatarUrl may be null and publicationDate is plain text.
 */
package ru.calvovel.android.sequence.ui.reviews.item

data class ReviewHeaderUiState(
    val reviewId: Long,
    val userId: Long,
    val userDisplayName: String,
    val isUserVerified: Boolean,
    val userAvatarUrl: String?,
    val publicationDate: String,
)
