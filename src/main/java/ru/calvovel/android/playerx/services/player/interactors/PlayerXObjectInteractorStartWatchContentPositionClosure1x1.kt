/*
 * Holds one content position; invoking it stores that position as the listen position, logs the
 * update, then runs the interactor's pre-chapter-end art file sync with it.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.player.shared.domain.models.ContentPosition

internal class PlayerXObjectInteractorStartWatchContentPositionClosure1x1(
    private val interactor: PlayerXObjectInteractor,
    private val contentPosition: ContentPosition
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.bookmarkPlayerXRepository.setListenPosition(contentPosition)
        interactor.logger.d("player_x", "Updated Progress")
        interactor.syncArtFilesBeforeChapterEnd(contentPosition)
    }
}
