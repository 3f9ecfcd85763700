package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.BookMainInfo

/**
 * Copies every field of this list item unchanged into a LocalListBookInfo; only searchTypeTitle is
 * new. Arguments are positional, so the order must match the LocalListBookInfo constructor
 * exactly.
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
    isAdultContent
)

/**
 * Builds a list item from server book data merged with local state. promoAdvArtId and
 * promoArtPosition are normalised to -1 when out of range (id not above 0, position below 0), and
 * a blank promoPlatform becomes null. A null type becomes an empty search type title.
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
    // Progress, last interaction time and tag come from getActualValues, which weighs this book
    // against the local database row; localDbBook may be null. The local progress fills the read
    // percent slot, while this.progress is passed separately further down.
    val (progress, lastInteraction, tag) = LocalDbBookData.getActualValues(this, localDbBook)
    // The leading 0 fills the first BookRating argument; the vote counts for one to five stars,
    // the average rating and the total vote count follow in that order.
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
    val canPreorder: Boolean = canPreorder()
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
