/*
 * Declares two suspending requests whose results come back as Either, with a CatalitNetworkFailure
 * on the left and a string on the right.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.customset

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

interface WebSiteLitresPaymentRepository {
    suspend fun getCustomSetId(
        ids: List<Long>,
        sequenceId: Long? = null,
    ): Either<CatalitNetworkFailure, String>

    suspend fun requestOneTimeSid(): Either<CatalitNetworkFailure, String>
}
