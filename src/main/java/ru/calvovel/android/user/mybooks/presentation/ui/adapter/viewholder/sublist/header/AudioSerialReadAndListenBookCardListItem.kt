/*
 * Holds the data for one audio serial card in the read-and-listen list: the fields the card view
 * holder uses to draw the card, set its availability and handle a tap.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover

data class AudioSerialReadAndListenBookCardListItem(
    override val hubId: Long,
    override val title: String?,
    override val authors: String?,
    override val readingProgress: Int,
    override val isBookDownloaded: Boolean,
    override val coverUrl: ArtCover,
    override val coverWidth: Int?,
    override val coverHeight: Int?,
    val artType: AnalyticArtType,
    val serialLastReadChapterNumber: Long?,
    override val isAdultContent: Boolean,
    override val url: String?,
    val isBookAvailable: Boolean,
    val isBookExpiredByLitresSubscription: Boolean,
    val isDraftAvailable: Boolean,
    val isDraft: Boolean,
) : ReadAndListenBookCardListItem {
    /**
     * The list identity is the hubId, so two items with the same hubId count as the same entry.
     */
    override val id: Any = hubId

    override val viewType: Int = 3

    /**
     * Always true; the view holder passes it into the subscription prolongation request.
     */
    override val isAnyAudio: Boolean
        get() = true
}
