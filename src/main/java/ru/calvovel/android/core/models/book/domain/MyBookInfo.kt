package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * Pairs a MiniBookDomain with the BookSortDescriptor that places it in the user's own list, and
 * answers every BookInfoDomain call by forwarding to miniBookDomain unchanged. The descriptor
 * takes part in no forwarded call, so it affects only equals, hashCode, copy and anything that
 * reads it directly.
 */
data class MyBookInfo(
    val miniBookDomain: MiniBookDomain,
    val bookSortDescriptor: BookSortDescriptor
) : BookInfoDomain {

    /**
     * Cover data comes from the wrapped book, so this wrapper never changes what a cover looks
     * like. Two wrappers with the same book and different descriptors still show the same cover.
     */
    override fun getCoverUrl(): ArtCover = miniBookDomain.getCoverUrl()

    override fun getCoverWidth(): Int = miniBookDomain.getCoverWidth()

    override fun getCoverHeight(): Int = miniBookDomain.getCoverHeight()

    override fun getDiscountPercent(): Int? = miniBookDomain.getDiscountPercent()

    override fun getHubId(): Long = miniBookDomain.getHubId()

    override fun getTitle(): String = miniBookDomain.getTitle()

    override fun getOperatorSubs(): List<Long> = miniBookDomain.getOperatorSubs()

    override fun getClassifier(): BookClassifierDomain = miniBookDomain.getClassifier()

    override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean =
        miniBookDomain.canBeObtainedWithoutPurchasingOrNotYetInSale()

    override fun isPurchased(): Boolean = miniBookDomain.isPurchased()

    override fun getLang(): String? = miniBookDomain.getLang()

    override fun getValidTill(): String? = miniBookDomain.getValidTill()

    override fun getDuration(): Long = miniBookDomain.getDuration()

    override fun getDrmType(): Int = miniBookDomain.getDrmType()

    override fun getCompleteStatus(): Int = miniBookDomain.getCompleteStatus()

    override fun getAvailBySubscr(): Int = miniBookDomain.getAvailBySubscr()

    override fun getBookGotBySubscr(): Boolean = miniBookDomain.getBookGotBySubscr()

    override fun getAlien(): Int = miniBookDomain.getAlien()

    override fun getUrl(): String? = miniBookDomain.getUrl()

    override fun getBookAvailableByBelverex(): Boolean = miniBookDomain.getBookAvailableByBelverex()

    override fun isAudioSerial(): Boolean = miniBookDomain.isAudioSerial()

    override fun isDraftFullFree(): Boolean = miniBookDomain.isDraftFullFree()

    override fun isAvailableWithSubscription(): Boolean =
        miniBookDomain.isAvailableWithSubscription()

    override fun getAddedString(): String? = miniBookDomain.getAddedString()

    override fun getLastUpdate(): String? = miniBookDomain.getLastUpdate()

    override fun isAvailableFourBookPresent(): Boolean = miniBookDomain.isAvailableFourBookPresent()

    override fun getMyBookState(): Int? = miniBookDomain.getMyBookState()

    override fun getLoadingState(): Int = miniBookDomain.getLoadingState()

    override fun isAudio(): Boolean = miniBookDomain.isAudio()

    override fun isDownloaded(): Boolean = miniBookDomain.isDownloaded()

    override fun isPdf(): Boolean = miniBookDomain.isPdf()

    /**
     * Progress, read percent and listen position are all read from the same miniBookDomain. They
     * stay consistent with one another only as long as that single object does.
     */
    override fun getProgress(): Progress = miniBookDomain.getProgress()

    override fun isAudioBookDownloadedPartially(): Boolean =
        miniBookDomain.isAudioBookDownloadedPartially()

    override fun getBookBasePrice(): Float = miniBookDomain.getBookBasePrice()

    override fun getBookInAppName(): String? = miniBookDomain.getBookInAppName()

    override fun getBookInAppPrice(): Float = miniBookDomain.getBookInAppPrice()

    override fun getBookPrice(): Float = miniBookDomain.getBookPrice()

    override fun getBelverexExclusive(): Int = miniBookDomain.getBelverexExclusive()

    override fun isBelverexExclusive(): Boolean = miniBookDomain.isBelverexExclusive()

    override fun getLibraryApproved(): String? = miniBookDomain.getLibraryApproved()

    override fun getLibraryAvailability(): String? = miniBookDomain.getLibraryAvailability()

    /**
     * Forwarded as is, not combined with getCompleteStatus here, so any sync-state logic stays in
     * one place in the wrapped book.
     */
    override fun getCompleteStatusWithSyncState(): Int =
        miniBookDomain.getCompleteStatusWithSyncState()

    override fun isIssuedFromLibrary(): Boolean = miniBookDomain.isIssuedFromLibrary()

    override fun getPreorderSubscr(): Int? = miniBookDomain.getPreorderSubscr()

    override fun isDraft(): Boolean = miniBookDomain.isDraft()

    override fun isTtsAudioBook(): Boolean = miniBookDomain.isTtsAudioBook()

    override fun getAvailableDate(): String? = miniBookDomain.getAvailableDate()

    override fun getLibraryRejectedReason(): String? = miniBookDomain.getLibraryRejectedReason()

    override fun getLibraryVerdict(): String? = miniBookDomain.getLibraryVerdict()

    override fun getAuthors(): String? = miniBookDomain.getAuthors()

    override fun isWebtoon(): Boolean = miniBookDomain.isWebtoon()

    override fun isWebtoonChapter(): Boolean = miniBookDomain.isWebtoonChapter()

    override fun getMarketingLabel(): MarketingLabel? = miniBookDomain.getMarketingLabel()

    override fun isPodcast(): Boolean = miniBookDomain.isPodcast()

    override fun isRequestedFromLibrary(): Boolean = miniBookDomain.isRequestedFromLibrary()

    override fun isAnyWebtoon(): Boolean = miniBookDomain.isAnyWebtoon()

    override fun isAnyPodcast(): Boolean = miniBookDomain.isAnyPodcast()

    override fun isFree(): Boolean = miniBookDomain.isFree()

    override fun isAvailable(): Boolean = miniBookDomain.isAvailable()

    override fun isAvailableInLibrary(): Boolean = miniBookDomain.isAvailableInLibrary()

    /**
     * Forwards rather than returning miniBookDomain itself, so the result is whatever the wrapped
     * object gives for its own cast. The sort descriptor is dropped: code that needs it must hold
     * on to this wrapper.
     */
    override fun castToMiniBookDomain(): MiniBookDomain = miniBookDomain.castToMiniBookDomain()

    override fun isBookGotBySubsc(): Boolean = miniBookDomain.isBookGotBySubsc()

    override fun getDateWritten(): String? = miniBookDomain.getDateWritten()

    override fun isPodcastEpisode(): Boolean = miniBookDomain.isPodcastEpisode()

    /**
     * Returns the wrapped book's list directly without building a new one.
     */
    override fun getAlternativeVersions(): List<BookAlternativeVersionDomain> =
        miniBookDomain.getAlternativeVersions()

    override fun getGenres(): String? = miniBookDomain.getGenres()

    override fun isBannedInShop(): Boolean = miniBookDomain.isBannedInShop()

    override fun isAdultContent(): Boolean = miniBookDomain.isAdultContent()

    override fun isAnyAudio(): Boolean = miniBookDomain.isAnyAudio()

    override fun isMine(): Boolean = miniBookDomain.isMine()

    override fun isPreordered(): Boolean = miniBookDomain.isPreordered()

    override fun getAlternativeAudioArtId(): Long? = miniBookDomain.getAlternativeAudioArtId()

    override fun getAlternativeTextArtId(): Long? = miniBookDomain.getAlternativeTextArtId()

    override fun needReleaseDateView(): Boolean = miniBookDomain.needReleaseDateView()

    override fun getReaders(): String? = miniBookDomain.getReaders()

    override fun getCanPreorder(): Boolean = miniBookDomain.getCanPreorder()

    override fun getAvailable(): Int? = miniBookDomain.getAvailable()

    /**
     * May be null, the same as in the wrapped book. No default is substituted here.
     */
    override fun getListenPosition(): AudioAutoBookmarkDomain? = miniBookDomain.getListenPosition()

    override fun isBookAvailableForFourBookCollection(): Boolean =
        miniBookDomain.isBookAvailableForFourBookCollection()

    override fun getBookType(): Int = miniBookDomain.getBookType()

    override fun getReadPercent(): Int = miniBookDomain.getReadPercent()

    override fun getPrice(): Float = miniBookDomain.getPrice()

    override fun canGetByBelverex(): Boolean = miniBookDomain.canGetByBelverex()

    override fun canSubscribeOnRelease(): Boolean = miniBookDomain.canSubscribeOnRelease()

    override fun isSynchronizedWithAnotherBookType(): Boolean =
        miniBookDomain.isSynchronizedWithAnotherBookType()

    /**
     * Null when the wrapped book has no synced counterpart. Nothing is added here.
     */
    override fun getSyncedBook(): SyncedBook? = miniBookDomain.getSyncedBook()

    override fun isSoonInMarket(): Boolean = miniBookDomain.isSoonInMarket()

    override fun isPostponed(): Boolean = miniBookDomain.isPostponed()

    override fun isInGifts(): Boolean = miniBookDomain.isInGifts()

    override fun getInAppBasePrice(): Float = miniBookDomain.getInAppBasePrice()

    override fun getInAppName(): String? = miniBookDomain.getInAppName()

    override fun getInAppPrice(): Float = miniBookDomain.getInAppPrice()

    override fun getIsAvailableAsBoolean(): Boolean = miniBookDomain.getIsAvailableAsBoolean()

    override fun getBasePrice(): Float = miniBookDomain.getBasePrice()

    override fun getDiscountPrice(): Float? = miniBookDomain.getDiscountPrice()

    override fun getPodcastSerialNumber(): Int = miniBookDomain.getPodcastSerialNumber()

    /**
     * Every member of BookInfoDomain has to be forwarded in this way. A new interface member
     * leaves this class uncompilable until it is added here, and the same holds for
     * PodcastBookInfo.
     */
    override fun isAutoSpeechGift(): Boolean = miniBookDomain.isAutoSpeechGift()
}
