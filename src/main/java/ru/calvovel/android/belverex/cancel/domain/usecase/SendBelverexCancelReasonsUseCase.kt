/*
 * Sends the user's selected cancellation reasons through the interview repository as one
 * suspending call, with no processing of its own.
 */
package ru.calvovel.android.belverex.cancel.domain.usecase

import kotlin.Unit
import ru.calvovel.android.belverex.cancel.domain.entity.SelectedCancelReasonsCompoundEntity
import ru.calvovel.android.belverex.cancel.domain.repository.BelverexCancelInterviewRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@AllOpen
class SendBelverexCancelReasonsUseCase(
    private val belverexCancelInterviewRepository: BelverexCancelInterviewRepository
) {

    suspend operator fun invoke(
        selectedCancelReasonsCompoundEntity: SelectedCancelReasonsCompoundEntity
    ): Either<NetworkFailure, Unit> {
        // A network failure comes back inside the Either as a NetworkFailure value and success as
        // Unit; nothing is caught or mapped here.
        return belverexCancelInterviewRepository.sendBelverexCancelInterviewReasons(
            selectedCancelReasonsCompoundEntity
        )
    }
}
