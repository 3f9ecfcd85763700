/*
 * Streams the playing state of the current media controller, optionally scoped by a book id. It
 * restarts on every controller change and runs upstream on the dispatcher from ui().
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchIsPlaying

public class SubscribeOnPlayingStateChangeUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    public operator fun invoke(bookId: Long? = null): Flow<PlayerStateData?> =
        controlPlayerRepository.mediaControllerFlow.transformLatest { controller ->
            emitAll(controller?.watchIsPlaying(bookId) ?: flowOf(null))
        }.flowOn(coroutineDispatcherProvider.ui())
}
