/*
 * Holds one book's playback state for analytics: its ids and type, network, preview and download
 * flags, position in percent, speed and timer state.
 */
package ru.calvovel.android.playerx.analytics.models

import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.core.models.NetworkType

data class PlayerAnalyticsModel(
    val bookId: Long,
    val bookType: BookType,
    val networkType: NetworkType,
    val isPreview: Boolean,
    val positionInPercent: Int,
    val speed: Float,
    val timer: TimerDataModel,
    val isDownloaded: Boolean
)
