/*
 * A snapshot of one book's playback: position as a percentage, speed, timer, network type, and
 * preview and download flags.
 */
package ru.calvovel.android.playerartinfo

import ru.calvovel.android.core.models.NetworkType
import ru.calvovel.android.core.models.analytic.AnalyticArtType

data class PlayerArtInfo(
    val bookId: Long,
    val bookType: AnalyticArtType,
    val isPreview: Boolean,
    val positionInPercent: Float,
    val speed: Float,
    val timerDataModel: TimerDataModel,
    val networkType: NetworkType,
    val isDownloaded: Boolean
)
