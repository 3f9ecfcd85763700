/*
 * Holds one factoids row; rating, reviews and series are required, while quotes, podcast and draft
 * may be absent.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class FactoidsItem(
    val ratingInfo: RatingInfo,
    val reviewsInfo: ReviewsInfo,
    val quotesInfo: QuotesInfo? = null,
    val seriesInfo: SeriesInfo,
    val podcastInfo: PodcastInfo? = null,
    val draftInfo: DraftInfo? = null,
): DelegateAdapterItem {
    /**
     * The id depends only on the class, so every FactoidsItem shares one id; content() returns the
     * whole item.
     */
    override fun id(): Long = FactoidsItem::class.java.hashCode().toLong()
    override fun content(): Any = this
}
