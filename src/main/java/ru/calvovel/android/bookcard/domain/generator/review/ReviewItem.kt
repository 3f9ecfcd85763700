/*
 * Review item carrying reply permission and expanded state, identified by its review's id.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ReviewDomain

data class ReviewItem(
    override val reviewDomain: ReviewDomain,
    override var isCurrentAnswer: Boolean,
    val ableToReply: Boolean,
    var isExpanded: Boolean = false
) : ReviewBaseItem(reviewDomain, isCurrentAnswer) {

    override fun id(): Long = reviewDomain.id

    /**
     * Returns itself, so any changed field, including isExpanded, makes the content unequal.
     */
    override fun content(): Any = this
}
