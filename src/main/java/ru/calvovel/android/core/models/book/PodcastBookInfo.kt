package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.wrappers.BookInfoWrapper

/**
 * Maps a Book to a podcast item. Promo fields always take their defaults (false, null, 0, null,
 * -1, -1, null), and completeStatus is used here instead of completeStatusWithSyncState.
 */
fun Book.toPodcastBookInfo(
    currentProgress: Long,
    localDbBook: LocalDbBook?,
    podcastDbBook: PodcastDbBook?,
    syncedBook: SyncedBook?
): PodcastBookInfo {
    // The Book is wrapped in a BookInfoWrapper so it can be passed to getActualValues.
    val (progress, lastInteraction, tag) = LocalDbBookData.getActualValues(BookInfoWrapper(this), localDbBook)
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
    // When there is no podcast database row, the order number becomes -1.
    return PodcastBookInfo(
        hubId,
        title,
        authors,
        inAppName,
        price,
        basePrice,
        coverUrl,
        addedString,
        completeStatus,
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
        annotation,
        podcastDbBook?.orderNumber ?: -1,
        libraryVerdict,
        libraryApproved,
        libraryRejectedReason,
        syncedBook,
        false,
        null,
        0,
        null,
        -1,
        -1,
        null,
        discountPrice,
        discountPercent,
        isAdultContent
    )
}
