/*
 * Placeholder item for a banned comment; its id is the instance hash.
 */
package ru.calvovel.android.bookcard.domain.generator.review

class BannedCommentItem(val hasPadding: Boolean) : BaseReviewItem() {

    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this

}
