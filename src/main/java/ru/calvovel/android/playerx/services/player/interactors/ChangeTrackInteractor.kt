/*
 * Forwards every position discontinuity to ChangeTrackScenario along with its reason, logging the
 * old and new media item indexes. There is no filter on the reason here, so seeks, automatic
 * transitions and removals all reach the scenario. The scenario runs in a coroutine launched in
 * the interactor's scope.
 */
package ru.calvovel.android.playerx.services.player.interactors

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi

import kotlinx.coroutines.launch

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.scenario.ChangeTrackScenario
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor

@UnstableApi
class ChangeTrackInteractor(
    private val logger: Logger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val changeTrackScenario: ChangeTrackScenario
) : AbstractPlayerInteractor(
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    logger = logger
) {

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        logger.d("player_x", "Change chapter from ${oldPosition.mediaItemIndex} to ${newPosition.mediaItemIndex}")
        // The scenario is a suspend call, so it is launched rather than run inside the synchronous
        // player callback.
        scope.launch {
            changeTrackScenario(oldPosition, newPosition, reason)
        }
    }
}
