/*
 * Defines the core book model used in lists, plus functions that derive listened time, total time
 * and a MiniBook from it. BookInfo keeps the server-provided values and turns numeric codes
 * (bookType, available, myBookState) into flags. Several flags query app-wide managers reached
 * through CoreDependencyStorage, so their answers can change during the object's life. The price
 * and in-app name getters throw for podcast collections. The top-level functions compute seconds
 * from an ArtFileListWrapper, and toMiniBook flattens a BaseListBookInfo into a MiniBook, turning
 * booleans into 1 or 0.
 */
package ru.calvovel.android.core.models.book

import com.google.android.gms.common.internal.Objects
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.classifier.BookClassifier
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.Bookmark
import android.text.format.DateUtils
import ru.calvovel.android.core.models.MiniBook
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.downloader.ServerBookSources

/**
 * Each constructor value is held as given; the private flags are exposed only through the matching
 * is... getters below.
 */
@AllOpen
abstract class BookInfo(
    override val hubId: Long,
    override val title: String?,
    override val authors: String?,
    open val bookInAppName: String?,
    open val bookPrice: Float,
    open val bookBasePrice: Float,
    override val coverUrl: String?,
    override val addedString: String?,
    override val bookRating: BookRating,
    override val readPercent: Int?,
    override val drmType: Int,
    private val free: Boolean,
    private val inGifts: Boolean,
    override val validTill: String?,
    override val libraryAvailability: String?,
    override val canPreorder: Boolean,
    override val available: Int?,
    override val availableDate: String?,
    override val progress: Progress,
    override val myBookState: Int?,
    override val preorderSubscr: Int?,
    override val bookType: Int,
    private val customBook: Boolean,
    override val coverWidth: Int,
    override val coverHeight: Int,
    override val alien: Int,
    override val availBySubscr: Int,
    override var listenPosition: Bookmark,
    override val duration: Long,
    override val loadingState: Int,
    override val lastUpdate: String?,
    override val genres: String?,
    override val bookGotBySubscr: Boolean,
    open val bookInAppPrice: Float,
    override val inAppBasePrice: Float,
    override val bookAvailableByBelverex: Boolean,
    private val bookAvailableForFourBookCollection: Boolean,
    override val rating: Float,
    override val completeStatus: Int,
    override val belverexExclusive: Int,
    override val marketingLabel: MarketingLabel?,
    private val availableWithSubscription: Boolean,
    open val libraryVerdict: String?,
    open val libraryApproved: String?,
    open val libraryRejectedReason: String?,
    open val discountPrice: Float?,
    open val discountPercent: Int?,
    private val adultContent: Boolean
) : CommonBookInfo {

    // Derived from the integer code: only the value 1 counts as exclusive, and every other value
    // gives false.
    val isBelverexExclusive: Boolean
        get() = belverexExclusive == 1

    override val isAvailableWithSubscription: Boolean
        get() = availableWithSubscription

    override val isBookAvailableForFourBookCollection: Boolean
        get() = bookAvailableForFourBookCollection

    // A null readPercent reads as 0, the same as provideReadPercent.
    override val readPercentValue: Int
        get() = readPercent?:0

    override fun provideLastUpdate(): String? {
        return lastUpdate
    }

    override fun provideDuration(): Long {
        return duration
    }

    override fun provideReadPercent(): Int {
        return readPercent ?: 0
    }

    // custom initializing classifier that indicates a reference to this book info in lambda
    val classifier: BookClassifier = BookClassifier(lazy { this })

    // Computed from the classifier on first read and then cached for this object's life, unlike
    // the manager-backed flags, which query on every access.
    private val ttsAudioBookLazy = lazy { classifier.isTtsAudioBook }

    private val draftLazy = lazy { classifier.isDraft }

    // Null, empty and "impossible" all count as not available; any other string, "requested"
    // included, counts as available.
    override val isAvailableInLibrary: Boolean
        get() = "impossible" != libraryAvailability && !libraryAvailability.isNullOrEmpty()

    // Any non-null validTill counts as issued, whatever its text.
    override val isIssuedFromLibrary: Boolean
        get() = validTill != null

    override val isRequestedFromLibrary: Boolean
        get() = libraryAvailability == "requested"

    override val isAvailable: Boolean
        get() = available == 1

    // Podcast collections (bookType 22) carry no in-app name or prices in this model, so this
    // getter and the three price getters below throw IllegalStateException; callers must check
    // isPodcast first.
    override val inAppName: String?
        get() {
            if (isPodcast)
                throw IllegalStateException("You can't get inAppName from bookInfo for podcast collection. Use detailed book info")
            return bookInAppName
        }

    override val inAppPrice: Float
        get() {
            if (isPodcast)
                throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
            return bookInAppPrice
        }

    override val price: Float
        get() {
            if (isPodcast)
                throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
            return bookPrice
        }

    override val basePrice: Float
        get() {
            if (isPodcast)
                throw IllegalStateException("You can't get price from bookInfo for podcast collection. Use detailed book info")
            return bookBasePrice
        }

    // Unlike completeStatus, each read asks the use case with hubId and the stored value, so the
    // result can differ from the stored completeStatus.
    val completeStatusWithSyncState: Int
        get() = CoreDependencyStorage.coreDependency.getBookCompleteStatusUseCase
                .invoke(hubId, completeStatus)

    override val isInGifts: Boolean
        get() = inGifts

    // myBookState 2 counts as preordered, and isMine also treats a preorder as owned.
    override val isPreordered: Boolean
        get() = myBookState == 2

    // A null available gives false; only 0 and -1 count as banned.
    override val isBannedInShop: Boolean
        get() = available?.let { available == 0 || available == -1 } ?: false

    // Books whose type is audio or either podcast type are checked through the download manager;
    // every other type is checked through the book list manager.
    val isDownloaded: Boolean
        get() = if (isAnyAudio)
            CoreDependencyStorage.coreDependency.bookDownloadManager.isAudioBookDownloaded(hubId)
        else
            CoreDependencyStorage.coreDependency.bookListManager.isDownloaded(hubId)

    val isAudioBookDownloadedPartially: Boolean
        get() = CoreDependencyStorage.coreDependency.bookDownloadManager.isAudioBookDownloadedPartially(hubId)

    // Available codes 2 and 6 both count; a null value gives false.
    override val isSoonInMarket: Boolean
        get() = available?.let { available == 6 || available == 2 } ?: false

    override val isAudio: Boolean
        get() = bookType == 1


    override val isPodcast: Boolean
        get() = bookType == 22

    override val isWebtoon: Boolean
        get() = bookType == 25

    override val isWebtoonChapter: Boolean
        get() = bookType == 26

    override val isPodcastEpisode: Boolean
        get() = bookType == 23

    // isAnyAudio builds on this, so podcast collections and podcast episodes are both handled as
    // audio.
    override val isAnyPodcast: Boolean
        get() = isPodcastEpisode || isPodcast

    override val isAnyAudio: Boolean
        get() = isAudio || isAnyPodcast

    val isPdf: Boolean
        get() = bookType == 4

    val isPostponed: Boolean
        get() = CoreDependencyStorage.coreDependency.bookListManager.isPostponed(hubId)

    // Requires available code 2 or 6 and preorderSubscr null or 0. For example, available 6 with
    // preorderSubscr 0 gives true, while available 6 with preorderSubscr 1 gives false.
    override fun canSubscribeOnRelease(): Boolean = available?.let {
        (it == 2 || it == 6) && (preorderSubscr == null || preorderSubscr == 0)
    } ?: false

    override fun canGetByBelverex(): Boolean {
        return bookAvailableByBelverex
    }

    // Narrower than isSoonInMarket: only code 6 returns true, and code 2 does not.
    override fun needReleaseDateView(): Boolean =
        available?.let { available == 6 } ?: false

    // True if any one of three sources says so: the list manager, myBookState 1, or a preorder.
    val isMine: Boolean
        get() = CoreDependencyStorage.coreDependency.bookListManager.isMine(hubId) ||
                myBookState == 1 || isPreordered

    // Either the server flag or the list manager's subscription set is enough to return true.
    val isBookGotBySubsc: Boolean
        get() {
            val bookListManager = CoreDependencyStorage.coreDependency.bookListManager
            return bookGotBySubscr || bookListManager.isInSubscrBooks(hubId)
        }

    val isTtsAudioBook: Boolean
        get() = ttsAudioBookLazy.value

    override val isFree: Boolean
        get() = free

    override val isCustomBook: Boolean
        get() = customBook

    val isDraft: Boolean
        get() = draftLazy.value

    open fun isAdultContent(): Boolean {
        return adultContent
    }

    // Hashes a subset of the fields that equals compares (title, for one, is left out), so equal
    // objects still get equal hashes. marketingLabel, the discount fields and adultContent take
    // part in neither method.
    override fun hashCode(): Int {
        return Objects.hashCode(hubId, authors, bookInAppName, bookPrice, bookBasePrice, coverUrl,
                addedString, bookRating, readPercent, drmType, isFree, isInGifts, validTill, libraryAvailability, canPreorder,
                available, availableDate, progress, myBookState, preorderSubscr, bookType, isCustomBook, coverWidth, coverHeight,
                alien, availBySubscr, listenPosition, duration, loadingState, lastUpdate, genres, bookGotBySubscr, bookInAppPrice,
                inAppBasePrice, bookAvailableByBelverex, isBookAvailableForFourBookCollection, rating, completeStatus,
                belverexExclusive, libraryVerdict, libraryApproved, libraryRejectedReason)
    }

    // Compares field by field. A new field that should affect equality has to be added here, and
    // to hashCode as well if it should also spread hashes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookInfo) return false

        if (hubId != other.hubId) return false
        if (title != other.title) return false
        if (authors != other.authors) return false
        if (bookInAppName != other.bookInAppName) return false
        if (bookPrice != other.bookPrice) return false
        if (bookBasePrice != other.bookBasePrice) return false
        if (coverUrl != other.coverUrl) return false
        if (addedString != other.addedString) return false
        if (bookRating != other.bookRating) return false
        if (readPercent != other.readPercent) return false
        if (drmType != other.drmType) return false
        if (isFree != other.isFree) return false
        if (isInGifts != other.isInGifts) return false
        if (validTill != other.validTill) return false
        if (libraryAvailability != other.libraryAvailability) return false
        if (canPreorder != other.canPreorder) return false
        if (available != other.available) return false
        if (availableDate != other.availableDate) return false
        if (progress != other.progress) return false
        if (myBookState != other.myBookState) return false
        if (preorderSubscr != other.preorderSubscr) return false
        if (bookType != other.bookType) return false
        if (isCustomBook != other.isCustomBook) return false
        if (coverWidth != other.coverWidth) return false
        if (coverHeight != other.coverHeight) return false
        if (alien != other.alien) return false
        if (availBySubscr != other.availBySubscr) return false
        if (listenPosition != other.listenPosition) return false
        if (duration != other.duration) return false
        if (loadingState != other.loadingState) return false
        if (lastUpdate != other.lastUpdate) return false
        if (genres != other.genres) return false
        if (bookGotBySubscr != other.bookGotBySubscr) return false
        if (bookInAppPrice != other.bookInAppPrice) return false
        if (inAppBasePrice != other.inAppBasePrice) return false
        if (bookAvailableByBelverex != other.bookAvailableByBelverex) return false
        if (isBookAvailableForFourBookCollection != other.isBookAvailableForFourBookCollection) return false
        if (rating != other.rating) return false
        if (completeStatus != other.completeStatus) return false
        if (belverexExclusive != other.belverexExclusive) return false
        if (libraryVerdict != other.libraryVerdict) return false
        if (libraryApproved != other.libraryApproved) return false
        if (libraryRejectedReason != other.libraryRejectedReason) return false

        return true
    }

}

