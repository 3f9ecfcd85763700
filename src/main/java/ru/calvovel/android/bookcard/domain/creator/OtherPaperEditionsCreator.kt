/*
 * Builds the other-paper-editions block for a paper book from its linked paper editions, as one
 * item or an empty list. Non-paper books, and books with no linked paper editions, produce
 * nothing.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions.OtherPaperEditionsItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookTypeDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class OtherPaperEditionsCreator {

    fun create(
        bookInfo: DetailedBookDomain,
        isSafeModeUnspecified: Boolean,
    ): List<DelegateAdapterItem> {
        if (bookInfo.bookType != BookTypeDomain.PAPER.number) return emptyList()

        // Each edition is flagged adult only when it is adult content and safe mode is
        // unspecified.
        val items = bookInfo.linkedBooks.filter { it.bookType == BookTypeDomain.PAPER.number }.map {
            OtherPaperEditionsItem.Book(
                id = it.hubId,
                isAdultContent = it.isAdultContent && isSafeModeUnspecified,
                cover = it.coverUrl,
                coverRatio = if (it.coverWidth != 0 && it.coverHeight != 0) {
                    it.coverWidth.toFloat() / it.coverHeight
                } else 0f
            )
        }
        return if (items.isNotEmpty()) {
            // The block shows at most MAX_EDITIONS_NUMBER covers; the "all" button from
            // MIN_EDITIONS_NUMBER_FOR_ALL_BUTTON_VISIBLE editions on.
            listOf(OtherPaperEditionsItem(
                books = items.take(MAX_EDITIONS_NUMBER),
                isAllButtonVisible = items.size >= MIN_EDITIONS_NUMBER_FOR_ALL_BUTTON_VISIBLE,
            ))
        } else emptyList()
    }

    private companion object {
        /**
         * With 10 editions, 8 covers show and the button is visible; with 3, all 3 show and the
         * button is hidden.
         */
        private const val MAX_EDITIONS_NUMBER = 8
        private const val MIN_EDITIONS_NUMBER_FOR_ALL_BUTTON_VISIBLE = 4
    }
}
