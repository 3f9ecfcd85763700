package ru.calvovel.android.belverex.cancel.domain.repository

import ru.calvovel.android.belverex.cancel.domain.entity.SelectedCancelReasonsCompoundEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * The related part for the api that helps explain to the service why the user wants
 * to cancel the subscription
 */
interface BelverexCancelInterviewRepository {

    /**
     * Failures come back as a NetworkFailure inside Either instead of being thrown; Unit means the
     * reasons were accepted.
     */
    suspend fun sendBelverexCancelInterviewReasons(selectedCancelReasonsCompoundEntity: SelectedCancelReasonsCompoundEntity): Either<NetworkFailure, Unit>

}
