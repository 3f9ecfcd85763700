/*
 * Item for a banned review, keyed by the review's own id, which also serves as its own content.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ReviewDomain

data class BannedReviewItem(
    override val reviewDomain: ReviewDomain,
    override var isCurrentAnswer: Boolean,
    val ableToReply: Boolean,
    var isExpanded: Boolean = false
) : ReviewBaseItem(reviewDomain, isCurrentAnswer) {

    override fun id(): Long = reviewDomain.id

    override fun content(): Any = this
}
