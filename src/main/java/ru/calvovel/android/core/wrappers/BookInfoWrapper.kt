/*
 * Presents a Book through the BookMainInfo and BaseBookInfo interfaces. Most queries are answered
 * straight from the wrapped book. Subscription, ownership, postponed and download status also ask
 * the list manager or the download manager. When the managers are not passed in, they come from
 * CoreDependencyStorage, so that storage must be ready before such a wrapper is built, including
 * through the static factories. The complete status goes through a use case that is looked up in
 * the same storage on every call.
 */
package ru.calvovel.android.core.wrappers

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import ru.calvovel.android.core.classifier.BookClassifier
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.BaseBookInfo
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.toServerListItem

class BookInfoWrapper @JvmOverloads constructor(
    val currentBook: Book,
    val bookListManager: BookListManager = CoreDependencyStorage.getCoreDependency().bookListManager,
    val bookDownloadManager: BookDownloadManager = CoreDependencyStorage.getCoreDependency()
        .bookDownloadManager
) : BookMainInfo, BaseBookInfo {

    // Built once at construction and used by toString; the public classifier is rebuilt on each access
    private val bookClassifier: BookClassifier = BookClassifier(toServerListItem())

    override fun getClassifier(): BookClassifier =
        BookClassifier(toServerListItem())

    override fun provideDuration(): Long = currentBook.duration

    override fun provideReadPercent(): Int = currentBook.readPercentValue

    override fun provideLastUpdate(): String? = currentBook.lastUpdate

    /**
     * The use case is fetched on every call instead of being kept in a field. Inside with, hubId
     * and completeStatus resolve to currentBook's values, and the use case's Int result is
     * returned unchanged.
     */
    override fun getCompleteStatusWithSyncState(): Int {
            val getBookCompleteStatusUseCase = CoreDependencyStorage.getCoreDependency().getBookCompleteStatusUseCase

            return with (currentBook) {
                getBookCompleteStatusUseCase.invoke(hubId, completeStatus)
            }
        }

    /**
     * Both factories rely on the default managers, so every wrapper they create depends on
     * CoreDependencyStorage.
     */
    companion object {
        @JvmStatic
        @Deprecated(
            message = "Статические методы сложно мокать в Unit тестах. Нужно использовать BookConverter, " +
                    "который инжектится через DI.",
            replaceWith = ReplaceWith("BookConverter.bookToBookMainInfo()", "ru.calvovel.android.core.wrappers")
        )
        fun createWrapper(book: Book): BookMainInfo {
            return BookInfoWrapper(book)
        }

        @JvmStatic
        @Deprecated(
            message = "Статические методы сложно мокать в Unit тестах. Нужно использовать BookConverter, " +
                    "который инжектится через DI.",
            replaceWith = ReplaceWith("BookConverter.bookListToBookMainInfoList()", "ru.calvovel.android.core.wrappers")
        )
        /**
         * Keeps the order and size of the input, and an empty list gives an empty list. Each book
         * gets its own wrapper through createWrapper, which means each one performs its own
         * dependency lookup.
         */
        fun createWrappers(books: List<Book>): List<BookMainInfo> {
            return books.map {
                createWrapper(it)
            }
        }
    }

    /**
     * The book's own flag is checked first, so the manager is only asked when that flag is false.
     * For example, a book with isBookGotBySubsc true returns true without calling isInSubscrBooks.
     */
    override fun isBookGotBySubsc() = (currentBook.isBookGotBySubsc
            || bookListManager.isInSubscrBooks(hubId))

    /**
     * Here the manager is checked first, so isMine always queries bookListManager before it reads
     * the purchase or preorder flags.
     */
    override fun isMine() = (bookListManager.isMine(hubId)
            || currentBook.isPurchased || currentBook.isPreordered)

    /**
     * The download source depends on the book kind. When isAnyAudio is true, the answer comes from
     * bookDownloadManager.isAudioBookDownloaded(hubId). Otherwise it comes from
     * bookListManager.isDownloaded(hubId).
     */
    override fun isDownloaded(): Boolean {
        return if (currentBook.isAnyAudio) {
            bookDownloadManager.isAudioBookDownloaded(hubId)
        } else {
            bookListManager.isDownloaded(hubId)
        }
    }

    override fun getProgress(): Progress =
        currentBook.progress

    /**
     * hubId is formatted with %d. The format flags come from the classifier built once at
     * construction, not from a fresh one made by getClassifier.
     */
    override fun toString(): String {
        return "id=%d | Title='%s' | from library='%s' | isFb2OrFb3='%s' | isPdf='%s' | drmType='%s"
            .format(hubId, title, isIssuedFromLibrary, bookClassifier.isAnyFb, bookClassifier.isPdf, drmType)
    }

    /**
     * From here most members forward to the same-named property or method of currentBook. The
     * exceptions are isPostponed, which reads manager state, and getLinkedTtsBook, which wraps
     * another book.
     */
    override fun canGetByBelverex() = currentBook.canGetByBelverex()
    override fun canPreorder() = currentBook.canPreorder()
    override fun canSubscribeOnRelease() = currentBook.canSubscribeOnRelease()
    override fun getAddedString() = currentBook.addedString
    override fun getAlien() = currentBook.alien
    override fun getAuthors() = currentBook.authors
    override fun getAvailBySubscr() = currentBook.availBySubscr
    override fun getAvailable() = currentBook.available
    override fun getAvailiableDate() = currentBook.availiableDate
    override fun getBasePrice() = currentBook.basePrice
    override fun getBookType() = currentBook.bookType
    override fun getCoverHeight() = currentBook.coverHeight
    override fun getCoverUrl() = currentBook.coverUrl
    override fun getCoverWidth() = currentBook.coverWidth
    override fun getDiscountPercent() = currentBook.discountPercent
    override fun getDiscountPrice() = currentBook.discountPrice
    override fun getDrmType() = currentBook.drmType
    override fun getDuration() = currentBook.duration
    override fun getGenres() = currentBook.genres
    override fun getHubId() = currentBook.hubId
    override fun getInAppBasePrice() = currentBook.inAppBasePrice
    override fun getInAppName() = currentBook.inAppName
    override fun getInAppPrice() = currentBook.inAppPrice
    override fun getIsAdultContent() = currentBook.isAdultContent
    override fun getIsAvailable() = currentBook.isAvailable
    override fun getIsAvailableWithSubscription() = currentBook.isAvailableWithSubscription
    override fun getIsLitresExclusive() = currentBook.isLitresExclusive
    override fun getIsNew() = currentBook.isNew
    override fun getIsSalesHit() = currentBook.isSalesHit
    override fun getLastUpdate() = currentBook.lastUpdate
    override fun getLibraryApproved() = currentBook.libraryApproved
    override fun getLibraryAvailability() = currentBook.libraryAvailability
    override fun getLibraryRejectedReason() = currentBook.libraryRejectedReason
    override fun getLibraryVerdict() = currentBook.libraryVerdict
    override fun getListenPosition() = currentBook.listenPosition
    override fun getLoadingState() = currentBook.loadingState
    override fun getMyBookState() = currentBook.myBookState
    override fun getPreorderSubscr() = currentBook.preorderSubscr
    override fun getPrice() = currentBook.price
    override fun getRating() = currentBook.rating
    override fun getReadPercentValue() = currentBook.readPercentValue
    override fun getTitle() = currentBook.title
    override fun getValidTill() = currentBook.validTill
    override fun getVoted1Count() = currentBook.voted1Count
    override fun getVoted2Count() = currentBook.voted2Count
    override fun getVoted3Count() = currentBook.voted3Count
    override fun getVoted4Count() = currentBook.voted4Count
    override fun getVoted5Count() = currentBook.voted5Count
    override fun getVotesCount() = currentBook.votesCount
    override fun isAnyAudio() = currentBook.isAnyAudio
    override fun isAnyPodcast() = currentBook.isAnyPodcast
    override fun isAudio() = currentBook.isAudio
    override fun isAvailableInLibrary() = currentBook.isAvailableInLibrary
    override fun isBannedInShop() = currentBook.isBannedInShop
    override fun isBookAvailableForFourBookCollection() = currentBook.isBookAvailableForFourBookCollection
    override fun isCustomBook() = currentBook.isCustomBook
    override fun isDraft() = currentBook.isDraft
    override fun isFree() = currentBook.isFree()
    override fun isInGifts() = currentBook.isInGifts
    override fun isIssuedFromLibrary() = currentBook.isIssuedFromLibrary
    override fun isPodcast() = currentBook.isPodcast
    override fun isPodcastEpisode() = currentBook.isPodcastEpisode
    override fun isPodcastSubscribed() = currentBook.isPodcastSubscribed
    /**
     * Postponed status comes only from bookListManager for this hubId, and the book itself holds
     * no flag that is consulted.
     */
    override fun isPostponed(): Boolean = bookListManager.isPostponed(hubId)
    override fun isPreordered() = currentBook.isPreordered
    override fun isPurchased() = currentBook.isPurchased
    override fun isRequestedFromLibrary() = currentBook.isRequestedFromLibrary
    override fun isSoonInMarket() = currentBook.isSoonInMarket
    override fun isWebtoon() = currentBook.isWebtoon
    override fun isWebtoonChapter() = currentBook.isWebtoonChapter
    override fun needReleaseDateView() = currentBook.needReleaseDateView()
    override fun isBelverexExclusive() = currentBook.isBelverexExclusive()
    /**
     * Returns the same Book instance that was passed to the constructor, not a copy made by the
     * wrapper.
     */
    override fun getBook(): Book = currentBook
    /**
     * Returns null when the book has no linked TTS book. Otherwise it creates a new wrapper on
     * each call that reuses this wrapper's managers, so no dependency lookup is needed for the
     * linked book.
     */
    override fun getLinkedTtsBook(): BookMainInfo? =
        currentBook.linkedTtsBook?.let { BookInfoWrapper(it, bookListManager, bookDownloadManager) }
    /**
     * This is answered by the book's own method and does not call getLinkedTtsBook, so it creates
     * no wrapper.
     */
    override fun hasTtsLinkedBook() = currentBook.hasTtsLinkedBook()
}
