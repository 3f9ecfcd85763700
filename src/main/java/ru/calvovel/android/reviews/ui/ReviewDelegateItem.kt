/*
 * Adapts a review, an optional book tile and an expanded flag into a delegate-adapter item,
 * identified by review id.
 */
package ru.calvovel.android.reviews.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.tiles.presentation.model.TilesBookItem

data class ReviewDelegateItem(
    val reviewDomain: ReviewDomain,
    val bookItem: TilesBookItem?,
    val expanded: Boolean
) : DelegateAdapterItem {

    override fun id(): Long = reviewDomain.id

    /**
     * Sums hash codes, so a change in any part usually changes the value. A null bookItem
     * contributes the hash of null, which is 0.
     */
    override fun content(): Any =
        reviewDomain.hashCode() + expanded.hashCode() + (bookItem?.artContent.hashCode())
}
