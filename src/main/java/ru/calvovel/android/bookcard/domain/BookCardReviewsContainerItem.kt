/*
 * Wraps all review items as a single list item.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BookCardReviewsContainerItem(
    val reviews: List<BookCardReviewItem>
) : DelegateAdapterItem {
    /**
     * Class-based and fixed, so the id stays the same whatever reviews the list holds.
     */
    override fun id(): Long = BookCardReviewsContainerItem::class.hashCode().toLong()
    override fun content(): Any = this
}
