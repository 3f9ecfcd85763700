/*
 * Declares suspending calls for mobile-phone payment: requesting a code for a phone and sum,
 * submitting a code for an order, and checking status by id or order.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import ru.calvovel.android.checkout.parts.payments.mobile.data.CheckMobileRequestFailure
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

interface MobilePhoneRepository {
    suspend fun requestMegafoneCode(phone: String, sum: Float): Either<CatalitNetworkFailure, String>

    suspend fun startCheckingCode(orderId: String, code: String): Either<CatalitNetworkFailure, String>

    suspend fun checkStatusById(id: String): Either<CheckMobileRequestFailure, String>

    /**
     * Returns Unit on success, so callers learn only that the check passed or which failure
     * occurred.
     */
    suspend fun checkMegafoneOrderById(orderId: String, phone: String): Either<CheckMobileRequestFailure, Unit>
}
