/*
 * Reports, as a flow, whether a given art and chapter match the player's current position.
 */
package ru.calvovel.android.audioserialupsell.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase

class IsChapterActiveInPlayerScenario(
    private val subscribeOnChapterChangeUseCase: SubscribeOnChapterChangeInPlayerUseCase,
) {
    operator fun invoke(artId: Long, chapterId: Long): Flow<Boolean> {
        // Emits true first, before any position arrives, so subscribers treat the chapter as
        // active until the player reports otherwise.
        return subscribeOnChapterChangeUseCase()
            .map { position ->
                position.bookId == artId && position.chapterId == chapterId
            }
            .onStart { emit(true) }
    }
}
