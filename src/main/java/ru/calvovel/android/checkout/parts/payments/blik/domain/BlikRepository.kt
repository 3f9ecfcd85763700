/*
 * Defines a suspending contract for starting BLIK payment processing.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain

import ru.calvovel.android.checkout.parts.payments.blik.BlikPaymentType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

interface BlikRepository {
    /**
     * Yields either a CatalitNetworkFailure or a String result, and must be called from a
     * coroutine.
     */
    suspend fun requestBlikProcessing(sum: String, type: BlikPaymentType): Either<CatalitNetworkFailure, String>
}
