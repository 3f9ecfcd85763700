/*
 * Creates an order for a chosen payment system by passing checkout data to the order repository,
 * and returns the repository's Either result unchanged. The amount and currency come from the
 * checkout sum, and the purchase trace id comes from its checkout item. Fixed success and failure
 * URLs are attached to every order.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.usecase

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.getPurchaseTraceId
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paymentorder.domain.OrderWithPaymentSystemRepository
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem

@Deprecated(
    message = "Используется только в старом процессе покупки",
)
class CreateOrderUseCase(
    private val orderWithPaymentSystemRepository: OrderWithPaymentSystemRepository,
    private val analyticManager: AnalyticManager,
) {

    /**
     * The optional class, campaign and purchase set ids default to null and are passed through as
     * they are, with no checks here.
     */
    suspend operator fun invoke(
        checkoutSum: CheckoutSum,
        classId: Int? = null,
        campaign: Campaign? = null,
        purchaseSetId: Int? = null,
        paymentSystem: PaymentSystemDomain,
    ): Either<OrderWithPaymentSystemRepository.Failure, OrderWithPaymentSystem> {
        // Loyalty bonuses are sent only when the sum is a one-time product, otherwise null. The
        // device id hash is null when no metrica client is present.
        return orderWithPaymentSystemRepository.createOrder(
            classId = classId,
            campaign = campaign,
            amount = checkoutSum.price,
            currencyCode = checkoutSum.userPaymentInfo.currencyCode,
            purchaseSetId = purchaseSetId,
            returnUrl = SUCCESS_URL,
            failUrl = FAILURE_URL,
            paymentSystem = paymentSystem,
            purchaseTraceId = checkoutSum.checkoutItem.getPurchaseTraceId(),
            appMetricaDeviceId = analyticManager.yandexMetrica?.getDeviceIdHash(),
            loyaltyBonusesAmount = (checkoutSum as? CheckoutSum.Product.OneTime)?.loyaltyBonusesAmount,
        )
    }

    companion object {
        const val SUCCESS_URL = "https://success"
        const val FAILURE_URL = "https://failure"
    }
}