/**
 * Sums the durations of files listed before the first file whose chapterIndex matches the
 * bookmark's, then adds the bookmark's seconds. If no file matches, all files are summed. For
 * example, files of 100, 200 and 300 seconds in chapters 0, 1 and 2, with a bookmark at chapter 2
 * and second 15, give 315. If either input is null, the result is 0.
 */
fun getTotalProgress(serverBookSources: ArtFileListWrapper?, bookmark: Bookmark?): Long {
    var total = 0L
    if (serverBookSources != null && bookmark != null) {
        val chapterIndex = bookmark.chapterIndex
        val files = mutableListOf<ArtFileDomainModel>()
        // The loop stops at the first match, so the order of allArtFiles decides which files are
        // counted.
        for (file in serverBookSources.allArtFiles) {
            if (file.chapterIndex == chapterIndex) {
                break
            }
            files.add(file)
        }

        total = files.sumOf { it.durationInSeconds } + bookmark.second
        // Negative totals are clamped to 0.
        if (total <= 0) {
            total = 0
        }
    }
    return total
}

/**
 * A positive stored duration wins over summing chapters. Without a file list and with no stored
 * duration the result is 0.
 */
fun BookInfo.getTotalTime(artFileListWrapper: ArtFileListWrapper? = null): Long {
    if (duration > 0) {
        return duration
    }
    if (artFileListWrapper == null) return 0

    var total = 0L
    val numChapters = artFileListWrapper.audioNumChapters
    for (i in 0 until numChapters) {
        val chapter = artFileListWrapper.getAudioChapter(i)
        // A missing chapter is reported as a non-fatal error and skipped, so the sum covers only
        // the chapters that exist.
        if (chapter == null) {
            ServerBookSources.audioChapterNullNonFatal(this, artFileListWrapper, i, numChapters)
        } else {
            total += chapter.durationInSeconds
        }
    }

    return total
}

