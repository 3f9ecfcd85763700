/*
 * Sealed base keying review items by the review's id, with a mutable current-answer flag seeded
 * from the constructor.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ReviewDomain

sealed class ReviewBaseItem(
    open val reviewDomain: ReviewDomain,
    currentAnswer: Boolean
) : IdReviewItem(reviewDomain.id, currentAnswer) {
    override var isCurrentAnswer = currentAnswer
}
