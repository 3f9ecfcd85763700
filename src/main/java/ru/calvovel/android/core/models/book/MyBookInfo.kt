package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.BookSortDescriptor

/**
 * Same mapping as toLocalListBookItem, but without search type or promo fields, and it carries the
 * sort descriptor. Arguments are positional, so their order must follow the MyBookInfo
 * constructor.
 */
fun BookMainInfo.toListItem(
    bookSortDescriptor: BookSortDescriptor,
    currentProgress: Long,
    localDbBook: LocalDbBook?,
    syncedBook: SyncedBook?,
    matchedArt: Long?,
    isDraftFullFree: Boolean?,
    isAdultContent: Boolean
): MyBookInfo {
    // Local state may be null; getActualValues decides whether the database row or this book
    // supplies progress, last interaction and tag.
    val (progress, lastInteraction, tag) = LocalDbBookData.getActualValues(this, localDbBook)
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
    return MyBookInfo(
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
        canPreorder(),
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
        MarketingLabel.of(this),
        isAvailableWithSubscription,
        libraryVerdict,
        libraryApproved,
        libraryRejectedReason,
        bookSortDescriptor,
        syncedBook,
        matchedArt,
        isDraftFullFree,
        discountPrice,
        discountPercent,
        isAdultContent
    )
}
