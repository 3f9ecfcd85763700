/*
 * Holds the display data for one review or reply. Likes, dislikes and the reaction can be changed
 * in place, and spoiler positions the user has opened are tracked outside the constructor.
 */
package ru.calvovel.android.reviews.data

import ru.calvovel.android.core.models.review.UserReviewReaction

data class ReviewMainInfo(
    val reviewId: Long,
    val userId: Long?,
    val userDisplayName: String?,
    var likes: Int,
    var dislikes: Int,
    var reaction: UserReviewReaction,
    val createdAt: String,
    val moderationVerdict: Int?,
    val userRating: Long?,
    val text: String?,
    val userIsVerified: Boolean,
    val authorBook: Boolean,
    val currentAnswer: Boolean = false,
    val isReply: Boolean = false
) {
    // Not part of equality; only tracks spoilers the user has opened
    @Transient
    private val openedPositions: ArrayList<Int> = arrayListOf()

    val openedSpoilerPositions: List<Int>
        get() = openedPositions

    fun addOpenedPosition(position: Int) {
        // Duplicates are not filtered, so the same position can be stored twice.
        openedPositions.add(position)
    }
}
