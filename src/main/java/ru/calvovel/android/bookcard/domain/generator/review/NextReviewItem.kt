/*
 * Loader item whose id hashes only loading, giving two possible ids.
 */
package ru.calvovel.android.bookcard.domain.generator.review

data class NextReviewItem(var loading: Boolean) : BaseReviewItem() {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
