/*
 * Turns a book's similar-books list into adapter rows for the card: a subtitle header, then one
 * container holding up to BOOKS_TO_SHOW_COUNT book tiles and, when more books exist, a trailing
 * see-all tile. The header's button and the trailing tile both open related books for the current
 * book's hubId. They differ only by TOP or END placement. The podcast, webtoon or book wording is
 * picked from the current book's flags.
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

class SimilarBooksCreator(
    private val resourceProvider: ResourceProvider,
) {

    /**
     * isSafeModeUnspecified feeds the blur flag of each tile. A null or empty similarBooks list
     * returns an empty list, so the section disappears rather than showing an empty header.
     */
    fun create(
        bookInfo: DetailedBookDomain,
        similarBooks: List<BookInfoDomain>?,
        isSafeModeUnspecified: Boolean
    ): List<DelegateAdapterItem> {
        val hubId: Long = bookInfo.hubId
        if (similarBooks == null || similarBooks.isEmpty()) {
            return emptyList()
        } else {
            val bookItems = mutableListOf<DelegateAdapterItem>()
            val similarBooksItems = mutableListOf<DelegateAdapterItem>()
            // Podcast is tested before webtoon, so a book flagged as both gets the podcast
            // wording. This resolved string becomes the container title, while the raw resource id
            // below goes to the header.
            val seeBooksByArt = resourceProvider.getString(
                when {
                    bookInfo.isAnyPodcast -> R.string.with_this_podcast_read
                    bookInfo.isAnyWebtoon -> R.string.with_this_webtoon_read
                    else -> R.string.with_this_book_read
                }
            )
            val similarBooksTitle = when {
                bookInfo.isAnyPodcast -> R.string.with_this_podcast_read
                bookInfo.isAnyWebtoon -> R.string.with_this_webtoon_read
                else -> R.string.with_this_book_read
            }
            // Only the first BOOKS_TO_SHOW_COUNT books become tiles, in input order. Adult titles
            // are blurred only while safe mode is still unspecified.
            similarBooksItems.addAll(similarBooks.take(BOOKS_TO_SHOW_COUNT).map {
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
                    needBlur = it.isAdultContent && isSafeModeUnspecified
                )
            })

            // Compares the full input size with the tiles built so far. Ten similar books give 8
            // tiles, and 10 > 8, so a see-all tile is appended. Exactly 8 books add none.
            if (similarBooks.size > similarBooksItems.size) {
                similarBooksItems.add(
                    MoreBooksItem(
                        text = resourceProvider.getString(R.string.action_see_all_books),
                        actionType = ActionType.OpenRelatedBooks(
                            bookId = hubId,
                            bookListContainerShowAllType = BookListContainerShowAllType.END
                        ),
                    )
                )
            }
            if (similarBooksItems.isNotEmpty()) {
                // Inserted at index 0 so the header always comes before the container, giving the
                // result [SubtitleRowItem, BooksContainerItem].
                bookItems.add(
                    0,
                    SubtitleRowItem(
                        titleResId = similarBooksTitle,
                        rightButtonText = resourceProvider.getString(R.string.book_card_all),
                        actionType = ActionType.OpenRelatedBooks(
                            bookId = hubId,
                            bookListContainerShowAllType = BookListContainerShowAllType.TOP
                        ),
                    )
                )
                bookItems.add(
                    BooksContainerItem(
                        title = seeBooksByArt,
                        type = BooksContainerType.SIMILAR_ARTS,
                        books = similarBooksItems,
                    )
                )
            }
            return bookItems

        }
    }

    companion object {

        @Deprecated("use RemoteConfig")
        const val BOOKS_TO_SHOW_COUNT: Int = 8
    }
}
