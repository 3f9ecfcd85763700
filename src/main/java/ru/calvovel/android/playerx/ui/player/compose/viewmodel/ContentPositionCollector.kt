package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.player.shared.domain.models.ContentPosition

/** Each new progress or chapter reloads the whole-book position into the player state. */
internal class ContentPositionCollector(
    private val viewModel: PlayerViewModel,
) : suspend (Pair<ContentPosition, ContentPosition>) -> Unit {
    override suspend fun invoke(value: Pair<ContentPosition, ContentPosition>) {
        ContentPositionLoader(viewModel)()
    }
}
