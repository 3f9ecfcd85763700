/*
 * Forwards an order id to the repository's issuance check and returns its failure or Boolean
 * result.
 */
package ru.calvovel.android.checkout.parts.checkorder.domain.usecase

import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository

class CheckIssuanceStateUseCase(private val orderRepository: CheckOrderRepository) {
    suspend operator fun invoke(orderId: String) = orderRepository.requestIssuanceState(orderId)
}
