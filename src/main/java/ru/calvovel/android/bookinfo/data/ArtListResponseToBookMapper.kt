/*
 * Maps a server list item into the database Book entity and derives a few related local values.
 * convertToBook fills the Book constructor by position, so the argument order must match its
 * parameters exactly. Nullable server fields fall back to zero, false or an empty string. Cover
 * URLs come from the injected generator through generateBookImage, and the subscription status
 * becomes an integer through toLocal.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.utils.extensions.toCatalitTimeFormat
import ru.calvovel.android.network.foundation.models.common.ArtAvailable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.common.ArtSubscriptionDescription
import ru.calvovel.android.network.foundation.models.common.RoleDto

/**
 * Because the arguments are positional, inserting or reordering one shifts every later value into
 * the wrong column, with no compile error wherever the types happen to match. Several slots are
 * fixed at 0 or an empty string rather than read from the response.
 */
fun convertToBook(resourceUrlGenerator: BookCoverUrlGenerator, data: ArtListResponse): Book = with(data) {
    Book(
        id,
        title,
        releaseDate.toCatalitTimeFormat(),
        "",
        generateBookImage(resourceUrlGenerator, id).coverUrlWebp,
        artType.number,
        symbolsCount ?: 0L,
        prices.finalPrice ?: 0f,
        prices.fullPrice ?: 0f,
        readPercent.toString(),
        rating.userRating,
        rating.vote1,
        rating.vote2,
        rating.vote3,
        rating.vote4,
        rating.vote5,
        prices.inappPrice ?: 0f,
        prices.inappBasePrice ?: 0f,
        prices.inappName,
        isDrmArt,
        languageCode,
        persons?.filter {
            // Authors and co-authors are joined with a comma and a space, so two authors become
            // "A, B", while readers further down are joined with a bare comma. A null persons list
            // yields null rather than an empty string.
            it.role == RoleDto.AUTHOR || it.role == RoleDto.CO_AUTHOR
        }?.joinToString(", ") { it.fullName },
        isFree,
        isGift,
        // library info
        libraryInfo?.validTill?.toCatalitTimeFormat(),
        0,
        libraryInfo?.allLibrariesFundArtsCount,
        0,
        libraryInfo?.allLibrariesQueueSize,
        libraryInfo?.biblioSelfService?.value ?: "",
        if (canPreorder) 1 else 0,
        (available ?: ArtAvailable.NOT_FOR_SALE).number,
        availableFrom,
        myArtStatus.number,
        if (isPreorderNotifiedForUser) 1 else 0,
        0,
        minAge,
        artSubscriptionStatusForUser.toLocal(),
        expectedSymbolsCount,
        0,
        coverWight ?: 0,
        coverHeight ?: 0,
        foreignPublisherId ?: 0,
        libraryInfo?.bibiloStatus?.value,
        libraryInfo?.bibiloStatusChangedAt,
        libraryInfo?.lastRejectReason,
        0,
        0,
        if (isSubscriptionArt) 1 else 0,
        if (isFourBookGift) 1 else 0,
        isBelverexExclusive,
        lastChanged,
        isFinished,
        labels?.isNew ?: false,
        labels?.isSalesHit ?: false,
        isAvailableBySubscr,
        labels?.isLitresExclusive ?: false,
        htmlAnnotation,
        isDraftFullFree,
        isAutoSpeechGift,
        prices.discountPrice,
        prices.discountPercent,
        isAdultContent ?: false,
        webtoonChaptersCount ?: 0,
        isWebtoonComplete ?: false,
        webtoonLastReadChapterId,
        webtoonLastReadChapterNumber,
        dateWrittenAt,
        nextWebtoonChapterId,
        webtoonChapterOrder,
        parentWebtoonId,
        isDraft,
        url,
        persons?.filter { RoleDto.READER == it.role }
            ?.joinToString(",") { it.fullName },
        isLiked,
        podcastSerialNumber,
        currentChaptersCount,
        serialLastReadChapterId,
        serialLastReadChapterNumber
    )
}

fun generateBookImage(resourceUrlGenerator: BookCoverUrlGenerator, bookId: Long): ArtCover {
    return resourceUrlGenerator.generateResourceUrl(bookId)
}

fun ArtListResponse.getSyncedBook(): SyncedBook? {
    // Only the first synchronized entry is used, and a null or empty list gives null.
    return synchronizedArts?.firstOrNull()?.let {
        SyncedBook(
            id = it.id,
            syncedTextBookId = it.textId,
            syncedAudioBookId = it.audioId
        )
    }
}


/**
 * Active maps to 1, expired to 0, and both no subscription and unsupported map to -1. The when is
 * exhaustive, so adding an enum value forces a choice here.
 */
fun ArtSubscriptionDescription.toLocal(): Int {
    return when (this) {
        ArtSubscriptionDescription.ACTIVE_SUBSCRIPTION -> 1
        ArtSubscriptionDescription.SUBSCRIPTION_EXPIRED -> 0
        ArtSubscriptionDescription.NO_SUBSCRIPTION,
        ArtSubscriptionDescription.UNSUPPORTED -> -1
    }
}
