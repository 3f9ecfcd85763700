/*
 * Adapter item pairing a review with an optional book tile and an expanded flag, keyed by review
 * id.
 */
package ru.calvovel.android.book.reviews.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.tiles.presentation.model.TilesBookItem

data class ReviewDelegateItem(
    val review: Review,
    val bookItem: TilesBookItem?,
    val expanded: Boolean
) : DelegateAdapterItem {
    override fun id() = review.id
    override fun content(): Any {
        // A null bookItem adds 0 here, because hashCode on a null value returns 0.
        return review.hashCode() + expanded.hashCode() + bookItem?.artContent.hashCode()
    }
}
