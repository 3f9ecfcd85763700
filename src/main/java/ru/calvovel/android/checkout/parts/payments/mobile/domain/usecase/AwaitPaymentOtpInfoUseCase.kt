/*
 * Suspends until the order repository reports that payment OTP info has been created for an order,
 * then passes its Either result through.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class AwaitPaymentOtpInfoUseCase(
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(orderId: Int): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        // Errors are not mapped here, so the caller gets the repository's PurchaseErrorDomain or
        // PurchaseOrderDomain directly.
        return orderRepository.awaitPaymentOtpInfoCreation(orderId)
    }
}
