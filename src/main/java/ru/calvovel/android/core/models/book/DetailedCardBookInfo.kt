/*
 * Builds the detailed book-card model from a catalog entry (`BookMainInfo`) plus the full `Book`
 * record and optional local, podcast and sync rows, then narrows that card into a list item or
 * returns adjusted copies of it. Control flows one way: `toDetailedCardBookInfo` produces the
 * card, and `toLocalListBookInfo` or the `update*` helpers derive new values from it. Both mappers
 * ask `LocalDbBookData.getActualValues` for progress values, so local-database state can replace
 * what the receiver carries. The `update*` helpers use `copy`, so callers must keep the returned
 * instance.
 */
package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.domain.RightOwnerDomain

/**
 * Purchase, availability and library state come from the receiver, while ratings, counts,
 * annotation, age limit and discount data come from `book`. The nullable podcast and local rows
 * only fill their own fields and leave nulls or defaults when absent.
 * `isSubscriptionDiscountEnabled` is true only when the book is a subscription book, its discount
 * is enabled and it is not forbidden by subscription. For example, flags true, true and forbidden
 * true yield false.
 */
fun BookMainInfo.toDetailedCardBookInfo(
    book: Book,
    artFileListWrapper: ArtFileListWrapper?,
    localDbBook: LocalDbBook?,
    podcastDbBook: PodcastDbBook?,
    podcastCollectionDb: PodcastCollectionDb?,
    syncedBook: SyncedBook?,
    fetchTags: Boolean = false,
    rightOwners: List<RightOwnerDomain> = emptyList(),
    linkedBooksCount: Int? = 0,
    isDraftFullFree: Boolean
): DetailedCardBookInfo {
    // The three values are destructured by position, so the order of the returned components
    // decides which field each name gets. `duration` and `lastUpdate` here come from this call,
    // not from the receiver's own properties.
    val (localProgress, duration, lastUpdate) = LocalDbBookData.getActualValues(this, localDbBook)
    // The vote counts and `myVote` go into both `bookRating` and the flat `voted*Count`/`myVote`
    // fields. `dateWritten` prefers the collection row over the episode row. `episodeOrder` falls
    // back to -1 when there is no episode row. `linkedTtsBook` always starts as null and is filled
    // later through `updateTtsBook`.
    return DetailedCardBookInfo(
        hubId = hubId,
        title = title,
        authors = authors,
        inAppName = inAppName,
        price = price,
        basePrice = basePrice,
        coverUrl = coverUrl,
        addedString = addedString,
        completeStatus = completeStatusWithSyncState,
        bookRating = BookRating(
            userRating = book.myVote,
            rating1Count = book.voted1Count,
            rating2Count = book.voted2Count,
            rating3Count = book.voted3Count,
            rating4Count = book.voted4Count,
            rating5Count = book.voted5Count,
            ratedAvg = book.rating,
            ratingCount = book.votesCount
        ),
        localProgress = localProgress,
        drmType = drmType,
        isFree = isFree,
        isInGifts = isInGifts,
        validTill = validTill,
        libraryAvailability = libraryAvailability,
        canPreorder = canPreorder(),
        available = available,
        availableDate = availiableDate,
        progress = progress,
        myBookState = myBookState,
        preorderSubscr = preorderSubscr,
        bookType = bookType,
        isCustomBook = isCustomBook,
        coverWidth = coverWidth,
        coverHeight = coverHeight,
        alien = alien,
        availBySubscr = availBySubscr,
        listenPosition = listenPosition,
        duration = duration,
        loadingState = loadingState,
        lastUpdate = lastUpdate,
        genres = genres,
        bookGotBySubscr = isBookGotBySubsc,
        inAppPrice = inAppPrice,
        inAppBasePrice = inAppBasePrice,
        bookAvailableByBelverex = canGetByBelverex(),
        isBookAvailableForFourBookCollection = isBookAvailableForFourBookCollection,
        rating = rating,
        belverexExclusive = isBelverexExclusive(),
        marketingLabel = MarketingLabel.of(this),
        isAvailableWithSubscription = book.isAvailableWithSubscription,
        isSubscribedOnRelease = book.isSubscribedOnRelease,
        podcastLeftToBuy = podcastCollectionDb?.podcastLeftToBuy,
        liveLibAverageRate = book.liveLibAverageRate,
        liveLibVotedCount = book.liveLibVotedCount,
        minAge = book.minAge,
        persons = book.persons,
        lang = book.lang,
        podcastParentId = book.podcastParentId,
        podcastParentName = book.podcastParentName,
        linkedTtsBook = null,
        podcastEpisodesCount = podcastCollectionDb?.podcastEpisodesCount,
        canSubscribeOnReleaseDraft = book.canSubscribeOnReleaseDraft(),
        podcastSubscription = book.isPodcastSubscribed,
        isSubscriptionDiscountEnabled = book.isLitresSubscriptionBook && book.isDiscountEnabled && !book.isForbiddenBySubscription,
        podcastComplete = podcastCollectionDb?.podcastComplete,
        draftExpUpdateFreq = book.draftExpUpdateFreq,
        firstTimeSale = book.firstTimeSale,
        myVote = book.myVote,
        isBought = book.isPurchased,
        annotation = book.annotation,
        textSize = book.textSize,
        imagesCount = book.imagesCount,
        draftExpChars = book.draftExpChars,
        sequences = book.sequences,
        libraryFund = book.libraryFund,
        libraryBusySlots = book.libraryBusy,
        libraryQueue = book.libraryQueueSize,
        publishYear = book.publishYear,
        publisher = book.publisher,
        voted1Count = book.voted1Count,
        voted2Count = book.voted2Count,
        voted3Count = book.voted3Count,
        voted4Count = book.voted4Count,
        voted5Count = book.voted5Count,
        dateWritten = podcastCollectionDb?.dateWritten
            ?: podcastDbBook?.dateWritten,
        episodeOrder = podcastDbBook?.orderNumber ?: -1,
        tags = book.getTags(fetchTags),
        genresList = book.genresList,
        artFileListWrapper = artFileListWrapper,
        matchedArt = book.matchedArt,
        syncedBook = syncedBook,
        actionButtons = book.actionButtons,
        isNew = book.isNew,
        isSalesHit = book.isSalesHit,
        isLitresExclusive = book.isLitresExclusive,
        reviewsCount = book.reviewsCount,
        quotesCount = book.quotesCount,
        pagesOrSeconds = book.pagesOrSeconds,
        forbiddenInYourCountry = book.isForbiddenInYourCountry,
        seriesCount = book.seriesCount,
        libraryVerdict = libraryVerdict,
        libraryApproved = libraryApproved,
        libraryRejectedReason = libraryRejectedReason,
        copyrighterName = book.copyRighterName,
        notificationSubscriptionType = book.notificationSubscriptionType,
        isAutoSpeechGift = book.isAutoSpeechGift,
        rightOwners = rightOwners,
        annotationOrigin = book.litresAnnotation,
        linkedBooksCount = linkedBooksCount,
        isbn = book.isbn,
        translationDate = book.translationDate,
        isDraftFullFree = isDraftFullFree,
        expectedPagesOrSeconds = book.expectedPagesOrSeconds,
        discountPrice = book.discountPrice,
        discountPercent = book.discountPercent,
        isAdultContent = book.isAdultContent,
    )
}

