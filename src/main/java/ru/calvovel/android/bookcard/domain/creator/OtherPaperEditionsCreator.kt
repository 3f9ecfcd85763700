package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions.OtherPaperEditionsItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class OtherPaperEditionsCreator {

    fun create(
        bookInfo: DetailedBookDomain,
        isSafeModeUnspecified: Boolean,
    ): List<DelegateAdapterItem> {
        // Other paper editions are listed only on a paper book's card.
        if (!bookInfo.isPaper) return emptyList()

        val items = bookInfo.linkedBooks.filter { it.isPaper }.map {
            OtherPaperEditionsItem.Book(
                bookId = it.hubId,
                isAdultChecked = it.isAdultContent && isSafeModeUnspecified,
                coverUrl = it.coverUrl,
                coverFormat = if (it.coverWidth != 0 && it.coverHeight != 0) {
                    it.coverWidth.toFloat() / it.coverHeight
                } else 0f
            )
        }
        // An empty list means no block at all rather than an empty block.
        return if (items.isNotEmpty()) {
            // The block always starts collapsed.
            listOf(OtherPaperEditionsItem(items = items, isExpanded = false))
        } else emptyList()
    }

    private companion object {
        private const val MAX_EDITIONS_NUMBER = 8
        private const val MIN_EDITIONS_NUMBER_FOR_ALL_BUTTON_VISIBLE = 4
    }
}
