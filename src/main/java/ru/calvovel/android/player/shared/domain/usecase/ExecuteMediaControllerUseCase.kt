/*
 * Runs a caller-supplied action against the current Media3 player controller on the UI dispatcher,
 * or does nothing when no controller is held yet.
 */
package ru.calvovel.android.player.shared.domain.usecase

import androidx.media3.common.Player
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class ExecuteMediaControllerUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(
        action: suspend (player: Player) -> Unit
    ) {
        // The flow's current value is read once. When it is null the action is skipped silently,
        // and the caller cannot tell the skip from success.
        controlPlayerRepository.mediaControllerFlow.value?.let {
            withContext(coroutineDispatcherProvider.ui()) {
                action.invoke(it)
            }
        }
    }
}
