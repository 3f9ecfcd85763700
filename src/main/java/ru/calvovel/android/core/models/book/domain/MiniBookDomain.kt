/*
 * Holds a compact snapshot of one book for lists and search results, and implements both
 * BookInfoDomain and SearchItem. Most derived flags are worked out from the stored bookType and
 * available codes. A few getters instead ask CoreDependencyStorage.coreDependency (book list
 * manager, download manager, complete-status use case) on every access, so their results follow
 * live app state rather than the snapshot. The price and in-app-name getters throw for podcast
 * collections, so callers must check isPodcast before reading them.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * Constructor defaults are evaluated in order, so classifier is built from the isAudio value
 * actually passed. copy() passes the current isAudio and classifier back in, so changing bookType
 * or drmType through copy() leaves both as they were unless they are given explicitly.
 */
data class MiniBookDomain(
    override val hubId: Long,
    override val title: String,
    override val isPurchased: Boolean,
    override val authors: String?,
    override val bookInAppName: String?,
    override val bookPrice: Float,
    override val bookBasePrice: Float,
    override val coverUrl: ArtCover,
    override val dateWritten: String?,
    override val completeStatus: Int,
    override val readPercent: Int,
    override val drmType: Int,
    override val isFree: Boolean,
    override val isInGifts: Boolean,
    override val validTill: String?,
    override val libraryAvailability: String?,
    override val canPreorder: Boolean,
    override val available: Int?,
    override val availableDate: String?,
    override val progress: Progress,
    override val myBookState: Int?,
    override val preorderSubscr: Int?,
    override val bookType: Int,
    override val coverWidth: Int,
    override val coverHeight: Int,
    override val alien: Int,
    override val availBySubscr: Int,
    override val listenPosition: AudioAutoBookmarkDomain?,
    override val duration: Long,
    override val loadingState: Int,
    override val lastUpdate: String?,
    override val genres: String?,
    override val bookGotBySubscr: Boolean,
    override val bookInAppPrice: Float,
    override val inAppBasePrice: Float,
    override val bookAvailableByBelverex: Boolean,
    override val isBookAvailableForFourBookCollection: Boolean,
    override val belverexExclusive: Int,
    override val marketingLabel: MarketingLabel?,
    override val isAvailableWithSubscription: Boolean,
    override val libraryVerdict: String?,
    override val libraryApproved: String?,
    override val libraryRejectedReason: String?,
    override val syncedBook: SyncedBook?,
    override val isDraftFullFree: Boolean,
    override val discountPrice: Float?,
    override val discountPercent: Int?,
    override val isAdultContent: Boolean,
    override val operatorSubs: List<Long>,
    override val addedString: String?,
    override val isAudio: Boolean = bookType == 1,
    override val classifier: BookClassifierDomain = BookClassifierDomain(
        drmType = drmType,
        bookType = bookType,
        isAudio = isAudio,
        alien = alien
    ),
    override val searchTypeTitle: String = "",
    override val searchType: SearchType = SearchType.BOOK,
    val promoData: PromoDataDomain? = null,
    val rating: MiniBookRating,
    override val isDraft: Boolean,
    override val url: String?,
    override val readers: String?,
    override val lang: String?,
    val isLiked: Boolean,
    override val podcastSerialNumber: Int,
    override val isAutoSpeechGift: Boolean,
    override val alternativeVersions: List<BookAlternativeVersionDomain>,
    // Price-offer and audio-access marks that the tile preview data sets through copy().
    val priceOfferType: Int = 0,
    val hasPriceOffer: Boolean = false,
    val offerIds: List<Long> = emptyList(),
    val isAudioBookAccessible: Boolean = false,
    // Selection mark for lists where books can be checked; set through copy().
    val isChecked: Boolean = false
) : BookInfoDomain, SearchItem {

    // Podcast collections carry no usable price in this snapshot. This throws
    // IllegalStateException instead of returning a value, so callers must check isPodcast first.
    override val basePrice: Float
        get() {
            if (isPodcast) throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
            return bookBasePrice
        }

    override val completeStatusWithSyncState: Int
        get() {
            // Not cached: each read calls the use case with this hubId and the stored
            // completeStatus.
            return CoreDependencyStorage.coreDependency.getBookCompleteStatusUseCase(hubId, completeStatus)
        }

    override val isAudioBookDownloadedPartially: Boolean
        get() {
            // Asked of the download manager on each read, so it can change without a new instance.
            return CoreDependencyStorage.coreDependency.bookDownloadManager.isAudioBookDownloadedPartially(hubId)
        }

    override val inAppName: String?
        get() {
            // Same podcast guard as the price getters, tied to bookType 22 only; podcast episodes
            // (23) still return bookInAppName.
            if (isPodcast) throw IllegalStateException("You can't get inAppName from bookInfo for podcast collection. Use detailed book info")
            return bookInAppName
        }

    override val inAppPrice: Float
        get() {
            // Throws for podcast collections; otherwise returns the stored bookInAppPrice
            // unchanged.
            if (isPodcast) throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
            return bookInAppPrice
        }

    // A missing availability counts as available here, while isAvailable treats null as false.
    // Values 0 and 2 both give false here; 1 and above give true.
    override fun getIsAvailableAsBoolean(): Boolean {
        // The smart cast on the val available lets it be compared as an Int; for example null
        // gives true, 0 or -1 give false, and 6 gives true.
        return available?.let {
            available >= 1
        } ?: true
    }

    override val price: Float
        get() {
            // Only bookType 22 throws here; every other type, including episodes, returns
            // bookPrice.
            if (isPodcast) throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
            return bookPrice
        }

    override val isBelverexExclusive: Boolean
        get() {
            // Only the exact value 1 counts; 0, 2 or any other value give false.
            return belverexExclusive == 1
        }

    override val isAnyAudio: Boolean
        get() {
            // True when isAudio is set or bookType is 22, 23 or 28, since isAnyPodcast covers 22
            // and 23 and isAudioSerial covers 28.
            return isAudio || isAnyPodcast || isAudioSerial
        }

    override val isAnyPodcast: Boolean
        get() {
            return isPodcastEpisode || isPodcast
        }

    override val isAnyWebtoon: Boolean
        get() {
            // True for bookType 25 or 26.
            return isWebtoon || isWebtoonChapter
        }

    override val isAudioSerial: Boolean
        get() {
            return bookType == 28
        }

    override val isAvailable: Boolean
        get() {
            // Stricter than getIsAvailableAsBoolean: null, 0, 2 and 6 all give false, and only 1
            // gives true.
            return (available != null) && (available == 1)
        }

    override val isAvailableFourBookPresent: Boolean
        get() {
            // Because && binds tighter than ||, this reads as (soon in market and not
            // preorderable) or TTS; for example available 6 with canPreorder false yields false
            // whatever isBookAvailableForFourBookCollection says.
            return if(isSoonInMarket && !canPreorder || classifier.isTtsAudioBook()) {
                false
            } else {
                isBookAvailableForFourBookCollection
            }
        }

    override val isAvailableInLibrary: Boolean
        get() {
            // Copied to a local so the nullable property can be smart-cast. null, empty and
            // "impossible" give false; any other non-empty value, including "requested", gives
            // true.
            val libraryAvailability = this.libraryAvailability
            val notImpossibleVisit = "impossible" != libraryAvailability
            return notImpossibleVisit && libraryAvailability
                ?.isNotEmpty()
                ?: false
        }

    override val isBannedInShop: Boolean
        get() {
            // A null code is not treated as banned; only 0 and -1 are.
            return available != null &&
                    ((available == 0) || (available == -1))
        }

    override val isBookGotBySubsc: Boolean
        get() {
            return bookGotBySubscr
        }

    override val isDownloaded: Boolean
        get() {
            // Audio kinds ask the download manager, while text kinds ask the book list manager, so
            // the two are tracked in different places.
            return if (isAnyAudio) {
                CoreDependencyStorage.coreDependency.bookDownloadManager.isAudioBookDownloaded(hubId)
            } else {
                CoreDependencyStorage.coreDependency.bookListManager.isDownloaded(hubId)
            }
        }

    override val isIssuedFromLibrary: Boolean
        get() {
            // Any non-null validTill counts as issued, even an empty string.
            return this.validTill != null
        }

    override val isMine: Boolean
        get() {
            // Short-circuits, so the book list manager is only queried when the book is neither
            // purchased nor preordered.
            return isPurchased || isPreordered || CoreDependencyStorage.coreDependency.bookListManager.isMine(hubId)
        }

    override val isPdf: Boolean
        get() {
            return bookType == 4
        }

    override val isPodcast: Boolean
        get() {
            // This type code is the one that makes basePrice, price, inAppPrice and inAppName
            // throw.
            return bookType == 22
        }

    override val isPodcastEpisode: Boolean
        get() {
            return bookType == 23
        }

    override val isPostponed: Boolean
        get() {
            // A liked book counts as postponed even when the book list manager does not list it.
            return CoreDependencyStorage.coreDependency.bookListManager.isPostponed(this.hubId) || isLiked
        }

    override val isPreordered: Boolean
        get() {
            // book state 2 marks a preordered book
            return this.myBookState != null && this.myBookState == 2
        }

    override val isRequestedFromLibrary: Boolean
        get() {
            // Needs an exact, case-sensitive match on "requested".
            return this.libraryAvailability != null && this.libraryAvailability == "requested"
        }

    override val isSoonInMarket: Boolean
        get() {
            // Codes 2 and 6 both mean upcoming; null gives false.
            return available?.let {
                available == 6 || available == 2
            } ?: false
        }

    override val isSynchronizedWithAnotherBookType: Boolean
        get() {
            // True if this book is either side of the sync pair, whether as the audio or the text
            // id.
            return syncedBook?.let { synced ->  synced.syncedAudioBookId == hubId || synced.syncedTextBookId == hubId } ?: false
        }

    override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean {
        // Checks are ordered cheapest first; isMine may query the book list manager.
        return isFree || isMine || isAvailableInLibrary || isAutoSpeechGift || isSoonInMarket
    }

    override fun canGetByBelverex(): Boolean {
        // Returns the stored flag unchanged; no availability or type checks apply.
        return bookAvailableByBelverex
    }

    override fun canSubscribeOnRelease(): Boolean {
        // Release subscription is offered only for upcoming codes 2 or 6, and only if
        // preorderSubscr is null or 0; for example available 6 with preorderSubscr 1 gives false.
        return available?.let {
            if (available == 2 || available == 6) {
                preorderSubscr?.let {
                    preorderSubscr == 0
                } ?: true
            } else false
        } ?: false
    }

    override val isWebtoon: Boolean
        get() {
            return bookType == 25
        }

    override val isWebtoonChapter: Boolean
        get() {
            return bookType == 26
        }

    // Computed once per instance on first access, from the classifier (audio flag and TTS source),
    // as BookInfo does.
    private val ttsAudioBookLazy = lazy {
        classifier.isTtsAudioBook()
    }

    // Backed by a per-instance lazy, so a copy() gets its own lazy that works the value out again
    // from its own classifier.
    override val isTtsAudioBook: Boolean
        get() = ttsAudioBookLazy.value

    // Takes the first TEXT entry in list order and gives null when there is none.
    override val alternativeTextArtId: Long?
        get() = this.alternativeVersions.find { it.bookType == BookTypeDomain.TEXT }?.bookId

    // Like alternativeTextArtId, but for the first AUDIO entry.
    override val alternativeAudioArtId: Long?
        get() = alternativeVersions.find{it.bookType == BookTypeDomain.AUDIO}?.bookId

    override fun needReleaseDateView(): Boolean {
        // Only code 6 asks for the release date view, although isSoonInMarket also treats 2 as
        // upcoming.
        return available?.let { available == 6 }?: false
    }

}
