package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.player.shared.domain.models.ContentPosition

/**
 * Joins the metadata title, the current chapter and the album title into (chapter title, book
 * title) for [ChapterTitleCollector].
 */
internal class ChapterTitleCombiner(
    private val viewModel: PlayerViewModel,
) : suspend (String?, ContentPosition, String?) -> Pair<String?, String?> {
    override suspend fun invoke(
        metadataTitle: String?,
        contentPosition: ContentPosition,
        albumTitle: String?,
    ): Pair<String?, String?> = viewModel.provideChapterTitle(metadataTitle, contentPosition, albumTitle)
}
