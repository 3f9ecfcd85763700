/*
 * Holds one library book card for the read-and-listen slider: the shared card fields plus a
 * library verdict and an analytics art type, with its list id and view type fixed from that data.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover

data class LibraryReadAndListenBookCardListItem(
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
    override val isAdultContent: Boolean,
    override val url: String?
) : ReadAndListenBookCardListItem {
    /**
     * The list id is the hubId itself, so items for the same book share an id.
     */
    override val id: Long = hubId
    override val viewType: Int = ReadAndListenBookCardListItem.LIBRARY_READ_AND_LISTEN_BOOK_CARD_LIST_ITEM_VIEW_TYPE
}
