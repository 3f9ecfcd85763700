/*
 * Publishes a PlayerTitle for each chapter title, combining that title with the album and artist
 * read from the current media controller's metadata.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.playerx.domain.models.PlayerTitle

internal class PlayerXViewModelSubscribeChapterTitleClosure1x2(
    private val viewModel: PlayerXViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.executeMediaControllerUseCase { player ->
            val album: String = player.mediaMetadata.albumTitle?.toString() ?: ""
            val artist: String = player.mediaMetadata.artist?.toString() ?: ""
            viewModel._playerTitleFlow.value = PlayerTitle(value, album, artist)
        }
    }

}
