/*
 * Stands for one review in a list, keyed by its review id.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BookCardReviewItem(
    val reviewId: Long,
) : DelegateAdapterItem {
    override fun id(): Long = reviewId
    override fun content(): Any = this
}
