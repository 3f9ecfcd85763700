/*
 * Emits the album title of the repository's current media controller, switching to each newly
 * emitted non-null controller and watching its title through watchAlbumTitle.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchAlbumTitle

class SubscribeOnAlbumTitleUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    /**
     * A null controller is dropped before flatMapLatest, so it does not cancel the previous
     * controller's watch; only a new non-null controller replaces it.
     */
    operator fun invoke(): Flow<String?> {
        return controlPlayerRepository
            .mediaControllerFlow
            .filterNotNull()
            .flatMapLatest { it.watchAlbumTitle() }
    }
}
