package ru.calvovel.android.playerx.ui.player

import ru.calvovel.android.player.shared.domain.models.ContentPosition

/**
 * Runs [PlayerXViewModelSubscribeOnLastChapterClosure1x1x1] through the media controller
 * whenever a new content position arrives.
 */
internal class PlayerXViewModelSubscribeOnLastChapterClosure1x1(private val viewModel: PlayerXViewModel) :
    suspend (ContentPosition) -> Unit {

    /**
     * The position value itself is not read; each arrival only triggers the use case, so every
     * position update reruns it.
     */
    override suspend fun invoke(position: ContentPosition) {
        viewModel.executeMediaControllerUseCase(PlayerXViewModelSubscribeOnLastChapterClosure1x1x1(viewModel))
    }
}
