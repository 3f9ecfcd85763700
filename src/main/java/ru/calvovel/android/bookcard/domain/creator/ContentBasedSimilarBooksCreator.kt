/*
 * Builds the book-card rows for a slider of content-based similar books, or an empty list when
 * there are none or the feature use case returns false. Up to eight books become BookItem entries,
 * with a "see all" MoreBooksItem appended when more exist. These are wrapped in one
 * BooksContainerItem, and a SubtitleRowItem is placed before it. Both the subtitle's button and
 * the trailing item open the same similar-books action for the current book, and differ only in
 * the TOP or END show-all type.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.domain.usecase.IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase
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

class ContentBasedSimilarBooksCreator(
    private val resourceProvider: ResourceProvider,
    private val isContentBasedSimilarArtsSliderEnabledUseCase: IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase
) {

    /**
     * Returns either an empty list or exactly two items: the subtitle row first and the container
     * second. isSafeModeUnspecified is only used to decide cover blurring.
     */
    fun create(
        bookInfo: DetailedBookDomain,
        contentBasedSimilarBooks: List<BookInfoDomain>?,
        isSafeModeUnspecified: Boolean
    ): List<DelegateAdapterItem> {
        return mutableListOf<DelegateAdapterItem>().apply {
            // A null or empty list short-circuits the condition, so the feature use case is
            // invoked only when there are books to show.
            if (!contentBasedSimilarBooks.isNullOrEmpty() && isContentBasedSimilarArtsSliderEnabledUseCase()) {
                val items = mutableListOf<DelegateAdapterItem>()
                // Caps the slider at BOOKS_TO_SHOW_COUNT. For example, 12 similar books give 8
                // BookItems plus one MoreBooksItem, so the container holds 9 items. The order of
                // the incoming list is kept.
                items.addAll(contentBasedSimilarBooks.take(BOOKS_TO_SHOW_COUNT).map { book ->
                    book.run {
                        BookItem(
                            bookId = hubId,
                            name = title,
                            authorName = authors.orEmpty(),
                            coverUrl = coverUrl,
                            coverHeight = coverHeight,
                            coverWidth = coverWidth,
                            isAudio = isAudio,
                            isAnyPodcast = isAnyPodcast,
                            marketingLabel = getMarketingLabels(),
                            bookInfo = book,
                            needBlur = isAdultContent && isSafeModeUnspecified
                        )
                    }
                })
                // The comparison is strict, so exactly 8 books produce no MoreBooksItem, while 9
                // books do.
                if (contentBasedSimilarBooks.size > BOOKS_TO_SHOW_COUNT) {
                    items.add(
                        MoreBooksItem(
                            text = resourceProvider.getString(R.string.action_see_all_books),
                            actionType = ActionType.OpenContentBasedSimilarBooks(
                                bookId = bookInfo.hubId,
                                bookListContainerShowAllType = BookListContainerShowAllType.END
                            )
                        )
                    )
                }
                // Podcast is checked before webtoon, so a book flagged as both gets the podcasts
                // title. The same resource id is reused for the subtitle and for the container
                // title, so they always match.
                val titleResId: Int = when {
                    bookInfo.isPodcast -> R.string.book_card_similar_podcasts
                    bookInfo.isWebtoon -> R.string.book_card_similar_webtoons
                    else -> R.string.book_card_similar_books
                }
                // The outer list is still empty here, so index 0 simply makes the subtitle the
                // first row. The container added next follows it.
                add(
                    0, SubtitleRowItem(
                        titleResId = titleResId,
                        rightButtonText = resourceProvider.getString(R.string.book_card_all),
                        actionType = ActionType.OpenContentBasedSimilarBooks(
                            bookId = bookInfo.hubId,
                            bookListContainerShowAllType = BookListContainerShowAllType.TOP
                        )
                    )
                )
                add(
                    BooksContainerItem(
                        title = resourceProvider.getString(titleResId),
                        type = BooksContainerType.SIMILAR_ARTS_CONTENT_BASED,
                        books = items
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Fixed limit used both for taking books and for deciding whether the MoreBooksItem is
         * needed.
         */
        @Deprecated("Will be calculated from resource dimension.")
        private const val BOOKS_TO_SHOW_COUNT = 8
    }
}
