/*
 * Converts a network review and its nested replies into domain models, copying most fields one to
 * one. Three values are derived for each item: the current user's reaction, a small avatar URL and
 * whether the item is the current user's. Replies follow the same rules as the review itself but
 * go only one level deep: a reply's own replies are not carried over, only its repliesCount. A
 * null reply list stays null; otherwise the mapped replies become a mutable list.
 */
package ru.calvovel.android.data

import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.network.foundation.models.review.ReviewFoundation
import ru.calvovel.android.network.foundation.models.review.ReviewMapper

class ReviewMapperImpl : ReviewMapper {
    override fun mapToReviewDomain(
        reviewFoundation: ReviewFoundation,
        currentUserId: Long?
    ): ReviewDomain {
        return ReviewDomain(
            id = reviewFoundation.id,
            caption = reviewFoundation.caption,
            text = reviewFoundation.text,
            userDisplayName = reviewFoundation.userDisplayName,
            userIsVerified = reviewFoundation.userIsVerified,
            userPersonId = reviewFoundation.userPersonId,
            userId = reviewFoundation.userId,
            createdAt = reviewFoundation.createdAt,
            itemRating = reviewFoundation.itemRating,
            likes = reviewFoundation.likes,
            dislikes = reviewFoundation.dislikes,
            reaction = when {
                // The like flag is checked first, so if both flags are true the reaction is LIKED.
                // NEUTRAL applies only when neither flag is set.
                reviewFoundation.isLikedByCurrentUser -> UserReviewReaction.LIKED
                reviewFoundation.isDislikedByCurrentUser -> UserReviewReaction.DISLIKED
                else -> UserReviewReaction.NEUTRAL
            },
            isRemovedByModerator = reviewFoundation.isRemovedByModerator,
            moderationVerdict = reviewFoundation.moderationVerdict,
            userRole = reviewFoundation.userRole,
            repliesCount = reviewFoundation.repliesCount,
            replies = reviewFoundation.replies?.map { replyFoundation ->
                ReplyDomain(
                    id = replyFoundation.id,
                    caption = replyFoundation.caption,
                    text = replyFoundation.text,
                    userDisplayName = replyFoundation.userDisplayName,
                    userIsVerified = replyFoundation.userIsVerified,
                    userPersonId = replyFoundation.userPersonId,
                    userId = replyFoundation.userId,
                    createdAt = replyFoundation.createdAt,
                    likes = replyFoundation.likes,
                    dislikes = replyFoundation.dislikes,
                    reaction = when {
                        replyFoundation.isLikedByCurrentUser -> UserReviewReaction.LIKED
                        replyFoundation.isDislikedByCurrentUser -> UserReviewReaction.DISLIKED
                        else -> UserReviewReaction.NEUTRAL
                    },
                    isRemovedByModerator = replyFoundation.isRemovedByModerator,
                    itemRating = replyFoundation.itemRating,
                    repliesCount = replyFoundation.repliesCount,
                    userRole = replyFoundation.userRole,
                    userAvatarUrl = replyFoundation.userId?.let {
                        // The URL is built from the user id as text with a jpg extension. A null
                        // userId gives a null URL, not a default picture.
                        LTUserPicManager.getSmallUserPicUrl(it.toString(), "jpg")
                    },
                    isMine = replyFoundation.userId == currentUserId
                )
            }?.toMutableList(),
            userAvatarUrl = reviewFoundation.userId?.let {
                // Same avatar rule for the review's author. For both the review and its replies,
                // isMine compares the ids directly, so an item with a null userId counts as mine
                // when currentUserId is also null.
                LTUserPicManager.getSmallUserPicUrl(it.toString(), "jpg")
            },
            isMine = reviewFoundation.userId == currentUserId
        )
    }
}
