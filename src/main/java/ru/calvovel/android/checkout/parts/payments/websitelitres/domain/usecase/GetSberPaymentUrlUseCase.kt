/*
 * Creates a Sber card payment order from a checkout sum and returns it, turning repository
 * failures into Sber payment failures. Price, currency and trace id are read from checkoutSum, and
 * the order carries fixed success and failure addresses from the companion.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.getPurchaseTraceId
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentFailure
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paymentorder.domain.OrderWithPaymentSystemRepository
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem

class GetSberPaymentUrlUseCase(
    private val orderWithPaymentSystemRepository: OrderWithPaymentSystemRepository,
    private val analyticManager: AnalyticManager
) {
    suspend operator fun invoke(
        checkoutSum: CheckoutSum,
        classId: Int? = null,
        campaign: Campaign? = null,
        purchaseSetId: Int? = null
    ): Either<SberPaymentFailure, OrderWithPaymentSystem> {
        return orderWithPaymentSystemRepository.createOrder(
            classId = classId,
            campaign = campaign,
            amount = checkoutSum.price,
            currencyCode = checkoutSum.userPaymentInfo.currencyCode,
            purchaseSetId = purchaseSetId,
            returnUrl = SUCCESS_URL,
            failUrl = FAILURE_URL,
            paymentSystem = PaymentSystemDomain.SBER_CARD,
            purchaseTraceId = checkoutSum.checkoutItem.getPurchaseTraceId(),
            appMetricaDeviceId = analyticManager.yandexMetrica?.getDeviceIdHash(),
            loyaltyBonusesAmount = (checkoutSum as? CheckoutSum.Product.OneTime)?.loyaltyBonusesAmount,
        ).mapLeft { failure ->
            when (failure) {
                is OrderWithPaymentSystemRepository.Failure.RequestFailure -> SberPaymentFailure.CreateOrderRequestFailure(
                    failure.networkFailure
                )

                is OrderWithPaymentSystemRepository.Failure.ResponseMappingFailure -> SberPaymentFailure.CreateOrderInvalidResponse
            }
        }
    }

    /**
     * Fixed addresses sent as returnUrl and failUrl with every order this class creates.
     */
    companion object {
        const val SUCCESS_URL = "https://success"
        const val FAILURE_URL = "https://failure"
    }
}
