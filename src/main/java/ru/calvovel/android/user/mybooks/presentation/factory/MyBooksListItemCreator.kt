/*
 * Builds the adapter items for the my-books screen: section headers, preview sublists of book
 * lists and postponed books, the follow-review block and the read-and-listen block. Each sublist
 * takes at most PREVIEW_BOOK_SIZE entries from the front of its input. It appends a MoreListItem
 * only when the caller's total count is above that size. For books in progress,
 * getReadAndListenBlock picks one card type per book and fills its availability flags through
 * isAvailable, isSubscriptionUnavailable and isMineWithState. These read the account user, the
 * view-holder provider and the app configuration at the time of each call, and nothing is stored
 * between calls.
 */
package ru.calvovel.android.user.mybooks.presentation.factory

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.getAudioSerialEpisodeNumber
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.FollowReviewAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.OutlineBookSectionAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.ReadAndListenBlockAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.AudioSerialReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.DefaultReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.LibraryReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.WebtoonReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.BookListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.postponed.BookCardPostponedListItem
import ru.calvovel.android.user.mybooks.presentation.view.castToFollowReviewData

/**
 * Keeps no state of its own; each result depends only on the arguments and on what the three
 * injected dependencies return at that moment.
 */
class MyBooksListItemCreator constructor(
    private val accountManager: AccountManager,
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    /**
     * True only for a book that is mine and whose myBookState is exactly 1. A book that is mine
     * but has any other state gives false.
     */
    private fun isMineWithState(book: BookInfoDomain): Boolean {
        return book.isMine && book.myBookState == 1
    }

    /**
     * Drafts take their own path: a draft counts as available only through isMineWithState. isMine
     * alone, an operator subscription, a read-free configuration or isDraftFullFree do not make a
     * draft available.
     */
    fun isAvailable(book: BookInfoDomain): Boolean {
        return if (book.isDraft) {
            isMineWithState(book)
        } else {
            // A non-draft is available if any one of the four checks holds, and evaluation stops
            // at the first true. isDraftFullFree is compared with true, so null counts as false.
            book.isMine || bookViewHolderProvider.isBookAvailableByOperatorSubscription(book) ||
                appConfigurationProvider.appConfiguration.isReadFree() || book.isDraftFullFree == true
        }
    }

    /**
     * True only when the operator subscription does not cover the book and, in addition, either
     * the tariff subscription passed in is active or the user has a litres operator subscription
     * whose status is not 1. Example: a book that is not covered, with a null tariff and operator
     * status 1, gives false. The same book with an active tariff gives true.
     */
    fun isSubscriptionUnavailable(book: BookInfoDomain, litresTariffSubscription: LitresSubscriptionDomain?): Boolean {
        // A missing user or a missing subscription list leaves this null, and then only the tariff
        // check can make the result true. If several entries share the partner, find takes the
        // first.
        val operatorSubscription = accountManager.user?.operatorSubscriptions?.find { it.subscriptionPartner == "litres" }
        return (!bookViewHolderProvider.isBookAvailableByOperatorSubscription(book)
                && ((litresTariffSubscription?.isActive == true)
                || (operatorSubscription != null
                && operatorSubscription.status != 1)))
    }

    /**
     * Emits up to PREVIEW_BOOK_SIZE BookListItem entries in input order. It then adds a
     * MoreListItem for the Lists section when bookListCount is above that size. The decision uses
     * bookListCount, not bookLists.size: 12 lists with a count of 12 give ten items plus a More
     * item carrying 12, and an empty input with a count of 0 gives an empty result.
     */
    fun createBookListsSublistItems(
        bookLists: List<BookList>,
        bookListCount: Int
    ): List<ListItem> {
        val booksAdapterItems = mutableListOf<ListItem>()
        bookLists.take(PREVIEW_BOOK_SIZE).forEach { bookList ->
            booksAdapterItems.add(
                BookListItem(
                    bookList = bookList
                )
            )
        }
        if (bookListCount > PREVIEW_BOOK_SIZE) {
            booksAdapterItems.add(
                MoreListItem(
                    textPluralsResId = R.plurals.my_books_show_all_book_lists,
                    totalBookCount = bookListCount,
                    bookSectionType = BookSectionType.Lists
                )
            )
        }
        return booksAdapterItems
    }

    /**
     * Passes its arguments straight into BookSectionAdapterItem in the same order; a null
     * totalBooksCount stays null.
     */
    fun createBookSectionAdapterItem(
        titleResId: Int,
        iconResId: Int,
        totalBooksCount: Int?,
        bookSectionType: BookSectionType
    ): BookSectionAdapterItem {
        return BookSectionAdapterItem(
            titleResId,
            iconResId,
            totalBooksCount,
            bookSectionType
        )
    }

    /**
     * Same pass-through as createBookSectionAdapterItem, plus a flag telling whether a
     * follow-review block sits below this section.
     */
    fun createOutlineBookSectionAdapterItem(
        titleResId: Int,
        iconResId: Int,
        totalBooksCount: Int?,
        sectionType: BookSectionType,
        hasFollowReviewBlockBelow: Boolean
    ): OutlineBookSectionAdapterItem {
        return OutlineBookSectionAdapterItem(
            titleResId,
            iconResId,
            totalBooksCount,
            sectionType,
            hasFollowReviewBlockBelow
        )
    }

    /**
     * Maps the first PREVIEW_BOOK_SIZE postponed books to cards that copy only display fields. A
     * MoreListItem tagged with the given section type follows when totalPostponedBookCount is
     * above that size. For 3 books and a count of 3, the result is just three cards.
     */
    fun createPostponedSublistItems(
        postponedBooks: List<BookInfoDomain>,
        totalPostponedBookCount: Int,
        bookSectionType: BookSectionType
    ): List<ListItem> {
        val booksAdapterItems = buildList<ListItem> {
            postponedBooks.take(PREVIEW_BOOK_SIZE).forEach {
                add(
                    BookCardPostponedListItem(
                        hubId = it.hubId,
                        title = it.title,
                        authors = it.authors,
                        isAnyAudio = it.isAnyAudio,
                        coverUrl = it.coverUrl,
                        coverWidth = it.coverWidth,
                        coverHeight = it.coverHeight,
                        isAdultContent = it.isAdultContent
                    )
                )
            }
            if (totalPostponedBookCount > PREVIEW_BOOK_SIZE) {
                add(
                    MoreListItem(
                        textPluralsResId = R.plurals.my_books_show_all_books,
                        totalBookCount = totalPostponedBookCount,
                        bookSectionType = bookSectionType
                    )
                )
            }
        }
        return booksAdapterItems
    }

    /**
     * Wraps the last-read book in a follow-review item; the field mapping itself is done by
     * castToFollowReviewData.
     */
    fun getFollowReviewBlock(
        lastReadBook: BookInfoDomain,
    ): FollowReviewAdapterItem {
        return FollowReviewAdapterItem(lastReadBook.castToFollowReviewData())
    }

    /**
     * Builds the read-and-listen block from the entity's in-progress books. The header count and
     * the More item both use sectionBookCount.inProgress, with 0 when the counts are absent.
     */
    fun getReadAndListenBlock(
        myBooksEntity: MyBooksEntity
    ): ReadAndListenBlockAdapterItem {
        val booksInProgress = myBooksEntity.booksInProgress
        val litresSubscription = myBooksEntity.litresSubscription
        val allItemsCount = myBooksEntity.sectionBookCount?.inProgress ?: 0
        val booksAdapterItem = buildList<ListItem> {
            // With no books in progress the list stays empty and no More item is added, even if
            // the in-progress count is above zero.
            if (booksInProgress.isNotEmpty()) {
                // Each book gets exactly one card, and the branches are tried in order. A book
                // that is both a webtoon and an audio serial gets the webtoon card. The
                // library-verdict check applies only to books that are neither.
                booksInProgress.take(PREVIEW_BOOK_SIZE).forEach { book ->
                    add(
                        when {
                            // Chapter count and last chapter number come from the progress only
                            // when it is WebtoonProgress; any other progress, or null, gives 0 for
                            // both.
                            book.isWebtoon -> WebtoonReadAndListenBookCardListItem(
                                hubId = book.hubId,
                                title = book.title,
                                authors = book.authors,
                                readingProgress = book.readPercent,
                                isAnyAudio = book.isAnyAudio,
                                isBookDownloaded = bookViewHolderProvider.isBookDownloaded(book.hubId),
                                coverUrl = book.coverUrl,
                                coverWidth = book.coverWidth,
                                coverHeight = book.coverHeight,
                                libraryVerdict = book.libraryVerdict,
                                artType = book.getArtType(),
                                chaptersCount = (book.progress as? Progress.WebtoonProgress)?.chaptersCount ?: 0,
                                lastReadChapterIndex = (book.progress as? Progress.WebtoonProgress)?.lastChapterNumber ?: 0,
                                isAdultContent = book.isAdultContent,
                                url = book.url
                            )
                            // Audio serials show the last episode number and carry the same
                            // availability and draft flags as the default card.
                            book.isAudioSerial -> AudioSerialReadAndListenBookCardListItem(
                                hubId = book.hubId,
                                title = book.title,
                                authors = book.authors,
                                readingProgress = book.readPercent,
                                isBookDownloaded = bookViewHolderProvider.isBookDownloaded(book.hubId),
                                coverUrl = book.coverUrl,
                                coverWidth = book.coverWidth,
                                coverHeight = book.coverHeight,
                                artType = book.getArtType(),
                                serialLastReadChapterNumber = book.getAudioSerialEpisodeNumber(),
                                isAdultContent = book.isAdultContent,
                                url = book.url,
                                isBookAvailable = isAvailable(book),
                                isBookExpiredByLitresSubscription = isSubscriptionUnavailable(book, litresSubscription),
                                isDraftAvailable = isMineWithState(book),
                                isDraft = book.isDraft
                            )
                            // A non-empty library verdict selects the library card only while
                            // isSubscriptionUnavailable is false. Otherwise the book gets the
                            // default card with its availability flags.
                            !book.libraryVerdict.isNullOrEmpty() -> {
                                if (!isSubscriptionUnavailable(book, litresSubscription)) {
                                    LibraryReadAndListenBookCardListItem(
                                        hubId = book.hubId,
                                        title = book.title,
                                        authors = book.authors,
                                        readingProgress = book.readPercent,
                                        isAnyAudio = book.isAnyAudio,
                                        isBookDownloaded = bookViewHolderProvider.isBookDownloaded(book.hubId),
                                        coverUrl = book.coverUrl,
                                        coverWidth = book.coverWidth,
                                        coverHeight = book.coverHeight,
                                        libraryVerdict = book.libraryVerdict,
                                        artType = book.getArtType(),
                                        isAdultContent = book.isAdultContent,
                                        url = book.url
                                    )
                                } else {
                                    // In both default cards an audio book is reported as
                                    // downloaded whatever the provider says, because the
                                    // isAnyAudio check comes first.
                                    DefaultReadAndListenBookCardListItem(
                                        hubId = book.hubId,
                                        title = book.title,
                                        authors = book.authors,
                                        readingProgress = book.readPercent,
                                        isAnyAudio = book.isAnyAudio,
                                        isBookDownloaded = book.isAnyAudio || bookViewHolderProvider.isBookDownloaded(book.hubId),
                                        coverUrl = book.coverUrl,
                                        coverWidth = book.coverWidth,
                                        coverHeight = book.coverHeight,
                                        isBookAvailable = isAvailable(book),
                                        isBookExpiredByLitresSubscription = isSubscriptionUnavailable(book, litresSubscription),
                                        artType = book.getArtType(),
                                        isAdultContent = book.isAdultContent,
                                        url = book.url,
                                        isDraftAvailable = isMineWithState(book),
                                        isDraft = book.isDraft
                                    )
                                }
                            }
                            else -> DefaultReadAndListenBookCardListItem(
                                hubId = book.hubId,
                                title = book.title,
                                authors = book.authors,
                                readingProgress = book.readPercent,
                                isAnyAudio = book.isAnyAudio,
                                isBookDownloaded = book.isAnyAudio || bookViewHolderProvider.isBookDownloaded(book.hubId),
                                coverUrl = book.coverUrl,
                                coverWidth = book.coverWidth,
                                coverHeight = book.coverHeight,
                                isBookAvailable = isAvailable(book),
                                isBookExpiredByLitresSubscription = isSubscriptionUnavailable(book, litresSubscription),
                                artType = book.getArtType(),
                                isAdultContent = book.isAdultContent,
                                url = book.url,
                                isDraftAvailable = isMineWithState(book),
                                isDraft = book.isDraft
                            )
                        }
                    )
                }

                // Example: 25 books in progress, of which booksInProgress holds 10, give ten cards
                // and a More item carrying 25. A count of exactly 10 adds no More item.
                if (allItemsCount > PREVIEW_BOOK_SIZE) {
                    add(
                        MoreListItem(
                            textPluralsResId = R.plurals.my_books_show_all_books,
                            totalBookCount = allItemsCount,
                            bookSectionType = BookSectionType.ReadListen
                        )
                    )
                }
            }
        }

        // totalBooksCount is computed the same way as allItemsCount, so it is 0 when the counts
        // are absent.
        return ReadAndListenBlockAdapterItem(
            myBooksListItems = booksAdapterItem,
            totalBooksCount = myBooksEntity.sectionBookCount?.inProgress ?: 0
        )
    }
}
