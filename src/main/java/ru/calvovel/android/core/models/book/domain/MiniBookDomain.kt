package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * Flat book snapshot used for lists and search. isAudio defaults to bookType == 1 and classifier
 * is built from drmType, bookType, isAudio and alien, so passing those explicitly can make them
 * disagree with bookType.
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
    override val alternativeVersions: List<BookAlternativeVersionDomain>
) : BookInfoDomain, SearchItem {

    // Podcast collections carry no usable price in this snapshot. This throws
    // IllegalStateException instead of returning a value, so callers must check isPodcast() first.
    override fun getBasePrice(): Float {
        if (isPodcast()) throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
        return bookBasePrice
    }

    override fun getCompleteStatusWithSyncState(): Int {
        return CoreDependencyStorage.coreDependency.getBookCompleteStatusUseCase(hubId, completeStatus)
    }

    override fun isAudioBookDownloadedPartially(): Boolean {
        return CoreDependencyStorage.coreDependency.bookDownloadManager.isAudioBookDownloadedPartially(hubId)
    }

    // Same podcast guard as the price getters; the in-app name is only read from detailed book
    // info.
    override fun getInAppName(): String? {
        if (isPodcast()) throw IllegalStateException("You can't get inAppName from bookInfo for podcast collection. Use detailed book info")
        return bookInAppName
    }

    override fun getInAppPrice(): Float {
        if (isPodcast()) throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
        return bookInAppPrice
    }

    // A missing availability counts as available here, while isAvailable() treats null as false.
    // Values 0 and 2 both give false here; 1 and above give true.
    override fun getIsAvailableAsBoolean(): Boolean {
        return available?.let {
            available >= 1
        } ?: true
    }

    override fun getPrice(): Float {
        if (isPodcast()) throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
        return bookPrice
    }

    override fun isBelverexExclusive(): Boolean {
        return belverexExclusive == 1
    }

    override fun isAnyAudio(): Boolean {
        return isAudio || isAnyPodcast() || isAudioSerial()
    }

    override fun isAnyPodcast(): Boolean {
        return isPodcastEpisode() || isPodcast()
    }

    override fun isAnyWebtoon(): Boolean {
        return isWebtoon() || isWebtoonChapter()
    }

    override fun isAudioSerial(): Boolean {
        return bookType == 28
    }

    override fun isAvailable(): Boolean {
        return (available != null) && (available == 1)
    }

    override fun isAvailableFourBookPresent(): Boolean {
        // Kotlin binds && tighter than ||, so this reads (soon in market and not preorderable) or
        // TTS audio. Either case hides the four-book offer whatever the flag says.
        return if(isSoonInMarket() && !canPreorder || classifier.isTtsAudioBook) {
            false
        } else {
            isBookAvailableForFourBookCollection
        }
    }

    override fun isAvailableInLibrary(): Boolean {
        val libraryAvailability = this.libraryAvailability
        // The literal "impossible" and null or empty availability all count as not available; any
        // other non-empty value counts as available, "requested" included.
        val notImpossibleVisit = "impossible" != libraryAvailability
        return notImpossibleVisit && libraryAvailability
            ?.isNotEmpty()
            ?: false
    }

    override fun isBannedInShop(): Boolean {
        // Only 0 and -1 mean banned; null availability is never banned.
        return available != null &&
                ((available == 0) || (available == -1))
    }

    override fun isBookGotBySubsc(): Boolean {
        return bookGotBySubscr
    }

    // Audio-like types, podcasts and audio serials included, use the audio download manager.
    // Everything else uses the book list state.
    override fun isDownloaded(): Boolean {
        return if (isAnyAudio()) {
            CoreDependencyStorage.coreDependency.bookDownloadManager.isAudioBookDownloaded(hubId)
        } else {
            CoreDependencyStorage.coreDependency.bookListManager.isDownloaded(hubId)
        }
    }

    // Any non-null expiry value marks a library issue, even an empty string.
    override fun isIssuedFromLibrary(): Boolean {
        return this.validTill != null
    }

    override fun isMine(): Boolean {
        // Purchase or preorder flags short-circuit before the book list manager lookup.
        return isPurchased || isPreordered() || CoreDependencyStorage.coreDependency.bookListManager.isMine(hubId = hubId)
    }

    override fun isPdf(): Boolean {
        return bookType == 4
    }

    override fun isPodcast(): Boolean {
        return bookType == 22
    }

    override fun isPodcastEpisode(): Boolean {
        return bookType == 23
    }

    override fun isPostponed(): Boolean {
        // A liked book also counts as postponed, even if the list manager does not have it.
        return CoreDependencyStorage.coreDependency.bookListManager.isPostponed(this.hubId) || isLiked
    }

    override fun isPreordered(): Boolean {
        // book state 2 marks a preordered book
        return this.myBookState != null && this.myBookState == 2
    }

    override fun isRequestedFromLibrary(): Boolean {
        return this.libraryAvailability != null && this.libraryAvailability == "requested"
    }

    // Values 2 and 6 both mean not yet on sale; null gives false.
    override fun isSoonInMarket(): Boolean {
        return available?.let {
            available == 6 || available == 2
        } ?: false
    }

    override fun isSynchronizedWithAnotherBookType(): Boolean {
        // True when this book is either side of a synced text/audio pair. A null syncedBook gives
        // false.
        return syncedBook?.let { synced ->  synced.syncedAudioBookId == hubId || synced.syncedTextBookId == hubId } ?: false
    }

    override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean {
        // Checks are ordered cheapest first; isMine() may query the book list manager.
        return isFree || isMine() || isAvailableInLibrary() || isAutoSpeechGift || isSoonInMarket()
    }

    override fun canGetByBelverex(): Boolean {
        return bookAvailableByBelverex
    }

    // Only books not yet on sale (2 or 6) can be subscribed to. A null preorderSubscr counts as
    // not subscribed yet, so the offer is shown; any value other than 0 hides it.
    override fun canSubscribeOnRelease(): Boolean {
        return available?.let {
            if (available == 2 || available == 6) {
                preorderSubscr?.let {
                    preorderSubscr == 0
                } ?: true
            } else false
        } ?: false
    }

    override fun isWebtoon(): Boolean {
        return bookType == 25
    }

    override fun isWebtoonChapter(): Boolean {
        return bookType == 26
    }

    // Computed once per instance on first access. readers?.toLong() throws NumberFormatException
    // for a non-numeric string, and a null readers always gives false.
    private val ttsAudioBookLazy = lazy {
        hubId == readers?.toLong()
    }

    override val isTtsAudioBook: Boolean
        get() = ttsAudioBookLazy.value

    override fun getAlternativeTextArtId(): Long? = this.alternativeVersions.find { it.bookType == BookTypeDomain.TEXT }?.bookId

    override fun getAlternativeAudioArtId(): Long? = alternativeVersions.find{it.bookType == BookTypeDomain.AUDIO}?.bookId

    // Only state 6 shows the release date, so state 2 is "soon" without a date view.
    override fun needReleaseDateView(): Boolean {
        return available?.let { available == 6 }?: false
    }

}
