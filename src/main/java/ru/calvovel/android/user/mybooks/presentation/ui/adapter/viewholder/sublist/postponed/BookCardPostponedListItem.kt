/*
 * Holds what one postponed book card shows and opens: hub id, text, cover, cover size and flags
 * that pick the card's size. Its list id is the hub id.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.postponed

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

internal data class BookCardPostponedListItem(
    val hubId: Long,
    val title: String?,
    val authors: String?,
    val isAnyAudio: Boolean,
    val coverUrl: ArtCover,
    val coverWidth: Int,
    val coverHeight: Int,
    val isAdultContent: Boolean
) : ListItem {
    /**
     * The hub id doubles as the list id, so two items with the same hub id get the same id.
     */
    override val id: Long = hubId
    override val viewType: Int
        get() = BOOK_CARD_POSTPONED_LIST_ITEM_VIEW_TYPE

    companion object {
        const val BOOK_CARD_POSTPONED_LIST_ITEM_VIEW_TYPE = 0
    }
}
