/*
 * Emits the metadata title of the repository's current media controller, switching to each newly
 * emitted non-null controller and watching its title through watchMetadataTitle.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchMetadataTitle

class SubscribeOnMetadataTitleUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    /**
     * A null controller is filtered out, so the last non-null controller's title keeps flowing
     * until another controller is emitted.
     */
    operator fun invoke(): Flow<String?> {
        return controlPlayerRepository
            .mediaControllerFlow
            .filterNotNull()
            .flatMapLatest { it.watchMetadataTitle() }
    }
}
