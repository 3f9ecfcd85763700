/*
 * Wraps one reply with its reply permission and expanded state, keyed by the reply's id.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ReplyDomain

data class ReplyItem(
    val replyDomain: ReplyDomain,
    override var isCurrentAnswer: Boolean,
    val ableToReply: Boolean,
    var isExpanded: Boolean = false
) : IdReviewItem(replyDomain.id, isCurrentAnswer) {
    override fun id(): Long {
        return replyDomain.id
    }

    /**
     * Returns the whole data class, so flipping either flag changes content equality.
     */
    override fun content(): Any {
        return this
    }

}