/**
 * `currentProgress` comes from the caller, while the other values come from this card or from the
 * local row. The list item gets fixed list-only values: it is not selected, has no sequence name,
 * a sequence count of 0, sequence number -1, episode order -1 and a null `dateWritten`. So podcast
 * ordering and dates from the card are not carried over.
 */
fun DetailedCardBookInfo.toLocalListBookInfo(
    currentProgress: Long,
    localDbBook: LocalDbBook?,
): LocalListBookInfo {
    // Only the first component is taken. `duration` and `lastUpdate` below come from the card
    // itself rather than from this call.
    val (localProgress) = LocalDbBookData.getActualValues(this, localDbBook)
    // `progress` receives the local-row value and `bookProgress` receives the card's own
    // `progress`, so the two fields can differ. Some names change on the way: `genres` becomes
    // `listGenre` and `belverexExclusive` becomes `isBelverexExclusive`.
    return LocalListBookInfo(
        hubId = hubId,
        title = title,
        authors = authors,
        inAppName = inAppName,
        price = price,
        basePrice = basePrice,
        coverUrl = coverUrl,
        addedString = addedString,
        completeStatus = completeStatus,
        bookRating = bookRating,
        progress = localProgress,
        drmType = drmType,
        isFree = isFree,
        isInGifts = isInGifts,
        validTill = validTill,
        libraryAvailability = libraryAvailability,
        canPreorder = canPreorder,
        available = available,
        availableDate = availableDate,
        bookProgress = progress,
        myBookState = myBookState,
        preorderSubscr = preorderSubscr,
        bookType = bookType,
        isCustomBook = isCustomBook,
        coverWidth = coverWidth,
        coverHeight = coverHeight,
        alien = alien,
        availBySubscr = availBySubscr,
        listenPosition = listenPosition,
        duration = duration,
        loadingState = loadingState,
        lastUpdate = lastUpdate,
        listGenre = genres,
        bookGotBySubscr = bookGotBySubscr,
        inAppPrice = inAppPrice,
        inAppBasePrice = inAppBasePrice,
        bookAvailableByBelverex = bookAvailableByBelverex,
        isBookAvailableForFourBookCollection = isBookAvailableForFourBookCollection,
        rating = rating,
        currentProgress = currentProgress,
        isBelverexExclusive = belverexExclusive,
        marketingLabel = marketingLabel,
        isAvailableWithSubscription = isAvailableWithSubscription,
        libraryVerdict = libraryVerdict,
        libraryApproved = libraryApproved,
        libraryRejectedReason = libraryRejectedReason,
        syncedBook = syncedBook,
        isSelected = false,
        sequenceName = null,
        sequenceCount = 0,
        matchedArt = matchedArt,
        sequenceNumber = -1,
        episodeOrder = -1,
        dateWritten = null,
        isDraftFullFree = isDraftFullFree,
        discountPrice = discountPrice,
        discountPercent = discountPercent,
        isAdultContent = isAdultContent,
    )
}

/**
 * Passing null clears the art files on the returned copy. The receiver itself is not modified.
 */
fun DetailedCardBookInfo.updateArtFileListWrapper(artFileListWrapper: ArtFileListWrapper?) : DetailedCardBookInfo =
    copy(artFileListWrapper = artFileListWrapper)

/**
 * Only the flat `myVote` field changes. `bookRating.userRating` keeps the value it had when the
 * card was built.
 */
fun DetailedCardBookInfo.updateMyVote(myVote: Int?) : DetailedCardBookInfo =
    copy(myVote = myVote)

/**
 * Sets the field that `toDetailedCardBookInfo` always leaves null. Passing null removes a
 * previously linked book.
 */
fun DetailedCardBookInfo.updateTtsBook(textBook: DetailedCardBookInfo?): DetailedCardBookInfo =
    copy(linkedTtsBook = textBook)
