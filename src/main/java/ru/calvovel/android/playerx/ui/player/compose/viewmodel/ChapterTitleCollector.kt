package ru.calvovel.android.playerx.ui.player.compose.viewmodel

/** Puts each (chapter title, book title) pair into the player state. */
internal class ChapterTitleCollector(
    private val viewModel: PlayerViewModel,
) : suspend (Pair<String?, String?>) -> Unit {
    override suspend fun invoke(value: Pair<String?, String?>) {
        viewModel.onChapterTitle(value)
    }
}
