/*
 * Describes what the mini block shows: nothing, a player state with total and current durations
 * and a playing flag, or a reader state with a progress percent.
 */
package ru.calvovel.android.miniartblock.model

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover

sealed interface MiniArtBlock {
    data object None : MiniArtBlock
    data class MiniPlayer(
        val bookId: Long,
        val coverUrl: ArtCover,
        val title: String,
        val chapter: String,
        val totalDurationInSec: Int,
        val currentDurationInSec: Int,
        val isPlaying: Boolean,
        val rewindValue: Int
    ) : MiniArtBlock

    /**
     * Carries artType and isPreview, the same kinds of values MiniArtBlockAnalytics takes when
     * reporting a mini reader open.
     */
    data class MiniFb3PdfWebtoonReader(
        val bookId: Long,
        val coverUrl: ArtCover,
        val title: String,
        val author: String,
        val percent: Float,
        val artType: AnalyticArtType,
        val isPreview: Boolean
    ) : MiniArtBlock
}
