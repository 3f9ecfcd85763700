/*
 * Holds the rating summary for one row; id() comes from the class alone, so every instance reports
 * the same id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.rating

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class RatingItem(
    val ratingCount: Int,
    val averageRating: String?,
    val ratingByUser: Int? = null,
) : DelegateAdapterItem {
    override fun content(): RatingItem = this

    override fun id(): Long = RatingItem::class.java.hashCode().toLong()
}
