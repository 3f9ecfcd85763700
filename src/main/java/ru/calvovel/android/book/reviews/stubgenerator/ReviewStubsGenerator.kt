/*
 * Builds review fixtures at three layers: the core Review model, the network
 * ReviewFoundationResponseItem wrapper, and ReviewMainInfo. Each builder gives every parameter a
 * default, so a caller overrides only the fields a test cares about. Most strings default to empty
 * and most counts and ids to zero. The network and main-info builders default their id to
 * REVIEW_ID, while the core builder defaults to 0, so default-built core and network stubs carry
 * different ids.
 */
package ru.calvovel.android.book.reviews.stubgenerator

import ru.calvovel.android.book.reviews.data.ReviewMainInfo
import ru.calvovel.android.core.models.review.Reply
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.network.foundation.models.review.ReviewFoundation
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem

/**
 * Shared default id, so network and main-info stubs built in one test point at the same review
 * unless an id is passed.
 */
const val REVIEW_ID = 100L

object ReviewStubsGenerator {

    /**
     * Each argument below is passed to Review by position, so the order must track the Review
     * constructor.
     */
    fun createCoreReviewStub(
        id: Long = 0,
        caption: String? = "",
        text: String? = "",
        userDisplayName: String? = "",
        userIsVerified: Boolean = false,
        userPersonId: Long? = 0,
        userId: Long? = 0,
        createdAt: String = "",
        rating: Long? = 0,
        likes: Int = 0,
        dislikes: Int = 0,
        isLikedByCurrentUser: Boolean = false,
        isDislikedByCurrentUser: Boolean = false,
        isRemovedByModerator: Boolean = false,
        userRating: Long = 0,
        moderationVerdict: Int? = 0,
        userRole: String? = "",
        repliesCount: Int = 0,
        replies: List<Reply>? = ArrayList(),
        userAvatarUrl: String? = ""
    ): Review {
        return Review(
            id,
            caption,
            text,
            userDisplayName,
            userIsVerified,
            userPersonId,
            userId,
            createdAt,
            likes,
            dislikes,
            when {
                // Like is checked first, so passing both flags as true yields LIKED; only both
                // false gives NEUTRAL.
                isLikedByCurrentUser -> UserReviewReaction.LIKED
                isDislikedByCurrentUser -> UserReviewReaction.DISLIKED
                else -> UserReviewReaction.NEUTRAL
            },
            isRemovedByModerator,
            userRating,
            moderationVerdict,
            userRole,
            repliesCount,
            replies,
            userAvatarUrl,
            false
        )
    }

    fun createReviewFoundationResponseItemStub(
        status: Int = 1,
        id: Long = REVIEW_ID,
        caption: String? = "",
        text: String? = "",
        userDisplayName: String? = "",
        userIsVerified: Boolean = false,
        userPersonId: Long? = 0,
        userId: Long? = 0,
        createdAt: String = "",
        rating: Long = 0,
        likes: Int = 0,
        dislikes: Int = 0,
        isLikedByCurrentUser: Boolean = false,
        isDislikedByCurrentUser: Boolean = false,
        isRemovedByModerator: Boolean = false,
        itemRating: Long = 0,
        repliesCount: Int = 0,
        replies: List<ReviewFoundation>? = emptyList(),
        moderationVerdict: Int? = 0,
        userRole: String? = "",
        artId: Long? = 0,
        userAvatarUrl: String = ""
    ): ReviewFoundationResponseItem {
        // Arguments are positional, so swapping two same-typed values such as likes and dislikes
        // would still compile but build a wrong stub.
        val review = ReviewFoundation(
            id,
            caption,
            text,
            userDisplayName,
            userIsVerified,
            userPersonId,
            userId,
            createdAt,
            likes,
            dislikes,
            isLikedByCurrentUser,
            isDislikedByCurrentUser,
            isRemovedByModerator,
            itemRating,
            repliesCount,
            replies,
            moderationVerdict,
            userRole,
            artId,
            userAvatarUrl
        )
        // Nests the review inside ReviewSingleItem with the status, the shape ReviewLikeUseCase
        // unwraps through payload.data.
        return ReviewFoundationResponseItem(status, ReviewSingleItem(review))
    }

    /**
     * Unlike the other builders, the display name defaults to a non-empty text, so UI tests can
     * see a visible author name without passing one.
     */
    fun createReviewMainInfoStub(
        reviewId: Long = REVIEW_ID, 
        userId: Long? = 0, 
        userDisplayName: String? = "userDisplayName", 
        likes: Int = 0, 
        dislikes: Int = 0, 
        isDislikedByCurrentUser: Boolean = false, 
        isLikedByCurrentUser: Boolean = false, 
        createdAt: String = "", 
        moderationVerdict: Int? = 0, 
        userRating: Long? = 0,
        text: String? = "",
        userIsVerified: Boolean = false,
        authorBook: Boolean = false,
        currentAnswer: Boolean = false,
        isReply: Boolean = false
    ) = ReviewMainInfo(
        reviewId, 
        userId, 
        userDisplayName, 
        likes, 
        dislikes, 
        when {
            // Same precedence as the core builder: like wins when both flags are true, e.g.
            // true/true gives LIKED.
            isLikedByCurrentUser -> UserReviewReaction.LIKED
            isDislikedByCurrentUser -> UserReviewReaction.DISLIKED
            else -> UserReviewReaction.NEUTRAL
        }, 
        createdAt, 
        moderationVerdict, 
        userRating, 
        text,
        userIsVerified,
        authorBook,
        currentAnswer,
        isReply
    )
}
