/*
 * Publishes the player service status as a nullable state flow, updated through changeStatus.
 */
package ru.calvovel.android.player.shared.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.player.shared.domain.models.PlayerServiceStatus

interface PlayerServiceStatusRepository {
    fun getStatus(): StateFlow<PlayerServiceStatus?>
    fun changeStatus(status: PlayerServiceStatus)
}
