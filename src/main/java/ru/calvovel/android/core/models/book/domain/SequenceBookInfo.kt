package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * Wraps a MiniBookDomain with its position in a sequence; every BookInfoDomain member is forwarded
 * unchanged, so this adds numberInSequence and nothing else. A null numberInSequence means no
 * position is known. AllOpen leaves the class and its members open to subclassing or mocking even
 * though it is a data class.
 */
@AllOpen
data class SequenceBookInfo(
    val miniBookDomain: MiniBookDomain,
    val numberInSequence: Long?
) : BookInfoDomain {
    /**
     * Each override below reads miniBookDomain on every call and caches nothing, so values follow
     * any change inside the wrapped object. A member added to BookInfoDomain must be forwarded
     * here too, or the class stops compiling.
     */
    override fun getAddedString(): String? = miniBookDomain.getAddedString()

    override fun getAlternativeAudioArtId(): Long? = miniBookDomain.getAlternativeAudioArtId()

    override fun getAlternativeTextArtId(): Long? = miniBookDomain.getAlternativeTextArtId()

    /**
     * Returns whatever list the wrapped book returns; nothing is copied here.
     */
    override fun getAlternativeVersions(): List<BookAlternativeVersionDomain> =
        miniBookDomain.getAlternativeVersions()

    override fun getAuthors(): String? = miniBookDomain.getAuthors()

    override fun getClassifier(): BookClassifierDomain = miniBookDomain.getClassifier()

    override fun getCoverHeight(): Int = miniBookDomain.getCoverHeight()

    override fun getCoverUrl(): ArtCover = miniBookDomain.getCoverUrl()

    override fun getCoverWidth(): Int = miniBookDomain.getCoverWidth()

    override fun getDateWritten(): String? = miniBookDomain.getDateWritten()

    override fun getDuration(): Long = miniBookDomain.getDuration()

    override fun getGenres(): String? = miniBookDomain.getGenres()

    override fun getHubId(): Long = miniBookDomain.getHubId()

    override fun getLang(): String? = miniBookDomain.getLang()

    override fun getLastUpdate(): String? = miniBookDomain.getLastUpdate()

    override fun getMarketingLabel(): MarketingLabel? = miniBookDomain.getMarketingLabel()

    override fun getMyBookState(): Int? = miniBookDomain.getMyBookState()

    override fun getOperatorSubs(): List<Long> = miniBookDomain.getOperatorSubs()

    override fun getPodcastSerialNumber(): Int = miniBookDomain.getPodcastSerialNumber()

    override fun getProgress(): Progress = miniBookDomain.getProgress()

    override fun getReadPercent(): Int = miniBookDomain.getReadPercent()

    override fun getReaders(): String? = miniBookDomain.getReaders()

    override fun getTitle(): String = miniBookDomain.getTitle()

    override fun getUrl(): String? = miniBookDomain.getUrl()

    override fun isBelverexExclusive(): Boolean = miniBookDomain.isBelverexExclusive()

    /**
     * Properties are forwarded as getters rather than stored, so they are never copied at
     * construction and cannot fall out of step with miniBookDomain.
     */
    override val isAdultContent: Boolean
        get() = miniBookDomain.isAdultContent
    override val isAudio: Boolean
        get() = miniBookDomain.isAudio

    override fun getBelverexExclusive(): Int = miniBookDomain.getBelverexExclusive()

    override fun getAlien(): Int = miniBookDomain.getAlien()

    override fun getAvailBySubscr(): Int = miniBookDomain.getAvailBySubscr()

    override fun getAvailable(): Int? = miniBookDomain.getAvailable()

    override fun getBasePrice(): Float = miniBookDomain.getBasePrice()

    override fun getBookBasePrice(): Float = miniBookDomain.getBookBasePrice()

    override fun getBookGotBySubscr(): Boolean = miniBookDomain.getBookGotBySubscr()

    override fun getBookInAppName(): String? = miniBookDomain.getBookInAppName()

    override fun getBookInAppPrice(): Float = miniBookDomain.getBookInAppPrice()

    override fun getBookPrice(): Float = miniBookDomain.getBookPrice()

    override fun getBookType(): Int = miniBookDomain.getBookType()

    override fun getCompleteStatus(): Int = miniBookDomain.getCompleteStatus()

    /**
     * Kept separate from getCompleteStatus; both come from the wrapped book unchanged.
     */
    override fun getCompleteStatusWithSyncState(): Int = miniBookDomain.getCompleteStatusWithSyncState()

    /**
     * Null passes straight through, so callers still have to handle a book with no discount.
     */
    override fun getDiscountPercent(): Int? = miniBookDomain.getDiscountPercent()

    override fun getDiscountPrice(): Float? = miniBookDomain.getDiscountPrice()

    override fun getDrmType(): Int = miniBookDomain.getDrmType()

    override fun getInAppBasePrice(): Float = miniBookDomain.getInAppBasePrice()

    override fun getInAppName(): String? = miniBookDomain.getInAppName()

    override fun getInAppPrice(): Float = miniBookDomain.getInAppPrice()

    override fun getLibraryApproved(): String? = miniBookDomain.getLibraryApproved()

    override fun getLibraryAvailability(): String? = miniBookDomain.getLibraryAvailability()

    override fun getLibraryRejectedReason(): String? = miniBookDomain.getLibraryRejectedReason()

    override fun getLibraryVerdict(): String? = miniBookDomain.getLibraryVerdict()

    override fun getLoadingState(): Int = miniBookDomain.getLoadingState()

    override fun getPreorderSubscr(): Int? = miniBookDomain.getPreorderSubscr()

    override fun getPrice(): Float = miniBookDomain.getPrice()

    override fun getSyncedBook(): SyncedBook? = miniBookDomain.getSyncedBook()

    override fun getValidTill(): String? = miniBookDomain.getValidTill()

    /**
     * Forwards the wrapped book's boolean form of availability, separate from getAvailable, which
     * may be null.
     */
    override fun getIsAvailableAsBoolean(): Boolean = miniBookDomain.getIsAvailableAsBoolean()

    override val isAvailableWithSubscription: Boolean
        get() = miniBookDomain.isAvailableWithSubscription
    override val isAnyWebtoon: Boolean
        get() = miniBookDomain.isAnyWebtoon
    override val isAutoSpeechGift: Boolean
        get() = miniBookDomain.isAutoSpeechGift
    override val isBannedInShop: Boolean
        get() = miniBookDomain.isBannedInShop
    override val isBookAvailableForFourBookCollection: Boolean
        get() = miniBookDomain.isBookAvailableForFourBookCollection
    override val isPdf: Boolean
        get() = miniBookDomain.isPdf
    override val isSynchronizedWithAnotherBookType: Boolean
        get() = miniBookDomain.isSynchronizedWithAnotherBookType
    override val isTtsAudioBook: Boolean
        get() = miniBookDomain.isTtsAudioBook
    override val isWebtoon: Boolean
        get() = miniBookDomain.isWebtoon
    override val isMine: Boolean
        get() = miniBookDomain.isMine
    override val isWebtoonChapter: Boolean
        get() = miniBookDomain.isWebtoonChapter
    override val isPodcast: Boolean
        get() = miniBookDomain.isPodcast
    override val isPodcastEpisode: Boolean
        get() = miniBookDomain.isPodcastEpisode
    override val isDownloaded: Boolean
        get() = miniBookDomain.isDownloaded
    override val isDraft: Boolean
        get() = miniBookDomain.isDraft
    override val isDraftFullFree: Boolean
        get() = miniBookDomain.isDraftFullFree
    override val isFree: Boolean
        get() = miniBookDomain.isFree
    override val isRequestedFromLibrary: Boolean
        get() = miniBookDomain.isRequestedFromLibrary
    override val isPostponed: Boolean
        get() = miniBookDomain.isPostponed

    override val isSoonInMarket: Boolean
        get() = miniBookDomain.isSoonInMarket
    override val isPreordered: Boolean
        get() = miniBookDomain.isPreordered
    override val isPurchased: Boolean
        get() = miniBookDomain.isPurchased
    override val isInGifts: Boolean
        get() = miniBookDomain.isInGifts
    override val isIssuedFromLibrary: Boolean
        get() = miniBookDomain.isIssuedFromLibrary
    override val listenPosition: AudioAutoBookmarkDomain?
        get() = miniBookDomain.listenPosition
    override val availableDate: String?
        get() = miniBookDomain.availableDate
    override val isAnyPodcast: Boolean
        get() = miniBookDomain.isAnyPodcast
    override val isAudioSerial: Boolean
        get() = miniBookDomain.isAudioSerial
    override val isAudioBookDownloadedPartially: Boolean
        get() = miniBookDomain.isAudioBookDownloadedPartially
    override val isAvailable: Boolean
        get() = miniBookDomain.isAvailable
    override val isAvailableFourBookPresent: Boolean
        get() = miniBookDomain.isAvailableFourBookPresent
    override val isAvailableInLibrary: Boolean
        get() = miniBookDomain.isAvailableInLibrary
    override val isBookGotBySubsc: Boolean
        get() = miniBookDomain.isBookGotBySubsc
    override val canPreorder: Boolean
        get() = miniBookDomain.canPreorder
    override val bookAvailableByBelverex: Boolean
        get() = miniBookDomain.bookAvailableByBelverex
    override val isAnyAudio: Boolean
        get() = miniBookDomain.isAnyAudio

    /**
     * Returns the wrapped book's own conversion rather than miniBookDomain itself, so
     * numberInSequence is dropped from the result and any conversion logic in MiniBookDomain still
     * applies.
     */
    override fun castToMiniBookDomain(): MiniBookDomain = miniBookDomain.castToMiniBookDomain()

    override fun needReleaseDateView(): Boolean = miniBookDomain.needReleaseDateView()

    override fun canGetByBelverex(): Boolean = miniBookDomain.canGetByBelverex()

    /**
     * Like the other checks, this decision is left entirely to the wrapped book; the sequence
     * position never affects it.
     */
    override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean = miniBookDomain.canBeObtainedWithoutPurchasingOrNotYetInSale()

    override fun canSubscribeOnRelease(): Boolean = miniBookDomain.canSubscribeOnRelease()
}
