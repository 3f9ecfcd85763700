/*
 * Wraps a MiniBookDomain together with an optional annotation text so that it can be passed
 * wherever a BookInfoDomain is expected. Every BookInfoDomain member is answered by forwarding to
 * the member of the same name on the wrapped miniBookDomain, with no added logic, so the values
 * always match what that object reports. The only data this wrapper adds is annotation, and none
 * of the overrides reads it. The wrapped reference is a constructor val, so a PromoBookInfo stays
 * bound to one MiniBookDomain for its whole lifetime. Use copy() to point at a different book or
 * to change the annotation.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * As a data class, its equals, hashCode, toString and copy use only miniBookDomain and annotation.
 * The many overridden properties are custom getters with no backing fields, so they take no part
 * in equality and are never cached.
 */
data class PromoBookInfo(
    val miniBookDomain: MiniBookDomain,
    val annotation: String?
) : BookInfoDomain {
    /**
     * Each override from here on is a getter that calls the wrapped object's member at read time,
     * so every read sees what miniBookDomain currently returns and nothing is stored in this
     * class.
     */
    override val title: String
        get() = miniBookDomain.title
    override val url: String?
        get() = miniBookDomain.url
    override val isAdultContent: Boolean
        get() = miniBookDomain.isAdultContent
    override val isBannedInShop: Boolean
        get() = miniBookDomain.isBannedInShop
    override val isAnyAudio: Boolean
        get() = miniBookDomain.isAnyAudio
    override val bookType: Int
        get() = miniBookDomain.bookType
    override val canPreorder: Boolean
        get() = miniBookDomain.canPreorder
    override val isMine: Boolean
        get() = miniBookDomain.isMine
    override val hubId: Long
        get() = miniBookDomain.hubId
    override val isAudio: Boolean
        get() = miniBookDomain.isAudio
    override val isPurchased: Boolean
        get() = miniBookDomain.isPurchased
    override val isAnyPodcast: Boolean
        get() = miniBookDomain.isAnyPodcast
    override val isPodcast: Boolean
        get() = miniBookDomain.isPodcast
    override val isPodcastEpisode: Boolean
        get() = miniBookDomain.isPodcastEpisode
    override val podcastSerialNumber: Int
        get() = miniBookDomain.podcastSerialNumber
    override val isAnyWebtoon: Boolean
        get() = miniBookDomain.isAnyWebtoon
    override val isWebtoon: Boolean
        get() = miniBookDomain.isWebtoon
    override val isWebtoonChapter: Boolean
        get() = miniBookDomain.isWebtoonChapter
    override val isAudioSerial: Boolean
        get() = miniBookDomain.isAudioSerial
    override val isIssuedFromLibrary: Boolean
        get() = miniBookDomain.isIssuedFromLibrary
    override val isDownloaded: Boolean
        get() = miniBookDomain.isDownloaded
    override val inAppName: String?
        get() = miniBookDomain.inAppName
    /**
     * This and the later price, bookPrice, bookBasePrice, bookInAppPrice and basePrice overrides
     * pass their values through unchanged, so any choice between these prices is made in
     * MiniBookDomain or by callers rather than here.
     */
    override val inAppPrice: Float
        get() = miniBookDomain.inAppPrice
    override val inAppBasePrice: Float
        get() = miniBookDomain.inAppBasePrice
    override val isFree: Boolean
        get() = miniBookDomain.isFree
    override val completeStatus: Int
        get() = miniBookDomain.completeStatus
    override val completeStatusWithSyncState: Int
        get() = miniBookDomain.completeStatusWithSyncState
    override val genres: String?
        get() = miniBookDomain.genres
    override val authors: String?
        get() = miniBookDomain.authors
    override val isAudioBookDownloadedPartially: Boolean
        get() = miniBookDomain.isAudioBookDownloadedPartially
    override val availBySubscr: Int
        get() = miniBookDomain.availBySubscr
    override val isBookGotBySubsc: Boolean
        get() = miniBookDomain.isBookGotBySubsc
    override val isDraft: Boolean
        get() = miniBookDomain.isDraft
    override val isDraftFullFree: Boolean
        get() = miniBookDomain.isDraftFullFree
    override val progress: Progress
        get() = miniBookDomain.progress
    override val duration: Long
        get() = miniBookDomain.duration
    override val readPercent: Int
        get() = miniBookDomain.readPercent
    override val lang: String?
        get() = miniBookDomain.lang
    override val alien: Int
        get() = miniBookDomain.alien
    override val belverexExclusive: Int
        get() = miniBookDomain.belverexExclusive
    override val isBelverexExclusive: Boolean
        get() = miniBookDomain.isBelverexExclusive
    override val discountPrice: Float?
        get() = miniBookDomain.discountPrice
    override val discountPercent: Int?
        get() = miniBookDomain.discountPercent
    override val lastUpdate: String?
        get() = miniBookDomain.lastUpdate
    override val bookGotBySubscr: Boolean
        get() = miniBookDomain.bookGotBySubscr
    override val classifier: BookClassifierDomain
        get() = miniBookDomain.classifier
    override val readers: String?
        get() = miniBookDomain.readers
    override val bookAvailableByBelverex: Boolean
        get() = miniBookDomain.bookAvailableByBelverex
    override val isAvailableInLibrary: Boolean
        get() = miniBookDomain.isAvailableInLibrary
    override val isAvailableWithSubscription: Boolean
        get() = miniBookDomain.isAvailableWithSubscription
    override val isSoonInMarket: Boolean
        get() = miniBookDomain.isSoonInMarket
    override val isInGifts: Boolean
        get() = miniBookDomain.isInGifts
    override val isAvailableFourBookPresent: Boolean
        get() = miniBookDomain.isAvailableFourBookPresent
    override val isBookAvailableForFourBookCollection: Boolean
        get() = miniBookDomain.isBookAvailableForFourBookCollection
    override val isAvailable: Boolean
        get() = miniBookDomain.isAvailable
    /**
     * Unlike the surrounding properties this is a function override, but it forwards the same way:
     * the Boolean form of availability comes from miniBookDomain and is not derived here from
     * isAvailable or available.
     */
    override fun getIsAvailableAsBoolean(): Boolean =
        miniBookDomain.getIsAvailableAsBoolean()
    override val coverUrl: ArtCover
        get() = miniBookDomain.coverUrl
    override val coverHeight: Int
        get() = miniBookDomain.coverHeight
    override val coverWidth: Int
        get() = miniBookDomain.coverWidth
    override val isPreordered: Boolean
        get() = miniBookDomain.isPreordered
    override val preorderSubscr: Int?
        get() = miniBookDomain.preorderSubscr
    override val dateWritten: String?
        get() = miniBookDomain.dateWritten
    override val availableDate: String?
        get() = miniBookDomain.availableDate
    override val isPostponed: Boolean
        get() = miniBookDomain.isPostponed
    /**
     * This is the nullable raw form of availability, passed through without a default, so a null
     * reaches callers unchanged.
     */
    override val available: Int?
        get() = miniBookDomain.available
    override val isTtsAudioBook: Boolean
        get() = miniBookDomain.isTtsAudioBook
    override val alternativeTextArtId: Long?
        get() = miniBookDomain.alternativeTextArtId
    override val alternativeAudioArtId: Long?
        get() = miniBookDomain.alternativeAudioArtId
    override val loadingState: Int
        get() = miniBookDomain.loadingState
    override val isAutoSpeechGift: Boolean
        get() = miniBookDomain.isAutoSpeechGift
    override val price: Float
        get() = miniBookDomain.price
    override val marketingLabel: MarketingLabel?
        get() = miniBookDomain.marketingLabel
    override val libraryAvailability: String?
        get() = miniBookDomain.libraryAvailability
    override val validTill: String?
        get() = miniBookDomain.validTill
    override val isRequestedFromLibrary: Boolean
        get() = miniBookDomain.isRequestedFromLibrary
    override val libraryApproved: String?
        get() = miniBookDomain.libraryApproved
    /**
     * The getter returns the list reference from miniBookDomain directly and does not copy or wrap
     * it.
     */
    override val alternativeVersions: List<BookAlternativeVersionDomain>
        get() = miniBookDomain.alternativeVersions
    override val addedString: String?
        get() = miniBookDomain.addedString
    override val drmType: Int
        get() = miniBookDomain.drmType
    override val isSynchronizedWithAnotherBookType: Boolean
        get() = miniBookDomain.isSynchronizedWithAnotherBookType
    /**
     * A book with no synced counterpart yields null here, because this wrapper applies no
     * fallback.
     */
    override val syncedBook: SyncedBook?
        get() = miniBookDomain.syncedBook
    /**
     * Returns what the wrapped object's own castToMiniBookDomain gives rather than this wrapper,
     * so the annotation is dropped on this path. The result type is inferred from that call.
     */
    override fun castToMiniBookDomain() = miniBookDomain.castToMiniBookDomain()
    override val myBookState: Int?
        get() = miniBookDomain.myBookState

    /**
     * This and the three predicate functions below forward to miniBookDomain with no arguments and
     * no extra checks, so the promo wrapper never changes rules such as release subscription or
     * access through Belverex.
     */
    override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean =
        miniBookDomain.canBeObtainedWithoutPurchasingOrNotYetInSale()

    override fun needReleaseDateView(): Boolean =
        miniBookDomain.needReleaseDateView()

    override fun canGetByBelverex(): Boolean =
        miniBookDomain.canGetByBelverex()

    override fun canSubscribeOnRelease(): Boolean =
        miniBookDomain.canSubscribeOnRelease()
    /**
     * A null listen position from miniBookDomain is returned as is.
     */
    override val listenPosition: AudioAutoBookmarkDomain?
        get() = miniBookDomain.listenPosition
    override val isPdf: Boolean
        get() = miniBookDomain.isPdf
    /**
     * Delegates through a bound property reference, so each read goes to
     * miniBookDomain.operatorSubs. The property's type is inferred from that member instead of
     * being written out.
     */
    override val operatorSubs by miniBookDomain::operatorSubs
    override val bookPrice: Float
        get() = miniBookDomain.bookPrice
    override val bookBasePrice: Float
        get() = miniBookDomain.bookBasePrice
    override val bookInAppPrice: Float
        get() = miniBookDomain.bookInAppPrice
    override val bookInAppName: String?
        get() = miniBookDomain.bookInAppName
    override val basePrice: Float
        get() = miniBookDomain.basePrice
    override val libraryVerdict: String?
        get() = miniBookDomain.libraryVerdict
    override val libraryRejectedReason: String?
        get() = miniBookDomain.libraryRejectedReason
}
