/*
 * Builds the author's-other-books block of the book card. It drops the current book, keeps up to
 * eight of the rest and turns them into BookItems. Covers of adult books are blurred when the
 * safe-mode flag is set. A MoreBooksItem is appended when the incoming list is longer than eight
 * and the first author's id is known. The result is a subtitle row followed by a
 * BooksContainerItem, or an empty list when no books remain.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.ext.getMarketingLabels
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.BookListContainerShowAllType
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

/**
 * Creates the adapter items for the author's other books block
 * on the book card screen: a [SubtitleRowItem] and a [BooksContainerItem]
 * holding [BookItem]s and, when there are more books, a [MoreBooksItem].
 */
class AuthorsOtherBooksCreator(
    private val resourceProvider: ResourceProvider
) {
    fun create(
        books: List<BookInfoDomain>?,
        bookInfo: DetailedBookDomain,
        isSafeModeUnspecifiedOrEnabled: Boolean
    ): List<DelegateAdapterItem> {
        if (books.isNullOrEmpty()) return emptyList()

        val authorsOtherBooksBlock: MutableList<DelegateAdapterItem> = mutableListOf()
        val booksInAuthorBlock: MutableList<DelegateAdapterItem> = mutableListOf()
        // Null when the book has no first author or it has no id; this disables both "see all"
        // actions below.
        val firstAuthorId = bookInfo.firstAuthor?.id?.toString()
        booksInAuthorBlock.addAll(
            books.filter { it.hubId != bookInfo.hubId }.take(BOOKS_TO_SHOW_COUNT).map {
                BookItem(
                    bookId = it.hubId,
                    name = it.title.orEmpty(),
                    authorName = it.authors.orEmpty(),
                    coverUrl = it.coverUrl,
                    coverHeight = it.coverHeight,
                    coverWidth = it.coverWidth,
                    isAudio = it.isAudio,
                    isAnyPodcast = it.isAnyPodcast,
                    marketingLabel = it.getMarketingLabels(),
                    bookInfo = it,
                    needBlur = it.isAdultContent && isSafeModeUnspecifiedOrEnabled
                )
            }
        )

        // The size checked is that of the unfiltered list, so the current book counts toward it:
        // nine books, one of them the current book, show eight items and still add the
        // MoreBooksItem.
        if (books.size > BOOKS_TO_SHOW_COUNT && firstAuthorId != null) {
            booksInAuthorBlock.add(
                MoreBooksItem(
                    resourceProvider.getString(R.string.action_see_all_books),
                    actionType = ActionType.OpenAuthorsBooks(
                        firstAuthorId, BookListContainerShowAllType.END
                    )
                )
            )
        }

        // Empty only when every book received was the current book, in which case no subtitle or
        // container is produced.
        if (booksInAuthorBlock.isNotEmpty()) {
            // Without an author id the button text is empty and the action is null.
            val rightButtonText = firstAuthorId
                ?.let { resourceProvider.getString(R.string.book_card_all) }
                .orEmpty()
            val actionType = firstAuthorId?.let {
                ActionType.OpenAuthorsBooks(it, BookListContainerShowAllType.TOP)
            }
            // Inserting at index 0 places the subtitle before the container that is appended next.
            authorsOtherBooksBlock.add(
                0,
                SubtitleRowItem(
                    titleResId = R.string.book_card_other_books,
                    rightButtonText = rightButtonText,
                    actionType = actionType
                )
            )
            // The container reuses the subtitle's string resource as its title.
            authorsOtherBooksBlock.add(
                BooksContainerItem(
                    title = resourceProvider.getString(R.string.book_card_other_books),
                    type = BooksContainerType.AUTHOR_OTHERS_BOOKS,
                    books = booksInAuthorBlock
                )
            )
        }
        return authorsOtherBooksBlock
    }

    private companion object {
        private const val BOOKS_TO_SHOW_COUNT = 8
    }
}
