/*
 * Holds the data for one webtoon card in the read-and-listen list. It adds the chapter count, the
 * last read chapter index, the analytics art type and the library verdict to the card fields that
 * every ReadAndListenBookCardListItem shares.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover

data class WebtoonReadAndListenBookCardListItem(
    override val hubId: Long,
    override val title: String?,
    override val authors: String?,
    override val readingProgress: Int,
    override val isAnyAudio: Boolean,
    override val isBookDownloaded: Boolean,
    override val coverUrl: ArtCover,
    override val coverWidth: Int?,
    override val coverHeight: Int?,
    val libraryVerdict: String?,
    val artType: AnalyticArtType,
    val chaptersCount: Int,
    val lastReadChapterIndex: Long,
    override val isAdultContent: Boolean,
    override val url: String?
) : ReadAndListenBookCardListItem {
    /**
     * The item's identity is its hubId, so two items with the same hubId count as the same entry.
     */
    override val id: Any = hubId

    /**
     * A fixed view type of 2 separates this item from other card types built on the same
     * interface.
     */
    override val viewType: Int = 2
}
