/*
 * Exposes the repository's current player data as a single suspending call and returns null
 * whenever the repository returns null.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.models.DataPlayerX
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository

class GetPlayerXDataUseCase(
    private val playerXDataRepository: PlayerXDataRepository
) {
    suspend operator fun invoke(): DataPlayerX? {
        return playerXDataRepository.getCurrentDataPlayer()
    }
}
