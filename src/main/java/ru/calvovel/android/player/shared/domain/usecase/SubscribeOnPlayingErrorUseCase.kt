/*
 * Streams player errors from the latest non-null media controller and drops the previous
 * controller's error stream whenever a new controller arrives.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.PlayerErrorWrapper
import ru.calvovel.android.player.shared.playerx.watchPlayerError

public class SubscribeOnPlayingErrorUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    /**
     * No flowOn is applied, so the watcher runs in the collector's context. Null values from
     * watchPlayerError are passed through.
     */
    public operator fun invoke(): Flow<PlayerErrorWrapper?> = controlPlayerRepository.mediaControllerFlow
        .filterNotNull()
        .transformLatest { controller ->
            emitAll(controller.watchPlayerError())
        }
}
