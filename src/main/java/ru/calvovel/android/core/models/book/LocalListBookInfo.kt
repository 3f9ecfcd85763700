/*
 * Defines a book list entry that can also serve as a search result, and two ways to build one.
 * LocalListBookInfo passes every constructor value except searchTypeTitle up to BaseListBookInfo
 * and also overrides each as its own property. It always reports SearchType.BOOK and replaces the
 * generated toString, equals and hashCode with hand-written versions over the same properties.
 * toLocalBookInfo copies an existing BaseListBookInfo with a new searchTypeTitle.
 * toLocalListBookItem builds an entry from a BookMainInfo merged with values LocalDbBookData picks
 * from an optional local record, and normalizes the promo fields along the way.
 */
package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType

/**
 * Values reach BaseListBookInfo positionally, so the super call must follow the base constructor's
 * order, which is not this one's: completeStatus is passed after rating, and currentProgress after
 * belverexExclusive. searchTypeTitle defaults to empty and is kept only here. Because the body
 * defines toString, equals and hashCode, the data class generates only copy and the componentN
 * functions. The getter of isAdultContent is renamed, so Java callers see getAdultContentValue().
 */
data class LocalListBookInfo(
    override val hubId: Long,
    override val title: String?,
    override val authors: String?,
    override val bookInAppName: String?,
    override val bookPrice: Float,
    override val bookBasePrice: Float,
    override val coverUrl: String?,
    override val addedString: String?,
    override val completeStatus: Int,
    override val bookRating: BookRating,
    override val readPercent: Int?,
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
    override val isCustomBook: Boolean,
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
    override val bookInAppPrice: Float,
    override val inAppBasePrice: Float,
    override val bookAvailableByBelverex: Boolean,
    override val isBookAvailableForFourBookCollection: Boolean,
    override val rating: Float,
    override val currentProgress: Long,
    override val belverexExclusive: Int,
    override val searchTypeTitle: String = "",
    override val marketingLabel: MarketingLabel?,
    override val isAvailableWithSubscription: Boolean,
    override val libraryVerdict: String?,
    override val libraryApproved: String?,
    override val libraryRejectedReason: String?,
    override val syncedBook: SyncedBook?,
    override val isPromoArt: Boolean,
    override val promoMarking: String?,
    override val promoId: Int,
    override val matchedArt: Long?,
    override val promoAdvArtId: Int,
    override val promoArtPosition: Int,
    override val promoPlatform: String?,
    override val isDraftFullFree: Boolean?,
    override val discountPrice: Float?,
    override val discountPercent: Int?,
    @get:JvmName("getAdultContentValue") val isAdultContent: Boolean
) : BaseListBookInfo(
    hubId,
    title,
    authors,
    bookInAppName,
    bookPrice,
    bookBasePrice,
    coverUrl,
    addedString,
    bookRating,
    readPercent,
    drmType,
    isFree,
    isInGifts,
    validTill,
    libraryAvailability,
    canPreorder,
    available,
    availableDate,
    progress,
    myBookState,
    preorderSubscr,
    bookType,
    isCustomBook,
    coverWidth,
    coverHeight,
    alien,
    availBySubscr,
    listenPosition,
    duration,
    loadingState,
    lastUpdate,
    genres,
    bookGotBySubscr,
    bookInAppPrice,
    inAppBasePrice,
    bookAvailableByBelverex,
    isBookAvailableForFourBookCollection,
    rating,
    completeStatus,
    belverexExclusive,
    currentProgress,
    marketingLabel,
    isAvailableWithSubscription,
    libraryVerdict,
    libraryApproved,
    libraryRejectedReason,
    syncedBook,
    isPromoArt,
    promoMarking,
    promoId,
    matchedArt,
    promoAdvArtId,
    promoArtPosition,
    promoPlatform,
    isDraftFullFree,
    discountPrice,
    discountPercent,
    isAdultContent
), SearchItem {

    // Fixed for every instance, independent of searchTypeTitle, bookType or any other property.
    override val searchType
        get() = SearchType.BOOK

    // Prints every constructor property in declaration order, including searchTypeTitle and
    // whatever value the mutable listenPosition holds at call time; isAdultContent is labelled by
    // its Kotlin name even though its JVM getter is getAdultContentValue.
    override fun toString(): String =
        "LocalListBookInfo(" +
                "hubId=$hubId" +
                ", title=$title" +
                ", authors=$authors" +
                ", bookInAppName=$bookInAppName" +
                ", bookPrice=$bookPrice" +
                ", bookBasePrice=$bookBasePrice" +
                ", coverUrl=$coverUrl" +
                ", addedString=$addedString" +
                ", completeStatus=$completeStatus" +
                ", bookRating=$bookRating" +
                ", readPercent=$readPercent" +
                ", drmType=$drmType" +
                ", isFree=$isFree" +
                ", isInGifts=$isInGifts" +
                ", validTill=$validTill" +
                ", libraryAvailability=$libraryAvailability" +
                ", canPreorder=$canPreorder" +
                ", available=$available" +
                ", availableDate=$availableDate" +
                ", progress=$progress" +
                ", myBookState=$myBookState" +
                ", preorderSubscr=$preorderSubscr" +
                ", bookType=$bookType" +
                ", isCustomBook=$isCustomBook" +
                ", coverWidth=$coverWidth" +
                ", coverHeight=$coverHeight" +
                ", alien=$alien" +
                ", availBySubscr=$availBySubscr" +
                ", listenPosition=$listenPosition" +
                ", duration=$duration" +
                ", loadingState=$loadingState" +
                ", lastUpdate=$lastUpdate" +
                ", genres=$genres" +
                ", bookGotBySubscr=$bookGotBySubscr" +
                ", bookInAppPrice=$bookInAppPrice" +
                ", inAppBasePrice=$inAppBasePrice" +
                ", bookAvailableByBelverex=$bookAvailableByBelverex" +
                ", isBookAvailableForFourBookCollection=$isBookAvailableForFourBookCollection" +
                ", rating=$rating" +
                ", currentProgress=$currentProgress" +
                ", belverexExclusive=$belverexExclusive" +
                ", searchTypeTitle=$searchTypeTitle" +
                ", marketingLabel=$marketingLabel" +
                ", isAvailableWithSubscription=$isAvailableWithSubscription" +
                ", libraryVerdict=$libraryVerdict" +
                ", libraryApproved=$libraryApproved" +
                ", libraryRejectedReason=$libraryRejectedReason" +
                ", syncedBook=$syncedBook" +
                ", isPromoArt=$isPromoArt" +
                ", promoMarking=$promoMarking" +
                ", promoId=$promoId" +
                ", matchedArt=$matchedArt" +
                ", promoAdvArtId=$promoAdvArtId" +
                ", promoArtPosition=$promoArtPosition" +
                ", promoPlatform=$promoPlatform" +
                ", isDraftFullFree=$isDraftFullFree" +
                ", discountPrice=$discountPrice" +
                ", discountPercent=$discountPercent" +
                ", isAdultContent=$isAdultContent" +
                ")"

    // Two entries are equal only when every constructor property matches; checks run in
    // declaration order and stop at the first difference. hashCode reads the same properties, so
    // equal objects get equal hashes. listenPosition is a var that takes part here, so reassigning
    // it after an instance is stored as a hash set element or map key changes both its equality
    // and its hash.
    override fun equals(other: Any?): Boolean {
        // The same reference skips all property checks.
        if (this === other) return true
        // A data class is final, so only exact LocalListBookInfo instances pass; null fails here
        // too.
        if (other !is LocalListBookInfo) return false

        // Nullable strings and boxed numbers use ==, which is null-safe: two nulls match, while
        // null against a value does not.
        if (hubId != other.hubId) return false
        if (title != other.title) return false
        if (authors != other.authors) return false
        if (bookInAppName != other.bookInAppName) return false
        // Float fields use compareTo, which gives a total order: two NaN prices count as equal,
        // while 0.0f and -0.0f differ. Float.hashCode hashes the bit pattern, so it agrees with
        // this in both cases.
        if (bookPrice.compareTo(other.bookPrice) != 0) return false
        if (bookBasePrice.compareTo(other.bookBasePrice) != 0) return false
        if (coverUrl != other.coverUrl) return false
        if (addedString != other.addedString) return false
        if (completeStatus != other.completeStatus) return false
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
        if (bookInAppPrice.compareTo(other.bookInAppPrice) != 0) return false
        if (inAppBasePrice.compareTo(other.inAppBasePrice) != 0) return false
        if (bookAvailableByBelverex != other.bookAvailableByBelverex) return false
        if (isBookAvailableForFourBookCollection != other.isBookAvailableForFourBookCollection) {
            return false
        }
        // This is the Float score, compared like the prices; bookRating above is a BookRating
        // object compared through its own equals.
        if (rating.compareTo(other.rating) != 0) return false
        if (currentProgress != other.currentProgress) return false
        if (belverexExclusive != other.belverexExclusive) return false
        // Two entries that differ only in searchTypeTitle are unequal and will usually hash
        // differently.
        if (searchTypeTitle != other.searchTypeTitle) return false
        if (marketingLabel != other.marketingLabel) return false
        if (isAvailableWithSubscription != other.isAvailableWithSubscription) return false
        if (libraryVerdict != other.libraryVerdict) return false
        if (libraryApproved != other.libraryApproved) return false
        if (libraryRejectedReason != other.libraryRejectedReason) return false
        if (syncedBook != other.syncedBook) return false
        if (isPromoArt != other.isPromoArt) return false
        if (promoMarking != other.promoMarking) return false
        if (promoId != other.promoId) return false
        if (matchedArt != other.matchedArt) return false
        if (promoAdvArtId != other.promoAdvArtId) return false
        if (promoArtPosition != other.promoArtPosition) return false
        if (promoPlatform != other.promoPlatform) return false
        // A nullable Boolean, so null, true and false are three distinct values here.
        if (isDraftFullFree != other.isDraftFullFree) return false
        // compared as boxed objects, following Float.equals
        if ((discountPrice as Any?) != (other.discountPrice as Any?)) return false
        if (discountPercent != other.discountPercent) return false
        if (isAdultContent != other.isAdultContent) return false

        // Reached only when every check above passed.
        return true
    }

    // Folds each property into an Int with the 31-multiplier scheme, in the same order equals
    // compares them. Null contributes 0, and Int overflow simply wraps.
    override fun hashCode(): Int {
        // Long.hashCode mixes the upper and lower 32 bits. For hubId = 5 the seed is 5, and a null
        // title then gives 31 * 5 + 0 = 155.
        var result = hubId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (authors?.hashCode() ?: 0)
        result = 31 * result + (bookInAppName?.hashCode() ?: 0)
        // Float hashes come from the bit pattern, which matches the compareTo checks in equals.
        result = 31 * result + bookPrice.hashCode()
        result = 31 * result + bookBasePrice.hashCode()
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (addedString?.hashCode() ?: 0)
        result = 31 * result + completeStatus.hashCode()
        result = 31 * result + bookRating.hashCode()
        result = 31 * result + (readPercent?.hashCode() ?: 0)
        result = 31 * result + drmType.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isInGifts.hashCode()
        result = 31 * result + (validTill?.hashCode() ?: 0)
        result = 31 * result + (libraryAvailability?.hashCode() ?: 0)
        result = 31 * result + canPreorder.hashCode()
        result = 31 * result + (available?.hashCode() ?: 0)
        result = 31 * result + (availableDate?.hashCode() ?: 0)
        result = 31 * result + progress.hashCode()
        result = 31 * result + (myBookState?.hashCode() ?: 0)
        result = 31 * result + (preorderSubscr?.hashCode() ?: 0)
        result = 31 * result + bookType.hashCode()
        result = 31 * result + isCustomBook.hashCode()
        result = 31 * result + coverWidth.hashCode()
        result = 31 * result + coverHeight.hashCode()
        result = 31 * result + alien.hashCode()
        result = 31 * result + availBySubscr.hashCode()
        // This depends on the mutable listenPosition, so the hash changes whenever that property
        // is reassigned.
        result = 31 * result + listenPosition.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + loadingState.hashCode()
        result = 31 * result + (lastUpdate?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        result = 31 * result + bookGotBySubscr.hashCode()
        result = 31 * result + bookInAppPrice.hashCode()
        result = 31 * result + inAppBasePrice.hashCode()
        result = 31 * result + bookAvailableByBelverex.hashCode()
        result = 31 * result + isBookAvailableForFourBookCollection.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + currentProgress.hashCode()
        result = 31 * result + belverexExclusive.hashCode()
        result = 31 * result + searchTypeTitle.hashCode()
        result = 31 * result + (marketingLabel?.hashCode() ?: 0)
        result = 31 * result + isAvailableWithSubscription.hashCode()
        result = 31 * result + (libraryVerdict?.hashCode() ?: 0)
        result = 31 * result + (libraryApproved?.hashCode() ?: 0)
        result = 31 * result + (libraryRejectedReason?.hashCode() ?: 0)
        result = 31 * result + (syncedBook?.hashCode() ?: 0)
        result = 31 * result + isPromoArt.hashCode()
        result = 31 * result + (promoMarking?.hashCode() ?: 0)
        result = 31 * result + promoId.hashCode()
        result = 31 * result + (matchedArt?.hashCode() ?: 0)
        result = 31 * result + promoAdvArtId.hashCode()
        result = 31 * result + promoArtPosition.hashCode()
        result = 31 * result + (promoPlatform?.hashCode() ?: 0)
        result = 31 * result + (isDraftFullFree?.hashCode() ?: 0)
        // The nullable Float hashes its bit pattern as well, which matches the boxed comparison
        // equals uses for discountPrice.
        result = 31 * result + (discountPrice?.hashCode() ?: 0)
        result = 31 * result + (discountPercent?.hashCode() ?: 0)
        result = 31 * result + isAdultContent.hashCode()
        return result
    }

}

/**
 * Copies an existing BaseListBookInfo into a LocalListBookInfo and replaces only searchTypeTitle.
 * Arguments are positional and must follow the LocalListBookInfo constructor order. The base
 * exposes some values under other names: inAppName, price, basePrice and inAppPrice feed
 * bookInAppName, bookPrice, bookBasePrice and bookInAppPrice. The adult flag is read through the
 * isAdultContent() call, not a property.
 */
fun BaseListBookInfo.toLocalBookInfo(
    searchTypeTitle: String,
) = LocalListBookInfo(
    hubId,
    title,
    authors,
    inAppName,
    price,
    basePrice,

    coverUrl,
    addedString,
    completeStatus,

    bookRating,
    readPercent,
    drmType,
    isFree,
    isInGifts,
    validTill,

    libraryAvailability,
    canPreorder,
    available,
    availableDate,
    progress,
    myBookState,
    preorderSubscr,
    bookType,
    isCustomBook,
    coverWidth,
    coverHeight,
    alien,
    availBySubscr,
    listenPosition,
    duration,
    loadingState,
    lastUpdate,
    genres,
    bookGotBySubscr,
    inAppPrice,
    inAppBasePrice,
    bookAvailableByBelverex,
    isBookAvailableForFourBookCollection,
    rating,
    currentProgress,
    belverexExclusive,
    searchTypeTitle,
    marketingLabel,
    isAvailableWithSubscription,
    libraryVerdict,
    libraryApproved,
    libraryRejectedReason,
    syncedBook,
    isPromoArt,
    promoMarking,
    promoId,
    matchedArt,
    promoAdvArtId,
    promoArtPosition,
    promoPlatform,
    isDraftFullFree,
    discountPrice,
    discountPercent,
    isAdultContent()
)

/**
 * Builds an entry from a BookMainInfo, mixing its fields with values chosen against the optional
 * local record and with search and promo data from the caller. Parameters without defaults must
 * always be supplied: currentProgress, localDbBook, syncedBook, matchedArt, isDraftFullFree and
 * isAdultContent. A null type becomes an empty searchTypeTitle, and isPromo lands in isPromoArt.
 */
fun BookMainInfo.toLocalListBookItem(
    currentProgress: Long,
    localDbBook: LocalDbBook?,
    type: String? = null,
    syncedBook: SyncedBook?,
    isPromo: Boolean = false,
    promoMarking: String? = null,
    promoId: Int = 0,
    matchedArt: Long?,
    promoAdvArtId: Int = -1,
    promoArtPosition: Int = -1,
    promoPlatform: String? = null,
    isDraftFullFree: Boolean?,
    isAdultContent: Boolean,
): LocalListBookInfo {
    // getActualValues chooses between this BookMainInfo and localDbBook, which may be null. The
    // three results fill other-named slots: this local progress becomes readPercent,
    // lastInteraction becomes duration, and tag becomes lastUpdate. The progress property itself
    // is filled from this.progress.
    val (progress, lastInteraction, tag) = LocalDbBookData.getActualValues(this, localDbBook)
    // This local rating shadows BookMainInfo.rating. It is the BookRating built from 0 and the
    // vote counts and is passed as bookRating, while this.rating, the Float score, fills the
    // rating property.
    val rating = BookRating(
        0,
        voted1Count,
        voted2Count,
        voted3Count,
        voted4Count,
        voted5Count,
        this.rating,
        votesCount
    )
    // Evaluated once into a local that shadows the function name, so the constructor below
    // receives a plain Boolean.
    val canPreorder: Boolean = canPreorder()
    // A positional call in LocalListBookInfo constructor order, where several source names differ
    // from their targets. completeStatusWithSyncState feeds completeStatus, availiableDate feeds
    // availableDate, isBookGotBySubsc feeds bookGotBySubscr, canGetByBelverex() feeds
    // bookAvailableByBelverex, and isBelverexExclusive() feeds belverexExclusive. Promo values are
    // normalized: a promoAdvArtId of 0 or below becomes -1 (0 becomes -1, 17 stays 17). A negative
    // promoArtPosition becomes -1 while 0 is kept. A blank promoPlatform such as "  " becomes
    // null.
    return LocalListBookInfo(
        hubId,
        title,
        authors,
        inAppName,
        price,
        basePrice,
        coverUrl,
        addedString,
        completeStatusWithSyncState,
        rating,
        progress,
        drmType,
        isFree,
        isInGifts,
        validTill,
        libraryAvailability,
        canPreorder,
        available,
        availiableDate,
        this.progress,
        myBookState,
        preorderSubscr,
        bookType,
        isCustomBook,
        coverWidth,
        coverHeight,
        alien,
        availBySubscr,
        listenPosition,
        lastInteraction,
        loadingState,
        tag,
        genres,
        isBookGotBySubsc,
        inAppPrice,
        inAppBasePrice,
        canGetByBelverex(),
        isBookAvailableForFourBookCollection,
        this.rating,
        currentProgress,
        isBelverexExclusive(),
        type ?: "",
        MarketingLabel.of(this),
        isAvailableWithSubscription,
        libraryVerdict,
        libraryApproved,
        libraryRejectedReason,
        syncedBook,
        isPromo,
        promoMarking,
        promoId,
        matchedArt,
        if (promoAdvArtId > 0) promoAdvArtId else -1,
        if (promoArtPosition >= 0) promoArtPosition else -1,
        promoPlatform?.takeIf { it.isNotBlank() },
        isDraftFullFree,
        discountPrice,
        discountPercent,
        isAdultContent
    )
}
