/*
 * Builds the block that shows the books of one series on the book card. The given books are capped
 * at eight BookItems placed in a BooksContainerItem, with a show-all MoreBooksItem appended when
 * there are more books and the series id is known. A SubtitleRowItem is placed before the
 * container, and an optional all-series ButtonItem is appended last. SequencesListCreator calls
 * create once per series with that button turned off.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.ext.getMarketingLabels
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.BookListContainerShowAllType
import ru.calvovel.android.bookcard.presentation.ui.recycler.button.ButtonItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class SequenceCreator(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Returns an empty list for null or empty books. The series title comes from the book's own
     * sequences matched by sequenceId. When sequenceId is null, no series is matched and the
     * subtitle has no right button or action. An id that matches nothing only leaves the title
     * empty or null.
     */
    fun create(
        bookInfo: DetailedBookDomain,
        books: List<SequenceBookInfo>?,
        sequenceId: Long?,
        needToAddAllSequencesButton: Boolean = false,
        isSafeModeUnspecified: Boolean,
    ): List<DelegateAdapterItem> {
        return if (books.isNullOrEmpty()) {
            listOf()
        } else {
            mutableListOf<DelegateAdapterItem>().apply {
                val seq = bookInfo.sequences?.find { sequenceId != null && it.id == sequenceId }
                val items = books.take(BOOKS_TO_SHOW_COUNT).map {
                    it.toDomain(isSafeModeUnspecified)
                }

                // Book items go into the container; the subtitle and container go into the result list
                val bookItems = mutableListOf<DelegateAdapterItem>()
                bookItems.addAll(items)

                // Example: twelve books with sequenceId 5 give eight BookItems plus this item,
                // which opens the series list marked END. With a null sequenceId the extra books
                // are simply cut off.
                if (books.size > BOOKS_TO_SHOW_COUNT && sequenceId != null) {
                    bookItems.add(
                        MoreBooksItem(
                            text = resourceProvider.getString(R.string.action_see_all_books),
                            actionType = ActionType.OpenSequenceBookListScreen(
                                sequenceId = sequenceId,
                                sequenceName = seq?.title ?: "",
                                bookListContainerShowAllType = BookListContainerShowAllType.END
                            )
                        )
                    )
                }

                if (bookItems.isNotEmpty()) {
                    val serieResId = R.string.book_card_serie
                    // The result list is empty at this point, so the subtitle comes first and the
                    // container is appended right after it. The TOP show-all type here sets the
                    // header button apart from the END item inside the container.
                    this.add(
                        0,
                        SubtitleRowItem(
                            titleResId = serieResId,
                            rightButtonText = if (sequenceId != null) {
                                resourceProvider.getString(R.string.book_card_all)
                            } else null,
                            actionType = if (sequenceId != null) {
                                ActionType.OpenSequenceBookListScreen(
                                    sequenceId,
                                    seq?.title ?: "",
                                    BookListContainerShowAllType.TOP
                                )
                            } else null,
                            subTitle = seq?.title
                        )
                    )

                    this.add(
                        BooksContainerItem(
                            title = resourceProvider.getString(serieResId),
                            type = BooksContainerType.BOOK_SEQUENCE,
                            books = bookItems
                        )
                    )
                }

                // The all-series button needs more than one series on the book, a known sequenceId
                // and the caller's flag.
                if (bookInfo.seriesCount > 1 && sequenceId != null && needToAddAllSequencesButton) {
                    add(
                        ButtonItem(
                            text = resourceProvider.getString(R.string.book_card_all_series),
                            actionType = ActionType.OpenSequencesScreen(bookInfo.hubId)
                        )
                    )
                }
            }
        }
    }

    /**
     * A null title or author list becomes an empty string. The cover is blurred only for adult
     * content while safe mode is unspecified.
     */
    private fun SequenceBookInfo.toDomain(isSafeModeUnspecified: Boolean): BookItem {
        return BookItem(
            bookId = hubId,
            name = title ?: "",
            authorName = authors ?: "",
            coverUrl = coverUrl,
            coverHeight = coverHeight,
            coverWidth = coverWidth,
            isAudio = isAudio,
            isAnyPodcast = isAnyPodcast,
            marketingLabel = getMarketingLabels(),
            bookInfo = this,
            needBlur = isAdultContent && isSafeModeUnspecified,
            orderInSequence = numberInSequence,
        )
    }

    private companion object {
        const val BOOKS_TO_SHOW_COUNT = 8
    }
}
