/*
 * Merges a server-side MiniBook with an optional locally stored LocalDbBook and turns the result
 * into a MiniBookDomain. getActualValues chooses the read percent, duration, last-update time and
 * progress from whichever source is more current. toMiniBookDomain destructures those four values
 * and passes them to the constructor, together with the mini book's own fields and the synced
 * book, promo data, operator subscriptions, listen position and alternative versions that the
 * caller supplies. Null title, cover URL, liked flag, draft-free flag, type and podcast serial
 * number are replaced by fixed defaults.
 */
package ru.calvovel.android.bookinfo.data

import kotlin.math.max
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.LocalDbBookData
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookRating
import ru.calvovel.android.core.models.book.domain.PromoDataDomain
import ru.calvovel.android.core.models.book.domain.webpToJpg
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

fun getActualValues(
    miniBook: MiniBook,
    localDbBook: LocalDbBook?
): LocalDbBookData = if (localDbBook == null) {
    // With no local record, all four values come from the mini book unchanged.
    LocalDbBookData(
        miniBook.readPercentValue,
        miniBook.duration,
        miniBook.lastUpdate,
        miniBook.progress,
    )
} else {
    // The local read percent wins when it is equal or higher. Only then is the local last-read
    // chapter number, when present, copied into the serial progress.
    val serialLastRead = (miniBook.progress as? Progress.AudioSerialProgress)?.let {
        // Equal percents also take the local branch. For example, local 40 against server 35 gives
        // 40, and the local chapter number replaces the server one unless it is null.
        if (localDbBook.readPercent >= miniBook.readPercentValue) {
            SerialReadProgress(
                percent = localDbBook.readPercent,
                progress = it.copy(serialLastReadChapterNumber = localDbBook.serialLastReadChapterNumber ?: it.serialLastReadChapterNumber)
            )
        } else {
            // When the server is ahead, for example local 30 against server 50, the server percent
            // and server progress are kept and the local chapter number is ignored.
            SerialReadProgress(
                percent = miniBook.readPercentValue,
                progress = it
            )
        }
    }
    // For audio serials the percent chosen above is used. For any other progress the larger of the
    // two wins, so 20 locally and 65 on the server gives 65.
    val readPercent = serialLastRead?.percent ?: max(miniBook.readPercentValue, localDbBook.readPercent)
    // A zero server duration counts as unknown and is replaced by the local textSize. Any non-zero
    // server value is kept.
    val duration = if (miniBook.duration == 0L) localDbBook.textSize else miniBook.duration
    val localLastUpdate = localDbBook.lastUpdate
    val miniLastUpdate = miniBook.lastUpdate
    // The local time wins only when the server time is null or the local time is strictly later.
    // Equal times keep the server value, and if both are null the result is null.
    val lastUpdate = if (miniLastUpdate == null
        || (localLastUpdate != null && localLastUpdate > miniLastUpdate)) localDbBook.lastUpdate else miniLastUpdate
    // Webtoon progress takes the local chapter id and number whenever they are non-null. Otherwise
    // the serial progress from above is used, and failing that the server progress.
    val progress = (miniBook.progress as? Progress.WebtoonProgress)?.let {
        val webtoonLastReadChapterNumber = localDbBook.webtoonLastReadChapterNumber ?: it.lastChapterNumber
        it.copy(
            lastReadChapterId = localDbBook.webtoonLastReadChapterId ?: it.lastReadChapterId,
            lastChapterNumber = webtoonLastReadChapterNumber
        )
    } ?: serialLastRead?.progress ?: miniBook.progress
    // The argument order here must match the destructuring in toMiniBookDomain.
    LocalDbBookData(readPercent, duration, lastUpdate, progress,)
}

/**
 * A null type becomes an empty search type title.
 */
fun MiniBook.toMiniBookDomain(
    localDbBook: LocalDbBook?,
    type: String? = null,
    syncedBook: SyncedBook?,
    promoDataDomain: PromoDataDomain?,
    operatorSubs: List<Long>,
    listenPosition: AudioAutoBookmarkDomain?,
    alternativeVersions: List<BookAlternativeVersionDomain>
): MiniBookDomain {
    // Destructuring is positional, so it relies on LocalDbBookData keeping read percent, duration,
    // last update and progress in this order.
    val (readPercent, duration, lastUpdate, progress) = getActualValues(this, localDbBook)
    // Most arguments are positional, so reordering MiniBookDomain's constructor parameters would
    // silently shift values between fields of the same type. The cover pairs the raw URL with a
    // variant made by webpToJpg.
    return MiniBookDomain(
        hubId,
        title ?: "",
        isPurchased,
        this.authors,
        inAppName,
        price,
        basePrice,
        ArtCover(coverUrl ?: "", coverUrl.webpToJpg()),
        dateWritten,
        completeStatus,
        readPercent,
        drmType,
        isFree(),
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
        listenPosition,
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
        syncedBook,
        isDraftFullFree ?: false,
        discountPrice,
        discountPercent,
        isAdultContent,
        operatorSubs,
        addedString,
        searchTypeTitle = type ?: "",
        promoData = promoDataDomain,
        rating = MiniBookRating(votesCount, rating),
        isDraft = isDraft,
        url = url,
        readers = readers,
        lang = lang,
        isLiked = liked ?: false,
        podcastSerialNumber = podcastSerialNumber ?: -1,
        isAutoSpeechGift = isAutoSpeechGift,
        alternativeVersions = alternativeVersions,
    )
}
