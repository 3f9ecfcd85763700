package ru.calvovel.android.core.models.book

import android.text.format.DateUtils
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.MiniBook
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.downloader.ServerBookSources

/**
 * Returns the listening position in seconds from the start of the book: the durations of all files
 * before the bookmarked chapter plus the offset inside it. For example, files of 300 s and 200 s
 * before the chapter and a bookmark second of 40 give 540. Null input gives 0.
 */
fun getTotalProgress(serverBookSources: ArtFileListWrapper?, bookmark: Bookmark?): Long {
    var total = 0L
    if (serverBookSources != null && bookmark != null) {
        val chapterIndex = bookmark.chapterIndex
        val files = mutableListOf<ArtFileDomainModel>()
        // Stops at the first file whose chapter matches, so only earlier files in list order are
        // counted. If no file matches, every file is counted.
        for (file in serverBookSources.allArtFiles) {
            if (file.chapterIndex == chapterIndex) {
                break
            }
            files.add(file)
        }

        total = files.sumOf { it.durationInSeconds } + bookmark.second
        // A negative bookmark offset can push the sum below zero, so the result is clamped to 0.
        if (total <= 0) {
            total = 0
        }
    }
    return total
}

/**
 * A positive stored duration wins over summing chapters. Without a file list the result is 0 even
 * when a duration is stored.
 */
fun BookInfo.getTotalTime(artFileListWrapper: ArtFileListWrapper? = null): Long {
    if (artFileListWrapper == null) return 0
    if (duration > 0) {
        return duration
    }

    var total = 0L
    val numChapters = artFileListWrapper.audioNumChapters
    for (i in 0 until numChapters) {
        val chapter = artFileListWrapper.getAudioChapter(i)
        // A missing chapter is reported and adds nothing, so the total may come out short instead
        // of failing.
        if (chapter == null) {
            ServerBookSources.audioChapterNullNonFatal(this, artFileListWrapper, i, numChapters)
        } else {
            total += chapter.durationInSeconds
        }
    }

    return total
}

/**
 * An empty string means there is no known time. For example, 3725 seconds formats as "1:02:05".
 */
fun BookInfo.getTotalTimeFormatted(artFileListWrapper: ArtFileListWrapper?): String {
    val totalTime = getTotalTime(artFileListWrapper)
    return if (totalTime > 0) {
        val formatted = DateUtils.formatElapsedTime(totalTime)
        if (!formatted.isNullOrBlank()) formatted else ""
    } else ""
}

fun BaseListBookInfo.toMiniBook(bookmark: Bookmark?): MiniBook = MiniBook(
    hubId,
    title,
    authors,
    inAppName,
    price,
    basePrice,
    coverUrl,
    addedString,
    completeStatus,
    bookRating.rating1Count,
    bookRating.rating2Count,
    bookRating.rating3Count,
    bookRating.rating4Count,
    bookRating.rating5Count,
    readPercent?.toString(),
    drmType,
    isFree,
    if (isInGifts) 1 else 0,
    validTill,
    libraryAvailability,
    if (canPreorder) 1 else 0,
    available,
    availableDate,
    (progress as? Progress.DraftProgress)?.expectedChars ?: 0,
    myBookState,
    preorderSubscr,
    bookType,
    isCustomBook,
    coverWidth,
    coverHeight,
    alien,
    availBySubscr,
    bookmark ?: listenPosition,
    duration,
    loadingState,
    lastUpdate,
    genres,
    if (bookGotBySubscr) 1 else 0,
    inAppPrice,
    inAppBasePrice,
    if (bookAvailableByBelverex) 1 else 0,
    if (isBookAvailableForFourBookCollection) 1 else 0,
    libraryApproved,
    libraryVerdict,
    libraryRejectedReason,
    discountPrice,
    discountPercent
)
