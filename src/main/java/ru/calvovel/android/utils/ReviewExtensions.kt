package ru.calvovel.android.utils

import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.reviews.data.ReviewMainInfo

/**
 * A review shows its answers block only when userRole is set.
 */
fun ReviewDomain.mapToReviewMainInfo(currentAnswer: Boolean): ReviewMainInfo = ReviewMainInfo(
    id = id,
    userId = userId,
    userName = userDisplayName,
    likes = likes,
    dislikes = dislikes,
    reaction = reaction,
    date = createdAt,
    moderationVerdict = moderationVerdict,
    rating = itemRating,
    bodyText = text,
    userIsVerified = userIsVerified,
    showAnswersBlock = userRole != null,
    currentAnswer = currentAnswer
)

/**
 * Same mapping without currentAnswer, so ReviewMainInfo's default applies.
 */
fun ReviewDomain.mapToReviewMainInfo(): ReviewMainInfo = ReviewMainInfo(
    id = id,
    userId = userId,
    userName = userDisplayName,
    likes = likes,
    dislikes = dislikes,
    reaction = reaction,
    date = createdAt,
    moderationVerdict = moderationVerdict,
    rating = itemRating,
    bodyText = text,
    userIsVerified = userIsVerified,
    showAnswersBlock = userRole != null,
)

/**
 * Replies have no moderation verdict of their own, so it is always zero, and they are marked as
 * answers.
 */
fun ReplyDomain.mapToReviewMainInfo(currentAnswer: Boolean): ReviewMainInfo = ReviewMainInfo(
    id = id,
    userId = userId,
    userName = userDisplayName,
    likes = likes,
    dislikes = dislikes,
    reaction = reaction,
    date = createdAt,
    moderationVerdict = 0,
    rating = itemRating,
    bodyText = text,
    userIsVerified = userIsVerified,
    showAnswersBlock = userRole != null,
    currentAnswer = currentAnswer,
    isReviewAnswer = true
)
