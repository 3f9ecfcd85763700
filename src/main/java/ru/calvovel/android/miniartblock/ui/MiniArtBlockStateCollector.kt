/*
 * Maps each emitted mini block model onto the view model's UI state. Reader items log an open
 * event and fill the text fields, player items compute playback progress, and None leaves the
 * state untouched. Both content branches set isAudio and reset isRevealed. Any field a branch does
 * not copy keeps the value from the previous emission.
 */
package ru.calvovel.android.miniartblock.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.miniartblock.model.MiniArtBlock

internal class MiniArtBlockStateCollector(
    private val model: MiniArtBlockViewModel
) : FlowCollector<MiniArtBlock> {
    override suspend fun emit(value: MiniArtBlock) {
        when (value) {
            is MiniArtBlock.MiniFb3PdfWebtoonReader -> {
                // Analytics fire on every reader emission, including repeated emissions for the
                // same book.
                model.miniArtBlockAnalytics.trackMiniReaderOpen(value.artType, value.bookId, value.isPreview)
                model.mutableUiState.update {
                    it.copy(
                        bookId = value.bookId,
                        title = value.title,
                        coverUrl = value.coverUrl,
                        author = value.author,
                        percent = value.percent,
                        isAudio = false,
                        isRevealed = false
                    )
                }
            }

            MiniArtBlock.None -> Unit

            is MiniArtBlock.MiniPlayer -> {
                // Progress is a 0–100 percentage: 30 of 120 seconds gives 25. A non-positive total
                // yields 0 instead of dividing by zero.
                val percent = if (value.totalDurationInSec <= 0) 0F else {
                    value.currentDurationInSec.toFloat() / value.totalDurationInSec
                } * 100
                model.mutableUiState.update {
                    it.copy(
                        bookId = value.bookId,
                        title = value.title,
                        coverUrl = value.coverUrl,
                        chapter = value.chapter,
                        percent = percent,
                        isPlaying = value.isPlaying,
                        rewindValue = value.rewindValue,
                        isAudio = true,
                        isRevealed = false
                    )
                }
            }
        }
    }
}
