/*
 * Pairs book data with a sort descriptor and passes every BookMainInfo call straight to the
 * wrapped object. It also adds a few helpers that read fields of the underlying book model through
 * getBook(). As a data class, its equality and hashCode cover both the book info and the
 * descriptor, so the same book with a different descriptor is a different value. Setters write
 * through to the wrapped object, and MyBook holds no state of its own.
 */
package ru.calvovel.android.ralvifen.models

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.BookSortDescriptor

/**
 * A book in a list together with its sort descriptor; all [BookMainInfo] calls go to [bookMainInfo].
 */
data class MyBook(
    val bookMainInfo: BookMainInfo,
    val bookSortDescriptor: BookSortDescriptor
) : BookMainInfo by bookMainInfo {
    /**
     * A null state is written as 0, so setMyBookState(null) calls setIsMyBook(0); when getBook()
     * returns null, nothing is written and the call evaluates to null.
     */
    fun setMyBookState(myBookState: Int?) = bookMainInfo.getBook()?.setIsMyBook(myBookState ?: 0)
    /**
     * Each explicit override repeats what the by-delegation already forwards, so removing one
     * changes no behaviour; any interface member not listed here still reaches bookMainInfo
     * through delegation.
     */
    override fun getBook() = bookMainInfo.getBook()
    override fun getListenPosition() = bookMainInfo.getListenPosition()
    override fun getDuration() = bookMainInfo.getDuration()
    /**
     * Not a BookMainInfo member, so it goes through getBook(); the timestamp is passed unchanged
     * and is dropped when there is no underlying book.
     */
    fun setDuration(timestamp: Long) = bookMainInfo.getBook()?.setDuration(timestamp)
    override fun getHubId() = bookMainInfo.getHubId()
    override fun getBookType() = bookMainInfo.getBookType()
    override fun getTitle() = bookMainInfo.getTitle()
    override fun getAuthors() = bookMainInfo.getAuthors()
    override fun getCoverUrl() = bookMainInfo.getCoverUrl()
    /**
     * Like the other helpers without override, this reads the underlying book directly and yields
     * null whenever getBook() returns null.
     */
    fun getAnnotation() = bookMainInfo.getBook()?.getAnnotation()
    override fun getGenres() = bookMainInfo.getGenres()
    override fun getRating() = bookMainInfo.getRating()
    override fun getVotesCount() = bookMainInfo.getVotesCount()
    fun getLang() = bookMainInfo.getBook()?.getLang()
    override fun getPrice() = bookMainInfo.getPrice()
    override fun getInAppName() = bookMainInfo.getInAppName()
    override fun getBasePrice() = bookMainInfo.getBasePrice()
    override fun getInAppBasePrice() = bookMainInfo.getInAppBasePrice()
    override fun getInAppPrice() = bookMainInfo.getInAppPrice()
    override fun isDraft() = bookMainInfo.isDraft()
    override fun isBookGotBySubsc() = bookMainInfo.isBookGotBySubsc()
    override fun getLastUpdate() = bookMainInfo.getLastUpdate()
    override fun needReleaseDateView() = bookMainInfo.needReleaseDateView()
    override fun getLibraryApproved() = bookMainInfo.getLibraryApproved()
    override fun isMine() = bookMainInfo.isMine()
    override fun isPodcast() = bookMainInfo.isPodcast()
    override fun isPodcastEpisode() = bookMainInfo.isPodcastEpisode()
    override fun getPodcastCnt() = bookMainInfo.getPodcastCnt()
    override fun getPodcastParentName() = bookMainInfo.getPodcastParentName()
    override fun getPodcastParentId() = bookMainInfo.getPodcastParentId()
    /**
     * Nullable here even if the book's own getter is not, because of the safe call on getBook().
     */
    fun getPodcastSerialNumber() = bookMainInfo.getBook()?.getPodcastSerialNumber()
    override fun isPodcastComplete() = bookMainInfo.isPodcastComplete()
    override fun isPodcastSubscribed() = bookMainInfo.isPodcastSubscribed()
    override fun isDownloaded() = bookMainInfo.isDownloaded()
    override fun isIssuedFromLibrary() = bookMainInfo.isIssuedFromLibrary()
    override fun isAvailableInLibrary() = bookMainInfo.isAvailableInLibrary()
    override fun isRequestedFromLibrary() = bookMainInfo.isRequestedFromLibrary()
    override fun getValidTill() = bookMainInfo.getValidTill()
    override fun getCoverHeight() = bookMainInfo.getCoverHeight()
    override fun getCoverWidth() = bookMainInfo.getCoverWidth()
    fun getReadPercent() = bookMainInfo.getBook()?.getReadPercent()
    override fun getReadPercentValue() = bookMainInfo.getReadPercentValue()
    override fun isInGifts() = bookMainInfo.isInGifts()
    override fun isPostponed() = bookMainInfo.isPostponed()
    override fun getCompleteStatusWithSyncState() = bookMainInfo.getCompleteStatusWithSyncState()
    override fun getIsAvailable() = bookMainInfo.getIsAvailable()
    override fun isPreordered() = bookMainInfo.isPreordered()
    override fun isSoonInMarket() = bookMainInfo.isSoonInMarket()
    fun isSubscribedOnRelease() = bookMainInfo.getBook()?.isSubscribedOnRelease()
    override fun getAvailiableDate() = bookMainInfo.getAvailiableDate()
    override fun getAddedString() = bookMainInfo.getAddedString()
    override fun getAlien() = bookMainInfo.getAlien()
    override fun getAvailBySubscr() = bookMainInfo.getAvailBySubscr()
    override fun getLibraryVerdict() = bookMainInfo.getLibraryVerdict()
    override fun canPreorder() = bookMainInfo.canPreorder()
    override fun canGetByBelverex() = bookMainInfo.canGetByBelverex()
    /**
     * Setters forward too, so the change lands on bookMainInfo itself and is visible to anything
     * else holding that object; MyBook keeps no copy.
     */
    override fun setPreorderSubscr(preorder_subscr: Int?) = bookMainInfo.setPreorderSubscr(preorder_subscr)
    override fun canSubscribeOnRelease() = bookMainInfo.canSubscribeOnRelease()
    override fun isAnyAudio() = bookMainInfo.isAnyAudio()
    override fun isAnyPodcast() = bookMainInfo.isAnyPodcast()
    override fun isAudio() = bookMainInfo.isAudio()
    /**
     * Links the TTS book on the wrapped object; getLinkedTtsBook and hasTtsLinkedBook below read
     * it back from there.
     */
    override fun setLinkedTtsBook(ttsBook: BookMainInfo?) = bookMainInfo.setLinkedTtsBook(ttsBook)
    override fun getLinkedTtsBook() = bookMainInfo.getLinkedTtsBook()
    override fun hasTtsLinkedBook() = bookMainInfo.hasTtsLinkedBook()
    /**
     * These three library counters come from the underlying book rather than the interface, and
     * all are null whenever getBook() returns null.
     */
    fun getLibraryQueueSize() = bookMainInfo.getBook()?.getLibraryQueueSize()
    fun getLibraryFund() = bookMainInfo.getBook()?.getLibraryFund()
    fun getLibraryBusy() = bookMainInfo.getBook()?.getLibraryBusy()
    override fun getLibraryAvailability() = bookMainInfo.getLibraryAvailability()
    override fun getLibraryRejectedReason() = bookMainInfo.getLibraryRejectedReason()
    fun getMinAge() = bookMainInfo.getBook()?.getMinAge()
    override fun isFree() = bookMainInfo.isFree()
    override fun isBannedInShop() = bookMainInfo.isBannedInShop()
    override fun isCustomBook() = bookMainInfo.isCustomBook()
    /**
     * These read Kotlin properties of bookMainInfo, which call the same interface getters.
     */
    override fun getClassifier() = bookMainInfo.classifier
    override fun getPodcastLeftToBuy() = bookMainInfo.podcastLeftToBuy
    override fun getLoadingState() = bookMainInfo.loadingState
}
