package ru.calvovel.android.core.models.book

/**
 * Builds the sequence-list model from a list book. Read percent, duration and last update come
 * from the local database copy when one applies. All other fields are copied from the receiver as
 * they are.
 */
fun BaseListBookInfo.toSequenceItem(
    numberInSequence: Long?,
    currentProgress: Long,
    localDbBook: LocalDbBook?,
    syncedBook: SyncedBook?
): SequenceBookInfo {
    // These three values come from getActualValues rather than from the receiver's own fields.
    // This lets a locally stored book override the list data. localDbBook may be null.
    val (readPercentValue, duration, lastUpdate) = LocalDbBookData.getActualValues(this, localDbBook)
    // rating gets the full bookRating object, while progressListBooks below gets the separate
    // rating value. They are different fields, so don't swap them.
    return SequenceBookInfo(
        hubId = hubId,
        title = title,
        authors = authors,
        inAppName = inAppName,
        price = price,
        basePrice = basePrice,
        coverUrl = coverUrl,
        addedString = addedString,
        completeStatus = completeStatus,
        rating = bookRating,
        readPercentValue = readPercentValue,
        drmType = drmType,
        isFree = isFree,
        isInGifts = isInGifts,
        validTill = validTill,
        libraryAvailability = libraryAvailability,
        canPreorder = canPreorder,
        available = available,
        availiableDate = availableDate,
        progress = progress,
        myBookState = myBookState,
        preorderSubscr = preorderSubscr,
        bookType = bookType,
        isCustomBook = isCustomBook,
        coverWidth = coverWidth,
        coverHeight = coverHeight,
        isAlien = alien,
        availBySubscr = availBySubscr,
        listenPosition = listenPosition,
        duration = duration,
        loadingState = loadingState,
        lastUpdate = lastUpdate,
        genres = genres,
        bookGotBySubsc = isBookGotBySubsc,
        inAppPrice = inAppPrice,
        inAppBasePrice = inAppBasePrice,
        canGetByBelverex = canGetByBelverex(),
        isBookAvailableForFourBookCollection = isBookAvailableForFourBookCollection,
        progressListBooks = rating,
        myProgress = currentProgress,
        isBelverexExclusive = belverexExclusive,
        marketingLabel = marketingLabel,
        isAvailableWithSubscription = isAvailableWithSubscription,
        numberInSequence = numberInSequence,
        libraryVerdict = libraryVerdict,
        libraryApproved = libraryApproved,
        libraryRejectedReason = libraryRejectedReason,
        syncedBook = syncedBook,
        isPromoArt = isPromoArt,
        promoMarking = promoMarking,
        promoId = promoId,
        matchedArt = matchedArt,
        promoAdvArtId = promoAdvArtId,
        promoArtPosition = promoArtPosition,
        promoPlatform = promoPlatform,
        isDraftFullFree = isDraftFullFree,
        discountPrice = discountPrice,
        discountPercent = discountPercent,
        isAdultContent = isAdultContent
    )
}
