/*
 * Creates a payment order through the repository from the checkout sum, the purchase set and a
 * return URL. Price, currency and trace id are always taken from the sum, while the device id and
 * loyalty bonuses may be null. Repository failures are mapped to SberPaymentFailure; a success is
 * returned as is.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.getPurchaseTraceId
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentFailure
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paymentorder.domain.OrderWithPaymentSystemRepository
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem

class GetSberPaymentDeeplinkUseCase(
    private val orderWithPaymentSystemRepository: OrderWithPaymentSystemRepository,
    private val analyticManager: AnalyticManager,
) {
    suspend operator fun invoke(
        customSet: Int?,
        checkoutSum: CheckoutSum,
        deeplinkFromSberToLitres: String,
        paymentSystem: PaymentSystemDomain
    ): Either<SberPaymentFailure, OrderWithPaymentSystem> {
        val price = checkoutSum.price
        val currency = checkoutSum.userPaymentInfo.currencyCode
        val purchaseTraceId = checkoutSum.checkoutItem.getPurchaseTraceId()
        // Null when the analytics manager has no yandexMetrica instance; the order is still
        // requested, just without a device id.
        val deviceId: String? = analyticManager.yandexMetrica?.getDeviceIdHash()
        // Only a CheckoutSum.Product.OneTime carries loyalty bonuses; for any other sum type the
        // cast fails and the amount is null.
        val loyaltyBonusesAmount = (checkoutSum as? CheckoutSum.Product.OneTime)?.loyaltyBonusesAmount

        // A RequestFailure keeps its network failure in CreateOrderRequestFailure. A
        // ResponseMappingFailure becomes CreateOrderInvalidResponse, which carries no detail.
        return when (val result = orderWithPaymentSystemRepository.createOrder(
            currencyCode = currency,
            amount = price,
            purchaseSetId = customSet,
            returnUrl = deeplinkFromSberToLitres,
            paymentSystem = paymentSystem,
            purchaseTraceId = purchaseTraceId,
            appMetricaDeviceId = deviceId,
            loyaltyBonusesAmount = loyaltyBonusesAmount
        )) {
            is Either.Left -> Either.Left(
                when (val failure = result.value) {
                    is OrderWithPaymentSystemRepository.Failure.RequestFailure ->
                        SberPaymentFailure.CreateOrderRequestFailure(failure.networkFailure)
                    is OrderWithPaymentSystemRepository.Failure.ResponseMappingFailure ->
                        SberPaymentFailure.CreateOrderInvalidResponse
                }
            )
            is Either.Right -> result
        }
    }
}
