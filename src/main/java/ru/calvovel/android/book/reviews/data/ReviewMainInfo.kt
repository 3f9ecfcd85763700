/*
 * Holds one review or reply for display, with mutable like, dislike and reaction fields and a list
 * of opened spoiler positions.
 */
package ru.calvovel.android.book.reviews.data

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
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and transient
     * keeps it out of Java serialization.
     */
    @Transient
    val openedSpoilerPositions = mutableListOf<Int>()

    /**
     * Appends even if the position is already in the list.
     */
    fun addOpenedPosition(position: Int) {
        openedSpoilerPositions.add(position)
    }
}
