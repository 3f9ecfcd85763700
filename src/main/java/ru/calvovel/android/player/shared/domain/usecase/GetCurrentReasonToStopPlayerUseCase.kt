/*
 * Returns a snapshot of the repository's current stop reason without suspending, or null when none
 * is set.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models.ReasonToStop

class GetCurrentReasonToStopPlayerUseCase(
    private val controlPlayerRepository: ControlPlayerRepository
) {
    operator fun invoke(): ReasonToStop? = controlPlayerRepository.reasonToStopFlow.value
}