/**
 * Formats seconds with DateUtils.formatElapsedTime, for example 125 as 02:05 and 3725 as 1:02:05.
 * A zero total gives an empty string rather than 00:00.
 */
fun BookInfo.getTotalTimeFormatted(artFileListWrapper: ArtFileListWrapper?): String {
    val totalTime = getTotalTime(artFileListWrapper)
    return if (totalTime > 0) {
        val formatted = DateUtils.formatElapsedTime(totalTime)
        if (!formatted.isNullOrBlank()) formatted else ""
    } else ""
}

/**
 * Reads inAppName, price, basePrice and inAppPrice, so it throws IllegalStateException for podcast
 * collections. Booleans such as isInGifts become 1 or 0 and readPercent becomes a string. Progress
 * supplies expectedChars only when it is a DraftProgress, otherwise 0. A non-null bookmark
 * replaces listenPosition.
 */
fun BaseListBookInfo.toMiniBook(bookmark: Bookmark?): MiniBook = MiniBook(
    hubId,
    title,
    authors,
    inAppName,
    price,
    basePrice,
    coverUrl,
    addedString,
    completeStatus,
    bookRating.rating1Count,
    bookRating.rating2Count,
    bookRating.rating3Count,
    bookRating.rating4Count,
    bookRating.rating5Count,
    readPercent?.toString(),
    drmType,
    isFree,
    if (isInGifts) 1 else 0,
    validTill,
    libraryAvailability,
    if (canPreorder) 1 else 0,
    available,
    availableDate,
    (progress as? Progress.DraftProgress)?.expectedChars ?: 0,
    myBookState,
    preorderSubscr,
    bookType,
    isCustomBook,
    coverWidth,
    coverHeight,
    alien,
    availBySubscr,
    bookmark ?: listenPosition,
    duration,
    loadingState,
    lastUpdate,
    genres,
    if (bookGotBySubscr) 1 else 0,
    inAppPrice,
    inAppBasePrice,
    if (bookAvailableByBelverex) 1 else 0,
    if (isBookAvailableForFourBookCollection) 1 else 0,
    libraryApproved,
    libraryVerdict,
    libraryRejectedReason,
    discountPrice,
    discountPercent
)
