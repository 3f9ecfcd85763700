/*
 * Builds review test fixtures at three layers: the network response, the screen's ReviewMainInfo
 * and the domain ReviewDomain. Each builder takes every field as a defaulted parameter, so a
 * caller overrides only what it checks. Values go positionally into constructors, so parameter
 * order must follow each constructor's order. Two builders fold the like and dislike flags into
 * one UserReviewReaction in the same way.
 */
package ru.calvovel.android.reviews.stubgenerator

import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.network.foundation.models.review.ReviewFoundation
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem
import ru.calvovel.android.reviews.data.ReviewMainInfo

/**
 * The object holds no state, so the builders can be called directly on ReviewStubsGenerator from
 * any test.
 */
object ReviewStubsGenerator {

    /**
     * Nests the review in ReviewSingleItem and then in ReviewFoundationResponseItem with the given
     * status. The default id is REVIEW_ID and the default replies are an empty list.
     */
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
        replies: List<ReviewFoundation>? = listOf(),
        moderationVerdict: Int? = 0,
        userRole: String? = "",
        artId: Long? = 0,
        userAvatarUrl: String = "",
    ): ReviewFoundationResponseItem {
        // Arguments are positional. Swapping neighbours of one type, such as likes and dislikes or
        // userPersonId and userId, would still compile but would fill the wrong fields.
        return ReviewFoundationResponseItem(
            status,
            ReviewSingleItem(
                ReviewFoundation(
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
            )
        )
    }


    /**
     * Defaults give a named author and zero counts. Only reviewId defaults to REVIEW_ID; the rest
     * are empty strings, zeros or false.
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
        isReply: Boolean = false,
    ): ReviewMainInfo {
        // Likes are checked first. isLiked=true with isDisliked=true yields LIKED, isDisliked=true
        // alone yields DISLIKED, and neither yields NEUTRAL.
        return ReviewMainInfo(
            reviewId,
            userId,
            userDisplayName,
            likes,
            dislikes,
            if (isLikedByCurrentUser) UserReviewReaction.LIKED else if (isDislikedByCurrentUser) UserReviewReaction.DISLIKED else UserReviewReaction.NEUTRAL,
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

    /**
     * Unlike the other builders, the id here defaults to 0 rather than REVIEW_ID, and replies
     * default to an empty mutable list of ReplyDomain.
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
        replies: List<ReplyDomain>? = arrayListOf(),
        userAvatarUrl: String? = "",
    ): ReviewDomain {
        // The reaction follows the same LIKED-before-DISLIKED rule. The last constructor argument
        // is always false, so no parameter of this builder can set it.
        return ReviewDomain(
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
            if (isLikedByCurrentUser) UserReviewReaction.LIKED
            else if (isDislikedByCurrentUser) UserReviewReaction.DISLIKED else UserReviewReaction.NEUTRAL,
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
}
