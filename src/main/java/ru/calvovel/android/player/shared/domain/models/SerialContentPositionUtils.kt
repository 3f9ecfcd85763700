/*
 * Computes an overall listening percentage for serial content from a ContentPosition. Earlier
 * episodes count as fully listened and the current episode adds its own fraction. The sum is
 * averaged over the episode count, rounded, and clamped to 0..100.
 */
package ru.calvovel.android.player.shared.domain.models

import kotlin.math.roundToInt

internal object SerialContentPositionUtils {

    /** % текущего эпизода (по ContentPosition) */
    private fun chapterListenedPercent(contentPosition: ContentPosition): Float {
        if (contentPosition.durationInSec <= 0) return 0f
        return ((contentPosition.positionInSec.toFloat() / contentPosition.durationInSec.toFloat()) * 100f)
            .coerceIn(0f, 100f)
    }

    /** Складывает % завершённых эпизодов (episodeNumber-1) + % текущего. */
    fun calculateListenPercent(contentPosition: ContentPosition, totalEpisodes: Int?): Int {
        // страхуемся от некорректных значений
        val total = totalEpisodes?.takeIf { it > 0 }
        val currentIdx = contentPosition.episodeNumber?.minus(1) // episodeNumber начиная с 1

        // Returns 0 when the total is missing or not positive, or when the episode number is null.
        if (total == null || currentIdx == null) return 0

        val currentPercent = chapterListenedPercent(contentPosition)          // 0f..100f
        val completedPercent = (currentIdx * 100) + currentPercent
        // For example, episode 3 of 5 listened to 50% gives (2*100 + 50) / 5 = 50.
        val averaged = completedPercent / total

        // округляем, чтобы не отдавать 65.01984
        val overallPercent =
            averaged.roundToInt()

        return overallPercent.coerceIn(0, 100)
    }
}
