/*
 * Receives the old and new content positions and ignores both, so the player state stays
 * unchanged.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.player.shared.domain.models.ContentPosition

internal suspend fun onContentPositionChanged(
    oldPosition: ContentPosition,
    newPosition: ContentPosition
) {
    // Intentionally does nothing.
}
