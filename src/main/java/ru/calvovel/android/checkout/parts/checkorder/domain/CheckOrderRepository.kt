/*
 * Contract for checking an order's payment and issuance states and for cancelling the payment
 * check.
 */
package ru.calvovel.android.checkout.parts.checkorder.domain

import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure
import ru.calvovel.android.core.utils.Either

interface CheckOrderRepository {

    /**
     * Callers through this type get defaults of 1000 ms and 60000 ms.
     */
    suspend fun requestPaymentState(orderId: String, retryIntervalMs: Long = 1000, maxTimeMs: Long = 60000): Either<CheckOrderFailure, Boolean>

    suspend fun requestIssuanceState(orderId: String): Either<CheckOrderFailure, Boolean>

    fun cancelPaymentStateCheckingTask()
}
