@file:JvmName("BookMainInfoDomainMapper")

package ru.calvovel.android.ui.fragments.booklists

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookRating
import ru.calvovel.android.core.models.book.domain.webpToJpg

/**
 * Domain snapshot of a list book, field by field as MiniBook.toMiniBookDomain maps the stored mini book.
 * Values the list book does not carry (written date, listen position, synced state, operator subscriptions,
 * url, readers, language, like, serial number, alternative versions) are left empty.
 */
fun BookMainInfo.toMiniBookDomain(): MiniBookDomain = MiniBookDomain(
    hubId,
    title ?: "",
    isPurchased,
    authors,
    inAppName,
    price,
    basePrice,
    ArtCover(coverUrl ?: "", coverUrl.webpToJpg()),
    null,
    completeStatusWithSyncState,
    readPercentValue,
    drmType,
    isFree,
    isInGifts,
    validTill,
    libraryAvailability,
    canPreorder(),
    available,
    availiableDate,
    progress,
    myBookState,
    preorderSubscr,
    bookType,
    coverWidth,
    coverHeight,
    alien,
    availBySubscr,
    null,
    duration,
    loadingState,
    lastUpdate,
    genres,
    isBookGotBySubsc,
    inAppPrice,
    inAppBasePrice,
    canGetByBelverex(),
    isBookAvailableForFourBookCollection,
    isBelverexExclusive(),
    MarketingLabel.of(this),
    isAvailableWithSubscription,
    libraryVerdict,
    libraryApproved,
    libraryRejectedReason,
    null,
    false,
    discountPrice,
    discountPercent,
    isAdultContent,
    emptyList(),
    addedString,
    rating = MiniBookRating(votesCount, rating),
    isDraft = isDraft,
    url = null,
    readers = null,
    lang = null,
    isLiked = false,
    podcastSerialNumber = -1,
    isAutoSpeechGift = false,
    alternativeVersions = emptyList(),
)
