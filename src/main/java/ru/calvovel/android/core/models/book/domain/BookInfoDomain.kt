/*
 * Declares the read-only shape shared by the six book types matched in castToMiniBookDomain, so
 * callers can read price, ownership, library, subscription and playback fields without knowing
 * which type they hold. Availability, release-date and belverex decisions are abstract methods
 * that each implementation answers for itself. castToMiniBookDomain is the one method here with a
 * body, and it reduces any of these types to its MiniBookDomain form.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * Being sealed lets castToMiniBookDomain use a when with no else branch. Adding an implementation
 * stops that when from compiling until the new type gets its own branch.
 */
sealed interface BookInfoDomain {
    val hubId: Long
    val title : String
    val authors : String?
    val coverWidth : Int
    val coverHeight : Int
    val bookPrice : Float
    /**
     * Both discount fields are nullable while bookPrice is not, so readers must handle a book that
     * has a price but no discount values.
     */
    val discountPrice : Float?
    val discountPercent : Int?
    val isFree : Boolean
    val genres : String?
    val isBookGotBySubsc : Boolean
    val bookType : Int
    val isIssuedFromLibrary : Boolean
    val isAvailable : Boolean
    val classifier: BookClassifierDomain
    /**
     * The list is non-nullable, so having no alternative versions can only be expressed as an
     * empty list.
     */
    val alternativeVersions: List<BookAlternativeVersionDomain>
    val isInGifts: Boolean
    val isSoonInMarket : Boolean
    val completeStatus : Int
    val readPercent : Int
    val myBookState: Int?
    val isPreordered: Boolean
    val isPurchased: Boolean
    val isMine: Boolean
    val url: String?
    val coverUrl: ArtCover
    val drmType: Int
    val isDownloaded: Boolean
    val lastUpdate: String?
    val libraryVerdict: String?
    val libraryAvailability: String?
    val libraryRejectedReason: String?
    val syncedBook: SyncedBook?
    val progress: Progress
    val isWebtoon: Boolean
    val loadingState: Int
    val isTtsAudioBook: Boolean

    val belverexExclusive: Int

    val isPodcast: Boolean

    val isBelverexExclusive: Boolean

    val price: Float

    val inAppPrice: Float

    val isRequestedFromLibrary: Boolean

    val availableDate: String?

    val addedString: String?

    val isAnyWebtoon: Boolean

    val isDraft: Boolean

    val readers: String?

    val basePrice: Float

    val inAppBasePrice: Float

    val duration: Long

    val isAdultContent: Boolean

    val dateWritten: String?

    val validTill: String?

    val isAnyAudio: Boolean

    val canPreorder: Boolean

    val bookBasePrice: Float

    val bookInAppName: String?

    val bookInAppPrice: Float

    val inAppName: String?

    val isAudioSerial: Boolean

    val lang: String?

    val available: Int?

    val isWebtoonChapter: Boolean

    val podcastSerialNumber: Int

    val availBySubscr: Int

    val bookAvailableByBelverex: Boolean

    val bookGotBySubscr: Boolean

    val isAudio: Boolean

    val isPodcastEpisode: Boolean

    val marketingLabel: MarketingLabel?

    val isAvailableWithSubscription: Boolean

    val isSynchronizedWithAnotherBookType: Boolean

    val alternativeAudioArtId: Long?

    val alternativeTextArtId: Long?

    val isDraftFullFree: Boolean

    val libraryApproved: String?

    val isAutoSpeechGift: Boolean

    val isBookAvailableForFourBookCollection: Boolean

    val isAvailableFourBookPresent: Boolean

    val isAnyPodcast: Boolean

    val preorderSubscr: Int?

    val completeStatusWithSyncState: Int

    val isPostponed: Boolean

    val alien: Int

    val operatorSubs: List<Long>

    val isBannedInShop: Boolean

    val isAudioBookDownloadedPartially: Boolean

    val isPdf: Boolean

    val isAvailableInLibrary: Boolean

    /**
     * Nullable, so any code that reads a listen position has to handle its absence.
     */
    val listenPosition: AudioAutoBookmarkDomain?

    fun getIsAvailableAsBoolean(): Boolean

    fun needReleaseDateView(): Boolean

    fun canSubscribeOnRelease(): Boolean

    /**
     * Rules for availability, release and belverex live in each implementation; this interface
     * only fixes the names callers use.
     */
    fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean

    fun canGetByBelverex(): Boolean

    /**
     * A MiniBookDomain returns itself, and every other type returns its own miniBookDomain
     * property. Callers therefore always get a MiniBookDomain without casting.
     */
    fun castToMiniBookDomain(): MiniBookDomain =
        when (this) {
            is DetailedBookDomain -> this.miniBookDomain
            is MiniBookDomain -> this
            is MyBookInfo -> this.miniBookDomain
            is PodcastBookInfo -> this.miniBookDomain
            is SequenceBookInfo -> this.miniBookDomain
            is PromoBookInfo -> this.miniBookDomain
        }
}
