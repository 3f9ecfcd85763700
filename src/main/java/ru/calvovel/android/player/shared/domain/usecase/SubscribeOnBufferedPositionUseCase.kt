/*
 * Emits the buffered position of the repository's current media controller, switching to each
 * newly emitted non-null controller and watching it through watchBufferedPosition.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchBufferedPosition

class SubscribeOnBufferedPositionUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    /**
     * intervalMs is handed unchanged to watchBufferedPosition for every controller and defaults to
     * 1_000 ms; a null controller does not stop the previous controller's watch.
     */
    operator fun invoke(intervalMs: Long = 1_000L): Flow<Long?> {
        return controlPlayerRepository
            .mediaControllerFlow
            .filterNotNull()
            .flatMapLatest { it.watchBufferedPosition(intervalMs) }
    }
}
