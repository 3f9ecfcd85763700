/*
 * Adapts a MiniBook to the BookMainInfo and BaseBookInfo interfaces. Most members forward straight
 * to the wrapped MiniBook. The ownership, subscription, postponed and download answers combine its
 * flags with live lookups in the shared book list and download managers, keyed by hub id. Those
 * managers are fetched from CoreDependencyStorage once, at construction. A BookClassifier is also
 * built once per wrapper and reused by getClassifier and toString. The only setter writes the
 * preorder subscription back into the MiniBook.
 */
package ru.calvovel.android.core.wrappers

import ru.calvovel.android.core.classifier.BookClassifier
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.BaseBookInfo
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.MiniBook
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.toServerListItem

/**
 * Holds the MiniBook by reference, so setPreorderSubscr changes the same object any other holder
 * of that MiniBook sees. Building an instance needs CoreDependencyStorage to be ready, because the
 * property initialisers below call it.
 */
class MiniBookInfoWrapper(
    private val miniBook: MiniBook,
    val searchTypeTitle: String
) : BookMainInfo, BaseBookInfo  {

    /**
     * Both managers are captured when the wrapper is built and never refreshed. The list and
     * download answers change with the managers' state, while the MiniBook-backed answers stay
     * fixed.
     */
    private val bookListManager: BookListManager = CoreDependencyStorage.getCoreDependency().bookListManager
    private val bookDownloadManager: BookDownloadManager = CoreDependencyStorage.getCoreDependency().bookDownloadManager
    // Built from the wrapper itself, so the managers above must already be set
    private val classifier: BookClassifier = BookClassifier(this.toServerListItem())

    /**
     * This id is the key for every manager lookup and for the complete-status use case below.
     */
    override fun getHubId(): Long {
        return miniBook.hubId
    }

    override fun getDuration(): Long {
        return miniBook.duration
    }

    override fun getLastUpdate(): String? {
        return miniBook.lastUpdate
    }

    override fun getTitle(): String? {
        return miniBook.title
    }

    override fun getAuthors(): String? {
        return miniBook.authors
    }

    override fun getIsLitresExclusive(): Boolean {
        return miniBook.isLitresExclusive
    }

    override fun isFree(): Boolean {
        return miniBook.isFree()
    }

    override fun isInGifts(): Boolean {
        return miniBook.isInGifts
    }

    override fun isAnyPodcast(): Boolean {
        return miniBook.isAnyPodcast
    }

    override fun isWebtoon(): Boolean {
        return miniBook.isWebtoon
    }

    override fun isWebtoonChapter(): Boolean {
        return miniBook.isWebtoonChapter
    }

    override fun isAvailableInLibrary(): Boolean {
        return miniBook.isAvailableInLibrary
    }

    override fun isBannedInShop(): Boolean {
        return miniBook.isBannedInShop
    }

    override fun isBookAvailableForFourBookCollection(): Boolean {
        return miniBook.isBookAvailableForFourBookCollection
    }

    override fun isDraft(): Boolean {
        return miniBook.isDraft
    }

    override fun isAnyAudio(): Boolean {
        return miniBook.isAnyAudio
    }

    override fun isPodcast(): Boolean {
        return miniBook.isPodcast
    }

    override fun isPodcastEpisode(): Boolean {
        return miniBook.isPodcastEpisode
    }

    /**
     * Nothing from MiniBook is read here, so every wrapped book reports false.
     */
    override fun isPodcastSubscribed(): Boolean {
        return false
    }

    override fun isAudio(): Boolean {
        return miniBook.isAudio
    }

    override fun getBookType(): Int {
        return miniBook.bookType
    }

    override fun getIsAdultContent(): Boolean {
        return miniBook.isAdultContent
    }

    override fun isRequestedFromLibrary(): Boolean {
        return miniBook.isRequestedFromLibrary
    }

    override fun isIssuedFromLibrary(): Boolean {
        return miniBook.isIssuedFromLibrary
    }

    override fun getLibraryVerdict(): String? {
        return miniBook.libraryVerdict
    }

    override fun getLibraryRejectedReason(): String? {
        return miniBook.libraryRejectedReason
    }

    override fun getLibraryApproved(): String? {
        return miniBook.libraryApproved
    }

    override fun getLibraryAvailability(): String? {
        return miniBook.libraryAvailability
    }

    override fun getCoverUrl(): String? {
        return miniBook.coverUrl
    }

    override fun getProgress(): Progress {
        return miniBook.progress
    }

    override fun getReadPercentValue(): Int {
        return miniBook.readPercentValue
    }

    /**
     * The provide* methods return the same MiniBook fields as getDuration, getLastUpdate and
     * getReadPercentValue, so each pair always agrees.
     */
    override fun provideDuration(): Long {
        return miniBook.duration
    }

    override fun provideLastUpdate(): String? {
        return miniBook.lastUpdate
    }

    override fun provideReadPercent(): Int {
        return miniBook.readPercentValue
    }

    override fun getRating(): Float {
        return miniBook.rating
    }

    override fun getVotesCount(): Int {
        return miniBook.votesCount
    }

    override fun getVoted1Count(): Int {
        return miniBook.voted1Count
    }

    override fun getVoted2Count(): Int {
        return miniBook.voted2Count
    }

    override fun getVoted3Count(): Int {
        return miniBook.voted3Count
    }

    override fun getVoted4Count(): Int {
        return miniBook.voted4Count
    }

    override fun getVoted5Count(): Int {
        return miniBook.voted5Count
    }

    override fun getGenres(): String? {
        return miniBook.genres
    }

    override fun getPrice(): Float {
        return miniBook.price
    }

    override fun getInAppPrice(): Float {
        return miniBook.inAppPrice
    }

    override fun getDiscountPercent(): Int? {
        return miniBook.discountPercent
    }

    override fun getDiscountPrice(): Float? {
        return miniBook.discountPrice
    }

    override fun getBasePrice(): Float {
        return miniBook.basePrice
    }

    override fun getInAppBasePrice(): Float {
        return miniBook.inAppBasePrice
    }

    override fun isSoonInMarket(): Boolean {
        return miniBook.isSoonInMarket
    }

    override fun getAvailiableDate(): String? {
        return miniBook.availiableDate
    }

    override fun isPreordered(): Boolean {
        return miniBook.isPreordered
    }

    override fun getPreorderSubscr(): Int? {
        return miniBook.preorderSubscr
    }

    /**
     * Writes through to the wrapped MiniBook, so getPreorderSubscr returns the new value right
     * after this call.
     */
    override fun setPreorderSubscr(preorderSubscr: Int?) {
        miniBook.preorderSubscr = preorderSubscr
    }

    override fun getAvailBySubscr(): Int {
        return miniBook.availBySubscr
    }

    override fun getValidTill(): String? {
        return miniBook.validTill
    }

    override fun getCoverHeight(): Int {
        return miniBook.coverHeight
    }

    override fun getCoverWidth(): Int {
        return miniBook.coverWidth
    }

    override fun getAddedString(): String? {
        return miniBook.addedString
    }

    override fun getIsAvailableWithSubscription(): Boolean {
        return miniBook.isAvailableWithSubscription
    }

    override fun getIsNew(): Boolean {
        return miniBook.isNew
    }

    override fun getIsSalesHit(): Boolean {
        return miniBook.isSalesHit
    }

    override fun isCustomBook(): Boolean {
        return miniBook.isCustomBook
    }

    override fun getInAppName(): String? {
        return miniBook.inAppName
    }

    override fun getIsAvailable(): Boolean {
        return miniBook.isAvailable
    }

    override fun getAvailable(): Int? {
        return miniBook.available
    }

    override fun getAlien(): Int {
        return miniBook.alien
    }

    override fun getDrmType(): Int {
        return miniBook.drmType
    }

    override fun getMyBookState(): Int? {
        return miniBook.myBookState
    }

    override fun getLoadingState(): Int {
        return miniBook.loadingState
    }

    override fun getListenPosition(): Bookmark {
        return miniBook.listenPosition
    }

    override fun isBelverexExclusive(): Int {
        return miniBook.isBelverexExclusive()
    }

    override fun needReleaseDateView(): Boolean {
        return miniBook.needReleaseDateView()
    }

    override fun canGetByBelverex(): Boolean {
        return miniBook.canGetByBelverex()
    }

    override fun canPreorder(): Boolean {
        return miniBook.canPreorder()
    }

    override fun canSubscribeOnRelease(): Boolean {
        return miniBook.canSubscribeOnRelease()
    }

    override fun getClassifier(): BookClassifier {
        return classifier
    }

    /**
     * The use case is looked up on every call and given the hub id plus the MiniBook's stored
     * status. The result is recomputed each time rather than cached.
     */
    override fun getCompleteStatusWithSyncState(): Int {
        val useCase = CoreDependencyStorage.getCoreDependency().getBookCompleteStatusUseCase
        return useCase(miniBook.hubId, miniBook.completeStatus)
    }

    /**
     * True if either source says so. For example, the MiniBook flag may be false while the
     * manager's subscription books contain this hub id, and the result is still true.
     */
    override fun isBookGotBySubsc(): Boolean {
        return miniBook.isBookGotBySubsc || bookListManager.isInSubscrBooks(getHubId())
    }

    /**
     * The download source depends on the book kind. Any audio book is checked in the download
     * manager, and every other book in the book list manager, so one manager is never asked about
     * the other kind.
     */
    override fun isDownloaded(): Boolean {
        return if (isAnyAudio()) {
            bookDownloadManager.isAudioBookDownloaded(getHubId())
        } else  {
            bookListManager.isDownloaded(getHubId())
        }
    }

    /**
     * The manager is asked first, and the MiniBook flags are read only if it answers false. A
     * preordered book counts as mine even when it is not purchased.
     */
    override fun isMine(): Boolean {
        return bookListManager.isMine(getHubId()) || miniBook.isPurchased || miniBook.isPreordered
    }

    override fun isPostponed(): Boolean {
        return bookListManager.isPostponed(getHubId())
    }

    /**
     * Unlike isMine, this reads only the MiniBook flag and never consults the book list manager.
     */
    override fun isPurchased(): Boolean {
        return miniBook.isPurchased
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a one-argument overload that passes an empty
         * searchTypeTitle. The return type is the interface, so callers never see the wrapper
         * class.
         */
        @JvmOverloads
        @JvmStatic
        fun createWrapper(book: MiniBook, searchTypeTitle: String = ""): BookMainInfo {
            return MiniBookInfoWrapper(book, searchTypeTitle)
        }

        /**
         * Keeps the input order and returns an empty list for an empty input. Every wrapper here
         * gets the default empty searchTypeTitle.
         */
        @JvmStatic
        fun createWrappers(books: List<MiniBook>): List<BookMainInfo> {
            return books.map { createWrapper(it) }
        }
    }

    /**
     * Booleans are printed as true or false through %s, and a null title prints as null. For
     * example, hub id 42 yields a string starting "id=42 | Title='...'". The two format flags come
     * from the cached classifier.
     */
    override fun toString(): String {
        return "id=%d | Title='%s' | from library='%s' | isFb2OrFb3='%s' | isPdf='%s' | drmType='%s"
            .format(getHubId(), getTitle(), isIssuedFromLibrary() ,classifier.isAnyFb, classifier.isPdf, getDrmType())
    }
}
