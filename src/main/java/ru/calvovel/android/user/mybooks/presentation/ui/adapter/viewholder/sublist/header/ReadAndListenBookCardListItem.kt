/*
 * Declares the fields every read-and-listen book card item shares on top of ListItem, plus the
 * view type numbers that tell card kinds apart: default 0, library 1, webtoon 2, audio serial 3.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

interface ReadAndListenBookCardListItem : ListItem {
    val hubId: Long

    val title: String?

    val authors: String?

    val readingProgress: Int

    val isAnyAudio: Boolean

    val isBookDownloaded: Boolean
    val coverUrl: ArtCover
    val coverWidth: Int?
    val coverHeight: Int?

    val isAdultContent: Boolean

    val url: String?

    companion object {
        // Each item returns one of these as its viewType, so the values must stay distinct.
        const val DEFAULT_READ_AND_LISTEN_BOOK_CARD_LIST_ITEM_VIEW_TYPE = 0
        const val LIBRARY_READ_AND_LISTEN_BOOK_CARD_LIST_ITEM_VIEW_TYPE = 1
        const val WEBTOON_READ_AND_LISTEN_BOOK_CARD_LIST_ITEM_VIEW_TYPE = 2
        const val AUDIO_SERIAL_READ_AND_LISTEN_BOOK_CARD_LIST_ITEM_VIEW_TYPE = 3
    }
}
