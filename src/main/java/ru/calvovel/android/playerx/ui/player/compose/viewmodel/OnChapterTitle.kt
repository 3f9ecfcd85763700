/*
 * Writes the chapter title, the book title and the controller's current artist into the player UI
 * state.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import androidx.media3.common.Player
import ru.calvovel.android.playerx.domain.models.PlayerTitle

internal suspend fun PlayerViewModel.onChapterTitle(titles: Pair<String?, String?>) {
    val (chapterTitle, bookTitle) = titles
    executeMediaControllerUseCase { player ->
        val author = player.mediaMetadata.artist?.toString() ?: ""
        setState(currentStateValue.copy(playerTitle = PlayerTitle(chapterTitle, bookTitle ?: "", author)))
    }
}
