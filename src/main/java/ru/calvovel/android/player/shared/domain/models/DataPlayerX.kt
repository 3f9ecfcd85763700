/*
 * Combines a player book with the current chapter, progress and playback state into display
 * values. Listen percent comes from chapter counts for audio serials and from total seconds
 * otherwise, and fragments report only the current chapter's duration as the total.
 */
package ru.calvovel.android.player.shared.domain.models

import java.lang.Math.rint
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

data class DataPlayerX(
    val bookPlayerX: BookPlayerX,
    val currentChapter: ContentPosition,
    val totalProgressInSec: Long,
    val chapterTitle: String,
    val playingState: PlayPauseButtonViewState,
    val playerSpeed: Float,
    val isValid: Boolean
) {

    private val serialListenPercent: Int
        get() {
            // The chapter count is null when progress is not audio serial progress, and it is
            // passed on as null.
            val maxPosition = (bookPlayerX.book.progress as? Progress.AudioSerialProgress)?.chaptersCount
            return SerialContentPositionUtils.calculateListenPercent(currentChapter, maxPosition)
        }

    private val totalDurationListenPercent: Int
        get() {
            if (totalProgressInSec == 0L) return 0
            // For example, 333 s of 1000 s gives 33.3, which rint rounds to 33.
            val position = (totalProgressInSec * 100).toFloat() / bookPlayerX.totalDurationInSec
            return rint(position.toDouble()).toFloat().toInt()
        }

    val listenPercent: Int
        get() =
            if (bookPlayerX.book.isAudioSerial) {
                serialListenPercent
            } else {
                totalDurationListenPercent
            }

    val totalDurationInSec: Long
        get() =
            if (bookPlayerX.isFragment()) {
                currentChapter.durationInSec
            } else {
                bookPlayerX.totalDurationInSec
            }

    fun getTotalDurationInSecUntilChapter(chapterIndex: Int): Long {
        // Sums chapters in list order up to the first one with the given index, so the first
        // chapter yields 0 and an absent index sums every chapter.
        return bookPlayerX.chapters.takeWhile { it.index != chapterIndex }.sumOf {
            it.durationInSec
        }
    }
}
