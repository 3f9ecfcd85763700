/*
 * Implements the domain order repository on top of OrderRemoteDataSource and
 * PaymentOrderDomainModelMapper. Every argument is passed through to the data source unchanged. A
 * network failure is wrapped as RequestFailure, and a successful response's payload data is handed
 * to the mapper.
 */
package ru.calvovel.android.paymentorder.data

import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paymentorder.domain.OrderWithPaymentSystemRepository
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem

internal class OrderWithPaymentSystemRepositoryImpl(
    private val orderRemoteDataSource: OrderRemoteDataSource,
    private val paymentOrderDomainModelMapper: PaymentOrderDomainModelMapper
) : OrderWithPaymentSystemRepository {
    override suspend fun createOrder(
        classId: Int?,
        campaign: Campaign?,
        amount: Float,
        currencyCode: String,
        purchaseSetId: Int?,
        returnUrl: String?,
        failUrl: String?,
        paymentSystem: PaymentSystemDomain,
        purchaseTraceId: String,
        appMetricaDeviceId: String?,
        loyaltyBonusesAmount: Float?
    ): Either<OrderWithPaymentSystemRepository.Failure, OrderWithPaymentSystem> {
        val orderResponse = orderRemoteDataSource.createOrder(
            classId = classId,
            campaign = campaign,
            amount = amount,
            currencyCode = currencyCode,
            purchaseSetId = purchaseSetId,
            returnUrl = returnUrl,
            failUrl = failUrl,
            paymentSystem = paymentSystem,
            purchaseTraceId = purchaseTraceId,
            appMetricaDeviceId = appMetricaDeviceId,
            loyaltyBonusesAmount = loyaltyBonusesAmount
        )
        return when (orderResponse) {
            is Either.Left -> {
                // The original NetworkFailure is kept inside RequestFailure, so callers can still
                // inspect the HTTP error or connection details.
                Either.Left(OrderWithPaymentSystemRepository.Failure.RequestFailure(orderResponse.value))
            }

            is Either.Right -> {
                // The mapper's own Either is returned as it is, so a response missing its payment
                // links reaches the caller as ResponseMappingFailure, not as success.
                paymentOrderDomainModelMapper.map(orderResponse.value.payload.data)
            }
        }
    }
}
