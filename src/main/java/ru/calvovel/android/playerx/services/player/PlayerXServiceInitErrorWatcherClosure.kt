/*
 * Suspending block that feeds every item of the player's error flow into a PlayerErrorCollector
 * for the same player and service. It stays suspended until that flow completes.
 */
package ru.calvovel.android.playerx.services.player

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.player.shared.playerx.watchPlayerError

internal class PlayerXServiceInitErrorWatcherClosure(
    private val player: LitresPlayer,
    private val service: PlayerXService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.watchPlayerError().collect(PlayerErrorCollector(service, player))
    }
}
