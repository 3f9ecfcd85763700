/*
 * Produces reading-progress labels for a book tile. formatProgress gives a rounded percentage with
 * a read or listen word, plus an extra line about what remains. The extra line follows a fixed
 * priority: webtoon chapter count, then audio-serial episode number, then hours and minutes left,
 * otherwise none. formatFinished gives the completed label in a text or audio variant. All wording
 * comes from ResourceProvider.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import kotlin.math.round
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.getAudioSerialEpisodeNumber
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.RemainingContentExtraData

class BookReadingFormatter(private val resourcesProvider: ResourceProvider) {

    fun formatProgress(
        progressFraction: Float,
        leftMilliseconds: Long? = null,
        isTextBook: Boolean,
        bookInfo: BookInfoDomain,
        audioSerialEpisodeNumber: Long? = null,
    ): BookReading {
        // A fraction outside 0..1, or NaN, yields None, so the percentage never goes below 0 or
        // above 100.
        if (progressFraction !in 0.00f..(1.00f)) return BookReading.None

        // A null, zero or negative remainder counts as no time left, so the time branch is
        // skipped.
        val hasLeftMilliseconds = (leftMilliseconds ?: 0) > 0

        val remainingContentExtraData = when {
            bookInfo.isWebtoon -> {
                // Progress that is missing or of another kind shows chapter 0.
                val lastChapterNumber =
                    (bookInfo.progress as? Progress.WebtoonProgress)?.lastChapterNumber ?: 0

                val text =
                    resourcesProvider.getString(
                        R.string.webtoon_read_and_listen_chapter_count,
                        lastChapterNumber
                    )
                RemainingContentExtraData.Webtoon(text = text)
            }

            bookInfo.isAudioSerial -> {
                // An explicit episode number wins over the one derived from the book; when both
                // are null, no extra line is shown.
                val numberToDisplay =
                    audioSerialEpisodeNumber ?: bookInfo.getAudioSerialEpisodeNumber()
                when (numberToDisplay) {
                    null -> {
                        RemainingContentExtraData.None
                    }

                    else -> {
                        val text = resourcesProvider.getString(
                            R.string.audio_serial_chapter_number,
                            numberToDisplay
                        )
                        RemainingContentExtraData.AudioSerial(text = text)
                    }
                }
            }

            hasLeftMilliseconds -> {
                // This cannot fail, because hasLeftMilliseconds is true only for a non-null value;
                // the call smart-casts leftMilliseconds to Long.
                requireNotNull(leftMilliseconds)
                val hours = leftMilliseconds.toDuration(DurationUnit.MILLISECONDS).inWholeHours
                // Minutes are the remainder after whole hours: 5,400,000 ms gives 1 hour and 90 -
                // 60 = 30 minutes.
                val minutes =
                    (leftMilliseconds.toDuration(DurationUnit.MILLISECONDS)
                        .inWholeMinutes - hours.toDuration(DurationUnit.HOURS).inWholeMinutes)
                val text = StringBuilder()
                // Hours and minutes go on separate lines and a zero part is left out. Under one
                // minute, for example 30,000 ms, leaves the inner text empty.
                if (hours > 0) {
                    text.append("${hours}${resourcesProvider.getString(R.string.tiles_progress_left_hours)}")
                    if (minutes > 0) {
                        text.append("\n")
                        text.append("${minutes}${resourcesProvider.getString(R.string.tiles_progress_left_minutes)}")
                    }
                } else if (minutes > 0) {
                    text.append("${minutes}${resourcesProvider.getString(R.string.tiles_progress_left_minutes)}")
                }
                val progressLeftText =
                    resourcesProvider.getString(R.string.tiles_progress_left, text.toString())
                RemainingContentExtraData.Audio(text = progressLeftText)
            }

            else -> RemainingContentExtraData.None
        }


        // Rounds to a whole percent: 0.456 becomes 45.6, which rounds to 46.0 and is shown as 46.
        val progressPercent = round(progressFraction * 100).toFloat()
        val scope = progressPercent.toInt()

        val resId = if (isTextBook) R.plurals.tiles_progress_read else R.plurals.tiles_progress_listen
        // Magic numbers are used to decide for which number plurals should be shown
        val quantity = if (scope % 10 == 1) 1 else 2
        val qualifier = resourcesProvider.getPlurals(resId, quantity)
        // Webtoons show only the number; the qualifier fetched above is not used for them.
        val text = if (bookInfo.isWebtoon) "$scope%" else {
            "$qualifier $scope%"
        }
        return BookReading.Progress(
            isTextBook = isTextBook,
            percentageValue = progressPercent,
            percentageString = text,
            leftString = remainingContentExtraData
        )
    }

    fun formatFinished(isTextBook: Boolean): BookReading.Finished {
        val resId =
            if (isTextBook) R.string.tiles_progress_read_finished_text else R.string.tiles_progress_read_finished_audio
        val text = resourcesProvider.getString(resId)
        return BookReading.Finished(isTextBook = isTextBook, text = text)
    }
}
