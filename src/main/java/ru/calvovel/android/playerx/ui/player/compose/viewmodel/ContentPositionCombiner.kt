package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.player.shared.domain.models.ContentPosition

/** Pairs the polled progress with the chapter that last started. */
internal class ContentPositionCombiner :
    suspend (ContentPosition, ContentPosition) -> Pair<ContentPosition, ContentPosition> {
    override suspend fun invoke(
        progress: ContentPosition,
        chapter: ContentPosition,
    ): Pair<ContentPosition, ContentPosition> = progress to chapter
}
