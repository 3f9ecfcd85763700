/*
 * Pairs a MiniBookDomain with an optional HTML annotation and exposes the pair as a
 * BookInfoDomain. Each overridden property and method reads from or calls miniBookDomain without
 * changing the value, so annotationHtml is the only data that belongs to this type. The getters
 * keep no copy, so every read reflects the wrapped object at the time of the call. The forwarding
 * list matches the one in MyBookInfo member for member; only the extra constructor field differs.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * The data class equality, hashCode, toString and copy use only miniBookDomain and annotationHtml.
 * Two wrappers around equal mini books with different annotations, including one null and one not,
 * compare unequal. annotationHtml is nullable, so callers must handle a missing annotation.
 */
data class PodcastBookInfo(
    val miniBookDomain: MiniBookDomain,
    val annotationHtml: String?
) : BookInfoDomain {

    /**
     * The cover URL, width and height share one delegate, so they stay consistent with each other
     * for a given instance.
     */
    override val coverUrl: ArtCover
        get() = miniBookDomain.coverUrl

    override val coverWidth: Int
        get() = miniBookDomain.coverWidth

    override val coverHeight: Int
        get() = miniBookDomain.coverHeight

    /**
     * Nullable values such as the discount percent are forwarded as declared, and a null stays
     * null.
     */
    override val discountPercent: Int?
        get() = miniBookDomain.discountPercent

    override val hubId: Long
        get() = miniBookDomain.hubId

    override val title: String
        get() = miniBookDomain.title

    override val operatorSubs: List<Long>
        get() = miniBookDomain.operatorSubs

    override val classifier: BookClassifierDomain
        get() = miniBookDomain.classifier

    /**
     * Each method override delegates on every call, with no caching in this class.
     */
    override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean =
        miniBookDomain.canBeObtainedWithoutPurchasingOrNotYetInSale()

    override val isPurchased: Boolean
        get() = miniBookDomain.isPurchased

    override val lang: String?
        get() = miniBookDomain.lang

    override val validTill: String?
        get() = miniBookDomain.validTill

    /**
     * The duration is forwarded as a Long from the delegate, and this class does not convert its
     * units.
     */
    override val duration: Long
        get() = miniBookDomain.duration

    override val drmType: Int
        get() = miniBookDomain.drmType

    override val completeStatus: Int
        get() = miniBookDomain.completeStatus

    override val availBySubscr: Int
        get() = miniBookDomain.availBySubscr

    override val bookGotBySubscr: Boolean
        get() = miniBookDomain.bookGotBySubscr

    override val alien: Int
        get() = miniBookDomain.alien

    override val url: String?
        get() = miniBookDomain.url

    override val bookAvailableByBelverex: Boolean
        get() = miniBookDomain.bookAvailableByBelverex

    override val isAudioSerial: Boolean
        get() = miniBookDomain.isAudioSerial

    override val isDraftFullFree: Boolean
        get() = miniBookDomain.isDraftFullFree

    override val isAvailableWithSubscription: Boolean
        get() = miniBookDomain.isAvailableWithSubscription

    override val addedString: String?
        get() = miniBookDomain.addedString

    override val lastUpdate: String?
        get() = miniBookDomain.lastUpdate

    override val isAvailableFourBookPresent: Boolean
        get() = miniBookDomain.isAvailableFourBookPresent

    override val myBookState: Int?
        get() = miniBookDomain.myBookState

    override val loadingState: Int
        get() = miniBookDomain.loadingState

    override val isAudio: Boolean
        get() = miniBookDomain.isAudio

    override val isDownloaded: Boolean
        get() = miniBookDomain.isDownloaded

    override val isPdf: Boolean
        get() = miniBookDomain.isPdf

    override val progress: Progress
        get() = miniBookDomain.progress

    override val isAudioBookDownloadedPartially: Boolean
        get() = miniBookDomain.isAudioBookDownloadedPartially

    /**
     * The price fields are passed through one by one. This class computes no discount and checks
     * no ordering between base, in-app and final prices.
     */
    override val bookBasePrice: Float
        get() = miniBookDomain.bookBasePrice

    override val bookInAppName: String?
        get() = miniBookDomain.bookInAppName

    override val bookInAppPrice: Float
        get() = miniBookDomain.bookInAppPrice

    override val bookPrice: Float
        get() = miniBookDomain.bookPrice

    override val belverexExclusive: Int
        get() = miniBookDomain.belverexExclusive

    override val isBelverexExclusive: Boolean
        get() = miniBookDomain.isBelverexExclusive

    override val libraryApproved: String?
        get() = miniBookDomain.libraryApproved

    override val libraryAvailability: String?
        get() = miniBookDomain.libraryAvailability

    /**
     * The combined status comes straight from the delegate rather than being assembled here from
     * completeStatus and sync data.
     */
    override val completeStatusWithSyncState: Int
        get() = miniBookDomain.completeStatusWithSyncState

    override val isIssuedFromLibrary: Boolean
        get() = miniBookDomain.isIssuedFromLibrary

    override val preorderSubscr: Int?
        get() = miniBookDomain.preorderSubscr

    override val isDraft: Boolean
        get() = miniBookDomain.isDraft

    override val isTtsAudioBook: Boolean
        get() = miniBookDomain.isTtsAudioBook

    override val availableDate: String?
        get() = miniBookDomain.availableDate

    override val libraryRejectedReason: String?
        get() = miniBookDomain.libraryRejectedReason

    override val libraryVerdict: String?
        get() = miniBookDomain.libraryVerdict

    override val authors: String?
        get() = miniBookDomain.authors

    override val isWebtoon: Boolean
        get() = miniBookDomain.isWebtoon

    override val isWebtoonChapter: Boolean
        get() = miniBookDomain.isWebtoonChapter

    override val marketingLabel: MarketingLabel?
        get() = miniBookDomain.marketingLabel

    override val isPodcast: Boolean
        get() = miniBookDomain.isPodcast

    override val isRequestedFromLibrary: Boolean
        get() = miniBookDomain.isRequestedFromLibrary

    override val isAnyWebtoon: Boolean
        get() = miniBookDomain.isAnyWebtoon

    override val isAnyPodcast: Boolean
        get() = miniBookDomain.isAnyPodcast

    override val isFree: Boolean
        get() = miniBookDomain.isFree

    override val isAvailable: Boolean
        get() = miniBookDomain.isAvailable

    override val isAvailableInLibrary: Boolean
        get() = miniBookDomain.isAvailableInLibrary

    /**
     * This calls the delegate's own conversion rather than returning the miniBookDomain field, so
     * the result is whatever MiniBookDomain's implementation gives.
     */
    override fun castToMiniBookDomain(): MiniBookDomain = miniBookDomain.castToMiniBookDomain()

    override val isBookGotBySubsc: Boolean
        get() = miniBookDomain.isBookGotBySubsc

    override val dateWritten: String?
        get() = miniBookDomain.dateWritten

    override val isPodcastEpisode: Boolean
        get() = miniBookDomain.isPodcastEpisode

    override val alternativeVersions: List<BookAlternativeVersionDomain>
        get() = miniBookDomain.alternativeVersions

    override val genres: String?
        get() = miniBookDomain.genres

    override val isBannedInShop: Boolean
        get() = miniBookDomain.isBannedInShop

    override val isAdultContent: Boolean
        get() = miniBookDomain.isAdultContent

    override val isAnyAudio: Boolean
        get() = miniBookDomain.isAnyAudio

    override val isMine: Boolean
        get() = miniBookDomain.isMine

    override val isPreordered: Boolean
        get() = miniBookDomain.isPreordered

    override val alternativeAudioArtId: Long?
        get() = miniBookDomain.alternativeAudioArtId

    override val alternativeTextArtId: Long?
        get() = miniBookDomain.alternativeTextArtId

    override fun needReleaseDateView(): Boolean = miniBookDomain.needReleaseDateView()

    override val readers: String?
        get() = miniBookDomain.readers

    override val canPreorder: Boolean
        get() = miniBookDomain.canPreorder

    override val available: Int?
        get() = miniBookDomain.available

    /**
     * A null listen position is returned as is.
     */
    override val listenPosition: AudioAutoBookmarkDomain?
        get() = miniBookDomain.listenPosition

    override val isBookAvailableForFourBookCollection: Boolean
        get() = miniBookDomain.isBookAvailableForFourBookCollection

    override val bookType: Int
        get() = miniBookDomain.bookType

    override val readPercent: Int
        get() = miniBookDomain.readPercent

    override val price: Float
        get() = miniBookDomain.price

    override fun canGetByBelverex(): Boolean = miniBookDomain.canGetByBelverex()

    override fun canSubscribeOnRelease(): Boolean = miniBookDomain.canSubscribeOnRelease()

    override val isSynchronizedWithAnotherBookType: Boolean
        get() = miniBookDomain.isSynchronizedWithAnotherBookType

    /**
     * The nullable syncedBook passes through unchanged, and isSynchronizedWithAnotherBookType
     * above is read separately, with no check here that the two agree.
     */
    override val syncedBook: SyncedBook?
        get() = miniBookDomain.syncedBook

    override val isSoonInMarket: Boolean
        get() = miniBookDomain.isSoonInMarket

    override val isPostponed: Boolean
        get() = miniBookDomain.isPostponed

    override val isInGifts: Boolean
        get() = miniBookDomain.isInGifts

    override val inAppBasePrice: Float
        get() = miniBookDomain.inAppBasePrice

    override val inAppName: String?
        get() = miniBookDomain.inAppName

    override val inAppPrice: Float
        get() = miniBookDomain.inAppPrice

    /**
     * This is forwarded on its own, alongside the isAvailable and available properties, without
     * being tied to them in this class.
     */
    override fun getIsAvailableAsBoolean(): Boolean = miniBookDomain.getIsAvailableAsBoolean()

    override val basePrice: Float
        get() = miniBookDomain.basePrice

    override val discountPrice: Float?
        get() = miniBookDomain.discountPrice

    /**
     * podcastSerialNumber is a non-null Int taken from the delegate, and this wrapper applies no
     * default or range check.
     */
    override val podcastSerialNumber: Int
        get() = miniBookDomain.podcastSerialNumber

    /**
     * Any abstract member added to BookInfoDomain must also be overridden here, as in MyBookInfo,
     * or the class will not compile.
     */
    override val isAutoSpeechGift: Boolean
        get() = miniBookDomain.isAutoSpeechGift
}
