/*
 * Wraps review items and the total review count as one adapter item.
 */
package ru.calvovel.android.bookcard.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
data class ReviewContainerItem(val reviews: List<DelegateAdapterItem>, val totalReviewsCount: Int): DelegateAdapterItem {
    /**
     * The id hashes the class object, so all instances share one id. content() returns the whole
     * data object.
     */
    override fun id(): Long = ReviewContainerItem::class.java.hashCode().toLong()

    override fun content(): Any = this
}
