/*
 * Turns a network BookReview and its nested replies into the domain Review model, working out the
 * per-user fields from the given current user id. The top-level review and each reply are copied
 * field by field in the same way. The two reaction flags collapse into one enum value, the avatar
 * URL comes from LTUserPicManager, and ownership is a plain equality test on user ids.
 */
package ru.calvovel.android.data

import ru.calvovel.android.core.models.review.Reply
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.network.foundation.models.review.BookReview
import ru.calvovel.android.network.foundation.models.review.BookReviewMapper

class BookReviewMapperImpl : BookReviewMapper {

    /**
     * Liked is checked first, so a review flagged both liked and disliked maps to LIKED, and one
     * with neither flag maps to NEUTRAL. When currentUserId is null, isCurrentUserReview is true
     * only for a review whose userId is also null.
     */
    override fun mapToReview(bookReview: BookReview, currentUserId: Long?): Review =
        Review(
            id = bookReview.id,
            caption = bookReview.caption,
            text = bookReview.text,
            userDisplayName = bookReview.userDisplayName,
            userIsVerified = bookReview.userIsVerified,
            userPersonId = bookReview.userPersonId,
            userId = bookReview.userId,
            createdAt = bookReview.createdAt,
            likes = bookReview.likes,
            dislikes = bookReview.dislikes,
            userReaction = if (bookReview.isLikedByCurrentUser) UserReviewReaction.LIKED
            else if (bookReview.isDislikedByCurrentUser) UserReviewReaction.DISLIKED else UserReviewReaction.NEUTRAL,
            isRemovedByAdministrator = bookReview.isRemovedByModerator,
            rating = bookReview.itemRating,
            moderationVerdict = bookReview.moderationVerdict,
            role = bookReview.userRole,
            replyCount = bookReview.repliesCount,
            replies = bookReview.replies?.map {
                // Replies are mapped like the parent but carry no moderation verdict, and a reply
                // with no userId gets no avatar URL. A null reply list stays null rather than
                // becoming empty, while a present list is turned into a mutable one.
                Reply(
                    id = it.id,
                    caption = it.caption,
                    text = it.text,
                    userDisplayName = it.userDisplayName,
                    userIsVerified = it.userIsVerified,
                    userPersonId = it.userPersonId,
                    userId = it.userId,
                    createdAt = it.createdAt,
                    likes = it.likes,
                    dislikes = it.dislikes,
                    userReaction = if (it.isLikedByCurrentUser) UserReviewReaction.LIKED
                    else if (it.isDislikedByCurrentUser) UserReviewReaction.DISLIKED else UserReviewReaction.NEUTRAL,
                    isRemovedByAdministrator = it.isRemovedByModerator,
                    rating = it.itemRating,
                    replyCount = it.repliesCount,
                    role = it.userRole,
                    userPic = it.userId?.let { it1 -> LTUserPicManager.getSmallUserPicUrl(it1.toString(), "jpg") },
                    isCurrentUserReview = it.userId == currentUserId,
                )
            }?.toMutableList(),
            userPic = bookReview.userId?.let { LTUserPicManager.getSmallUserPicUrl(it.toString(), "jpg") },
            isCurrentUserReview = bookReview.userId == currentUserId
        )
}
