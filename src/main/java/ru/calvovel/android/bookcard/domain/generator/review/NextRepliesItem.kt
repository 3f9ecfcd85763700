/*
 * More-replies item whose id hashes reviewId, count and hasNext together.
 */
package ru.calvovel.android.bookcard.domain.generator.review

data class NextRepliesItem(val reviewId: Long, var count: Int, val hasNext: Boolean = false) :
    BaseReviewItem() {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
