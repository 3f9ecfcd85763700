/*
 * Turns the repository's media controller into a flow of playing-state data for an optional book
 * id, with a callback form for Java. If no controller is returned, invoke gives an empty flow.
 * invokeInJava collects that flow in its own scope and calls back on the UI dispatcher.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchIsPlaying

public class SubscribeOnPlayingStateForArtIdChangeUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.ui()),
) {
    public suspend operator fun invoke(bookId: Long? = null): Flow<PlayerStateData> {
        return controlPlayerRepository
            .initAndGetMediaController()
            ?.watchIsPlaying(bookId) ?: emptyFlow()
    }

    public fun invokeInJava(bookId: Long?, onContentPositionChange: (PlayerStateData) -> Unit) {
        scope.launch {
            invoke(bookId).collect {
                // Each item is switched to the UI dispatcher, so the callback runs there even when
                // an injected scope uses another dispatcher.
                withContext(coroutineDispatcherProvider.ui()) {
                    onContentPositionChange(it)
                }
            }
        }
    }
}
