/*
 * Turns order response data into the domain order model and rejects any response that lacks either
 * payment link.
 */
package ru.calvovel.android.paymentorder.data

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.purchase.OrderResponseData
import ru.calvovel.android.paymentorder.domain.OrderWithPaymentSystemRepository
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem

internal class PaymentOrderDomainModelMapper {
    fun map(orderResponseData: OrderResponseData): Either<OrderWithPaymentSystemRepository.Failure.ResponseMappingFailure, OrderWithPaymentSystem> {
        // Copying the links into locals lets the null check below smart-cast them to non-null for
        // the constructor.
        val payDeepLink = orderResponseData.payDeepLink
        val payFormUrl = orderResponseData.payFormUrl
        // Both links are required, so a response with only one of them still fails.
        return if (payDeepLink == null || payFormUrl == null) {
            Either.Left(OrderWithPaymentSystemRepository.Failure.ResponseMappingFailure)
        } else {
            val pageId = orderResponseData.id.toInt()
            // Arguments are positional: page id, deep link, then form URL.
            Either.Right(OrderWithPaymentSystem(pageId, payDeepLink, payFormUrl))
        }
    }
}
