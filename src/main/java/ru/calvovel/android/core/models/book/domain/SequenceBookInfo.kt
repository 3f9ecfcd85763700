/*
 * Presents a book as a member of a sequence by pairing a MiniBookDomain with an optional position
 * number and exposing the pair as a BookInfoDomain. Every interface member, property or function,
 * is answered by forwarding to the wrapped MiniBookDomain. The class computes nothing about the
 * book itself and only adds numberInSequence. The forwarding getters have no backing fields, so
 * each read goes to miniBookDomain at that moment. Because this is a data class, equality,
 * hashing, toString and copy depend only on the two constructor properties.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

@AllOpen
data class SequenceBookInfo(
    val miniBookDomain: MiniBookDomain,
    val numberInSequence: Long?
) : BookInfoDomain {
    /**
     * No value is cached. This getter and every one below evaluate the matching miniBookDomain
     * member on each call, so a wrapper always shows what the wrapped object currently reports.
     */
    override val addedString: String?
        get() = miniBookDomain.addedString

    override val alternativeAudioArtId: Long?
        get() = miniBookDomain.alternativeAudioArtId

    override val alternativeTextArtId: Long?
        get() = miniBookDomain.alternativeTextArtId

    override val alternativeVersions: List<BookAlternativeVersionDomain>
        get() = miniBookDomain.alternativeVersions

    override val authors: String?
        get() = miniBookDomain.authors

    override val classifier: BookClassifierDomain
        get() = miniBookDomain.classifier

    override val coverHeight: Int
        get() = miniBookDomain.coverHeight

    override val coverUrl: ArtCover
        get() = miniBookDomain.coverUrl

    override val coverWidth: Int
        get() = miniBookDomain.coverWidth

    override val dateWritten: String?
        get() = miniBookDomain.dateWritten

    override val duration: Long
        get() = miniBookDomain.duration

    override val genres: String?
        get() = miniBookDomain.genres

    override val hubId: Long
        get() = miniBookDomain.hubId

    override val lang: String?
        get() = miniBookDomain.lang

    override val lastUpdate: String?
        get() = miniBookDomain.lastUpdate

    override val marketingLabel: MarketingLabel?
        get() = miniBookDomain.marketingLabel

    override val myBookState: Int?
        get() = miniBookDomain.myBookState

    override val operatorSubs: List<Long>
        get() = miniBookDomain.operatorSubs

    override val podcastSerialNumber: Int
        get() = miniBookDomain.podcastSerialNumber

    override val progress: Progress
        get() = miniBookDomain.progress

    override val readPercent: Int
        get() = miniBookDomain.readPercent

    override val readers: String?
        get() = miniBookDomain.readers

    override val title: String
        get() = miniBookDomain.title

    override val url: String?
        get() = miniBookDomain.url

    /**
     * The Boolean isBelverexExclusive and the Int belverexExclusive below are each forwarded as
     * they stand. This class does not derive one from the other.
     */
    override val isBelverexExclusive: Boolean
        get() = miniBookDomain.isBelverexExclusive

    override val isAdultContent: Boolean
        get() = miniBookDomain.isAdultContent
    override val isAudio: Boolean
        get() = miniBookDomain.isAudio

    override val belverexExclusive: Int
        get() = miniBookDomain.belverexExclusive

    override val alien: Int
        get() = miniBookDomain.alien

    override val availBySubscr: Int
        get() = miniBookDomain.availBySubscr

    override val available: Int?
        get() = miniBookDomain.available

    /**
     * This getter and the other price and discount getters below return the wrapped book's amounts
     * unchanged. Belonging to a sequence does not alter any amount here.
     */
    override val basePrice: Float
        get() = miniBookDomain.basePrice

    override val bookBasePrice: Float
        get() = miniBookDomain.bookBasePrice

    override val bookGotBySubscr: Boolean
        get() = miniBookDomain.bookGotBySubscr

    override val bookInAppName: String?
        get() = miniBookDomain.bookInAppName

    override val bookInAppPrice: Float
        get() = miniBookDomain.bookInAppPrice

    override val bookPrice: Float
        get() = miniBookDomain.bookPrice

    override val bookType: Int
        get() = miniBookDomain.bookType

    override val completeStatus: Int
        get() = miniBookDomain.completeStatus

    /**
     * The sync-aware status is taken as is. No combining with completeStatus happens in this
     * class.
     */
    override val completeStatusWithSyncState: Int
        get() = miniBookDomain.completeStatusWithSyncState

    override val discountPercent: Int?
        get() = miniBookDomain.discountPercent

    override val discountPrice: Float?
        get() = miniBookDomain.discountPrice

    override val drmType: Int
        get() = miniBookDomain.drmType

    override val inAppBasePrice: Float
        get() = miniBookDomain.inAppBasePrice

    override val inAppName: String?
        get() = miniBookDomain.inAppName

    override val inAppPrice: Float
        get() = miniBookDomain.inAppPrice

    override val libraryApproved: String?
        get() = miniBookDomain.libraryApproved

    override val libraryAvailability: String?
        get() = miniBookDomain.libraryAvailability

    override val libraryRejectedReason: String?
        get() = miniBookDomain.libraryRejectedReason

    override val libraryVerdict: String?
        get() = miniBookDomain.libraryVerdict

    override val loadingState: Int
        get() = miniBookDomain.loadingState

    override val preorderSubscr: Int?
        get() = miniBookDomain.preorderSubscr

    override val price: Float
        get() = miniBookDomain.price

    override val syncedBook: SyncedBook?
        get() = miniBookDomain.syncedBook

    override val validTill: String?
        get() = miniBookDomain.validTill

    /**
     * Kept separate from the isAvailable property further down. Each forwards to its own
     * counterpart, so the wrapper never reconciles the two if the wrapped object answers them
     * differently.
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
     * The result is whatever the wrapped object returns from its own castToMiniBookDomain, not the
     * miniBookDomain field taken directly. This class attaches no numberInSequence to it, so
     * callers that convert lose the position unless they keep the wrapper.
     */
    override fun castToMiniBookDomain(): MiniBookDomain = miniBookDomain.castToMiniBookDomain()

    /**
     * This function and the ones below up to canSubscribeOnRelease forward their decisions
     * unchanged. Release-date display, obtaining via Belverex, the free-or-not-yet-on-sale check
     * and subscribing on release all follow the wrapped book's rules exactly.
     */
    override fun needReleaseDateView(): Boolean = miniBookDomain.needReleaseDateView()

    override fun canGetByBelverex(): Boolean = miniBookDomain.canGetByBelverex()

    override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean = miniBookDomain.canBeObtainedWithoutPurchasingOrNotYetInSale()

    override fun canSubscribeOnRelease(): Boolean = miniBookDomain.canSubscribeOnRelease()
}
