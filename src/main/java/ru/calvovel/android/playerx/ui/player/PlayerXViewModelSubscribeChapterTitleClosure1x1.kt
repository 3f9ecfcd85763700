/*
 * Resolves a chapter title by handing the previous title and the content position's index to the
 * view model's title provider.
 */
package ru.calvovel.android.playerx.ui.player

import ru.calvovel.android.player.shared.domain.models.ContentPosition

internal class PlayerXViewModelSubscribeChapterTitleClosure1x1(
    private val viewModel: PlayerXViewModel
) : suspend (String, ContentPosition) -> String {

    override suspend fun invoke(previousTitle: String, position: ContentPosition): String {
        // Only the index of the position reaches the provider; the rest of ContentPosition is not
        // used.
        return viewModel.titleProvider.provide(previousTitle, position.index)
    }

}
