/*
 * Maps a tile's open-button state to the single UI effect to emit for it.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState

@StabilityInferred(parameters = 1)
class OpenReaderUseCase {
    fun invoke(artContent: ArtContent, openButtonState: OpenButtonState): UiEffect {
        return when (openButtonState) {
            OpenButtonState.Listen -> UiEffect.OpenAudiobook(artContent.bookInfo, false, true)
            OpenButtonState.Read -> when {
                // Read opens the real book only when it is downloaded or is any webtoon. Otherwise
                // it emits OpenFakeBook.
                artContent.bookInfo.isDownloaded || artContent.bookInfo.isAnyWebtoon -> UiEffect.OpenBook(artContent.bookInfo)
                else -> UiEffect.OpenFakeBook(artContent.bookInfo)
            }
            // Neither of these states emits an effect, so the tap does nothing here.
            OpenButtonState.None, OpenButtonState.OpenSimilarArtsList -> UiEffect.None
        }
    }
}
