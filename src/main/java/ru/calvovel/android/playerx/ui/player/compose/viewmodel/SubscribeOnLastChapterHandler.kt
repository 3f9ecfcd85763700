/*
 * When the content position changes, it recomputes the chapter flags from the media controller and
 * then subscribes to the bookmarks for that position.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.playerx.hasEpisodeGapAfter

internal class SubscribeOnLastChapterHandler(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(contentPosition: ContentPosition) {
        // isLastChapter compares the last index with the current one, so with 5 items only index 4
        // counts. A missing current media item means no gap.
        viewModel.executeMediaControllerUseCase { controller ->
            viewModel.setState(
                viewModel.currentStateValue.copy(
                    isLastChapter =
                        (controller.mediaItemCount - 1) == controller.currentMediaItemIndex,
                    hasGapAfterCurrentChapter = controller.currentMediaItem?.hasEpisodeGapAfter() ?: false,
                ),
            )
        }

        viewModel.subscribeOnBookmarks(contentPosition)
    }
}
