/*
 * Holds the data for one card in the read-and-listen list: the book's id, text, cover, download
 * and audio flags, and its availability, draft and subscription state, which the card's view
 * holder reads when binding and handling taps.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover

internal data class DefaultReadAndListenBookCardListItem(
    override val hubId: Long,
    override val title: String?,
    override val authors: String?,
    override val readingProgress: Int,
    override val isAnyAudio: Boolean,
    override val isBookDownloaded: Boolean,
    override val coverUrl: ArtCover,
    override val coverWidth: Int?,
    override val coverHeight: Int?,
    val isBookAvailable: Boolean,
    val isBookExpiredByLitresSubscription: Boolean,
    val artType: AnalyticArtType,
    override val isAdultContent: Boolean,
    override val url: String?,
    val isDraftAvailable: Boolean,
    val isDraft: Boolean,
): ReadAndListenBookCardListItem {
    /**
     * The list item's identity is the book's hub id, so two items for the same book count as the
     * same entry.
     */
    override val id = hubId

    /**
     * Every instance reports view type 0, whatever its fields hold.
     */
    override val viewType: Int
        get() = 0
}
