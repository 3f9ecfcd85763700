package ru.calvovel.android.network.base.models

import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.Book

/**
 * Maps every synchronized art to a SyncedBook but keeps only the first; null when synchronizedArts
 * is null or empty.
 */
fun CatalitBookItem.getSyncedBooks() : SyncedBook? = synchronizedArts?.map { SyncedBook(it.id, it.textId, it.audioId)}?.firstOrNull()

/**
 * The book counts as free when either flag says so: free is exactly true, or isFreeParam equals 1.
 * matchedBookId takes the first linked book's id, or null when there are none. A non-null bookmark
 * becomes listenPosition after construction; with no bookmark, listenPosition is not set here.
 */
fun CatalitBookItem.toBook(bookmark: Bookmark? = null): Book =  Book(
    hub_id = this.hubId,
    title = this.title,
        coverUrl = this.coverUrl,
    type = this.type,
    payed = this.payed,
    annotation = this.annotation,
        litresAnnotation = this.litresAnnotation,
    sequences = this.sequences,
    isFree = this.free == true || this.isFreeParam == 1,
    serverFolders = this.serverFolders,
    textSize = this.textSize,
    price = this.price,
    basePrice = this.basePrice,
    readPercent = this.readPercent,
    myVote = this.myVote,
    voted1Count = this.voted1Count,
    voted2Count = this.voted2Count,
    voted3Count = this.voted3Count,
    voted4Count = this.voted4Count,
    voted5Count = this.voted5Count,
    imagesCount = this.imagesCount,
    inAppPrice = this.inAppPrice,
    inAppBasePrice = this.inAppBasePrice,
    inAppName = this.inAppName,
        serverShelfId = this.serverShelfId,
    drmType = this.drmType,
    publisher = this.publisher,
    year = this.year,
    isbn = this.isbn,
        lang = this.lang,
    firstTimeSale = this.firstTimeSale,
    persons = this.persons,
    tags = this.tags,
    isFreeParam =  this.isFreeParam,
    inGifts = this.inGifts,
    completeStatus = this.completeStatus,
    validTill = this.validTill,
        libraryRequested = this.libraryRequested,
    libraryFund = this.libraryFund,
    libraryBusy = this.libraryBusy,
    libraryQueueSize = this.libraryQueueSize,
    availability = this.availability,
    canPreorder = this.canPreorder,
    available = this.available,
    availableDate = this.availableDate,
    isMyBook = this.isMyBook,
    preorderSubscr = this.preorderSubscr,
    draftSubscr = this.draftSubscr,
    minAge = this.minAge,
    lastChange = this.lastChange,
    reviewsCount = this.reviewsCount,
    availBySubscr = this.availBySubscr,
    draftExpChars = this.draftExpChars,
    draftExpUpdateFreq = this.draftExpUpdateFreq,
    coverWidth = this.coverWidth,
    coverHeight = this.coverHeight,
    alien = this.alien,
    libraryVerdict = this.libraryVerdict,
    libraryApproved = this.libraryApproved,
    libraryRejectedReason = this.libraryRejectedReason,
        podcastParentId = this.podcastParentId,
    podcastSubscr = this.podcastSubscr,
    liveLibVotedCount = this.liveLibVotedCount,
    liveLibAverageRate = this.liveLibAverageRate,
    subscriptionBookPrimitive = this.subscriptionBookPrimitive,
        litresSubscriptionBook = this.litresSubscriptionBook,
    bookAvailableBySubscription = this.bookAvailableBySubscription,
    bookGotBySubscr = this.bookGotBySubscr,
    subscriptionForbiddenPrimitive = this.subscriptionForbiddenPrimitive,
    added = this.added,
    artsNoDiscountPrimitive = this.artsNoDiscountPrimitive,
    availableForFourBookCollection = this.availableForFourBookCollection,
    genreList = this.genreList,
    podcastParentName = this.podcastParentName,
        isBelverexExclusive = this.isBelverexExclusive,
        matchedBookId = this.linkedBooks?.getOrNull(0)?.id,
    actionButtons = this.actionButtons,
    null,
    null
        ).apply { if (bookmark != null) listenPosition = bookmark }

/**
 * Converts each item without a bookmark, keeping list order and size.
 */
fun List<CatalitBookItem>.toBooks() = map { it.toBook() }

/**
 * Replaces a null annotation with an empty string so callers never see null; items that already
 * have one are returned unchanged, not copied.
 */
fun CatalitBookItem.updateBookAnnotation(): CatalitBookItem =
    if (annotation == null) copy(annotation = "") else this

/**
 * Applies the single-item rule to every element, keeping list order.
 */
fun List<CatalitBookItem>.updateBookAnnotation(): List<CatalitBookItem> = map {
    it.updateBookAnnotation()
}
