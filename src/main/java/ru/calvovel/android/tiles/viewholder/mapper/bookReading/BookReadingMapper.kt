/*
 * Turns book info into the reading-progress element of a tile, choosing a path by kind: webtoon,
 * audio serial, other audio, or text. Every path except empty ones ends in buildReading, which
 * asks the formatter for either a finished state or a progress fraction. For audio, data from the
 * current player replaces the stored read percent only when it belongs to the same book and is
 * nonzero.
 */
package ru.calvovel.android.tiles.viewholder.mapper.bookReading

import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.getAudioSerialEpisodeNumber
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.tiles.viewholder.formatter.BookReadingFormatter
import ru.calvovel.android.tiles.viewholder.model.BookReading

/**
 * Mapper [BookInfoDomain] to [BookReading]
 */
class BookReadingMapper(
    private val getPlayerXDataUseCase: GetPlayerXDataUseCase,
    private val purchaseStatus: BookPurchaseStatus,
    private val bookReadingFormatter: BookReadingFormatter
) {

    /**
     * A non-null forceCompletionStatus overrides the book's stored completion state for this call
     * only.
     */
    suspend fun map(
        info: BookInfoDomain,
        forceCompletionStatus: Int? = null
    ): BookReading {
        return when {
            info.isWebtoon -> {
                // Passed on as isWebtoonComplete, so reaching the last chapter shows as finished
                // only when the progress marks the webtoon complete.
                val webtoonComplete = (info.progress as? Progress.WebtoonProgress)?.isWebtoonComplete
                when {
                    isCompleted(info, forceCompletionStatus) -> buildReading(1.0f, true, info)
                    else -> {
                        val lastChapter = (info.progress as? Progress.WebtoonProgress)?.lastChapterNumber ?: 0
                        val chapterCount = (info.progress as? Progress.WebtoonProgress)?.chaptersCount
                        // For example, chapter 3 of 12 gives 0.25. With no WebtoonProgress or no
                        // chapter count, this yields null and the elvis below returns
                        // BookReading.None.
                        chapterCount?.let {
                            buildReading(
                                lastChapter.toFloat() / it,
                                true,
                                info,
                                webtoonComplete
                            )
                        }
                    }
                } ?: BookReading.None
            }

            // Order matters: a book that is both an audio serial and any audio takes the serial
            // path.
            info.isAudioSerial -> mapAudioSerial(info, forceCompletionStatus)
            info.isAnyAudio -> mapAudioBook(info, forceCompletionStatus)
            else -> {
                when {
                    isCompleted(info, forceCompletionStatus) -> buildReading(1.0f, true, info)
                    // Unread text books show nothing rather than an empty bar; readPercent is a
                    // whole percentage, so 45 becomes 0.45.
                    info.readPercent == 0 -> BookReading.None
                    else -> buildReading(
                        info.readPercent / 100f,
                        true,
                        info
                    )
                }
            }
        }
    }

    /**
     * The override wins over the stored state whenever it is given, and only the value 1 counts as
     * completed.
     */
    private fun isCompleted(
        info: BookInfoDomain,
        syncProgress: Int?
    ) = (syncProgress ?: info.completeStatusWithSyncState) == 1

    private suspend fun mapAudioBook(info: BookInfoDomain, syncProgress: Int?): BookReading {
        return if (isCompleted(info, syncProgress)) {
            buildReading(1f, false, info)
        } else {
            val actualProgress = resolveActualAudioProgress(info)
            buildReading(actualProgress, false, info)
        }
    }

    private suspend fun mapAudioSerial(info: BookInfoDomain, syncProgress: Int?): BookReading {
        val isCompleted = isCompleted(info, syncProgress)
        return if (isCompleted) {
            buildReading(1f, false, info)
        } else {
            val dataPlayerX = getPlayerXDataUseCase.invoke()
            val readPercent = info.readPercent / 100f
            // Player data counts only when its book's hubId equals this one; listenPercent is a
            // percentage, so 60 becomes 0.6.
            val listenPercent: Float = if (dataPlayerX?.let {
                    info.hubId == dataPlayerX.bookPlayerX.book.hubId
                } == true) {
                dataPlayerX.listenPercent / 100f
            } else {
                0f
            }
            val actualProgress = if (listenPercent != 0f) {
                listenPercent
            } else {
                readPercent
            }
            // Without live listening, the episode comes from the book info; otherwise it comes
            // from the player's current chapter, which may be null.
            val episodeNumber = when {
                listenPercent == 0f -> info.getAudioSerialEpisodeNumber()
                dataPlayerX != null -> dataPlayerX.currentChapter?.episodeNumber?.toLong()
                else -> null
            }
            buildReading(
                actualProgress,
                false,
                info,
                isWebtoonComplete = null,
                episodeNumber = episodeNumber
            )
        }
    }

    private suspend fun resolveActualAudioProgress(info: BookInfoDomain): Float {
        val readPercent = info.readPercent / 100f
        val dataPlayerX = getPlayerXDataUseCase.invoke()
        // Owned or subscription books use total progress over total duration, for example 1800 of
        // 7200 seconds gives 0.25. Other books use only the current chapter's position over its
        // duration.
        val listenPercent: Float = if (dataPlayerX?.let { info.hubId == dataPlayerX.bookPlayerX.book.hubId } == true) {
            if (info.isMine || purchaseStatus.isBookAvailableBySubscription(info)) {
                dataPlayerX.totalProgressInSec / dataPlayerX.totalDurationInSec.toFloat()
            } else {
                dataPlayerX.currentChapter.positionInSec / dataPlayerX.currentChapter.durationInSec.toFloat()
            }
        } else {
            0f
        }
        // A zero listen fraction, including when the player holds another book, falls back to the
        // stored read percent.
        return if (listenPercent != 0f) {
            listenPercent
        } else {
            readPercent
        }
    }

    private fun buildReading(
        progress: Float,
        isEbook: Boolean,
        info: BookInfoDomain,
        isWebtoonComplete: Boolean? = true,
        episodeNumber: Long? = null
    ): BookReading {
        // Audio serials pass null here, so they always go to formatProgress even at 1.0. Audio
        // books keep the default true, and webtoons pass their completion flag.
        return if (progress >= 1f && isWebtoonComplete == true) {
            bookReadingFormatter.formatFinished(isEbook)
        } else {
            bookReadingFormatter.formatProgress(progress, null, isEbook, info, episodeNumber)
        }
    }
}
