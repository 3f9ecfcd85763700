/*
 * Streams the content position of the latest non-null media controller. The previous controller's
 * stream is cancelled on each switch, and upstream runs on the dispatcher from ui().
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchContentPosition

public class SubscribeOnProgressChangeUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    /**
     * intervalMs is passed unchanged to watchContentPosition, with a default of 1000. A new
     * controller restarts the watcher with the same value.
     */
    public operator fun invoke(intervalMs: Long = 1000L): Flow<ContentPosition> = controlPlayerRepository.mediaControllerFlow
        .filterNotNull()
        .transformLatest { controller ->
            emitAll(controller.watchContentPosition(intervalMs))
        }.flowOn(coroutineDispatcherProvider.ui())
}
