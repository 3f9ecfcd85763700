/*
 * Streams the playback parameters of the latest non-null media controller. Each new emission from
 * mediaControllerFlow cancels collection of the previous controller's stream, so values from a
 * replaced controller stop arriving. The upstream work runs on the dispatcher returned by ui().
 */
package ru.calvovel.android.player.shared.domain.usecase

import androidx.media3.common.PlaybackParameters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchPlaybackParameters

public class SubscribeOnPlaybackParametersUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    public operator fun invoke(): Flow<PlaybackParameters> = controlPlayerRepository.mediaControllerFlow
        .filterNotNull()
        .transformLatest { controller ->
            emitAll(controller.watchPlaybackParameters())
        }.flowOn(coroutineDispatcherProvider.ui())
}
