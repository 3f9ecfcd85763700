/*
 * Maps review and reply domain models onto ReviewMainInfo so both render the same way. userRole
 * decides authorBook, and itemRating becomes userRating. Replies get moderationVerdict 0 and
 * isReply true.
 */
package ru.calvovel.android.utils

import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.reviews.data.ReviewMainInfo

/**
 * A review counts as the book author's only when userRole is set.
 */
fun ReviewDomain.mapToReviewMainInfo(currentAnswer: Boolean): ReviewMainInfo = ReviewMainInfo(
    reviewId = id,
    userId = userId,
    userDisplayName = userDisplayName,
    likes = likes,
    dislikes = dislikes,
    reaction = reaction,
    createdAt = createdAt,
    moderationVerdict = moderationVerdict,
    userRating = itemRating,
    text = text,
    userIsVerified = userIsVerified,
    authorBook = userRole != null,
    currentAnswer = currentAnswer
)

/**
 * Leaves currentAnswer and isReply at ReviewMainInfo's defaults.
 */
fun ReviewDomain.mapToReviewMainInfo(): ReviewMainInfo = ReviewMainInfo(
    reviewId = id,
    userId = userId,
    userDisplayName = userDisplayName,
    likes = likes,
    dislikes = dislikes,
    reaction = reaction,
    createdAt = createdAt,
    moderationVerdict = moderationVerdict,
    userRating = itemRating,
    text = text,
    userIsVerified = userIsVerified,
    authorBook = userRole != null,
)

/**
 * A reply's verdict is fixed at 0 rather than read from the model.
 */
fun ReplyDomain.mapToReviewMainInfo(currentAnswer: Boolean): ReviewMainInfo = ReviewMainInfo(
    reviewId = id,
    userId = userId,
    userDisplayName = userDisplayName,
    likes = likes,
    dislikes = dislikes,
    reaction = reaction,
    createdAt = createdAt,
    moderationVerdict = 0,
    userRating = itemRating,
    text = text,
    userIsVerified = userIsVerified,
    authorBook = userRole != null,
    currentAnswer = currentAnswer,
    isReply = true
)
