/*
 * Runs the Sber payment flow in two steps: it gets the return deeplink first, then creates the
 * order with that link as its return URL. Either a deeplink failure or an order failure comes back
 * as a SberPaymentFailure.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentFailure
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem

class GetSberPaymentDeeplinkScenario(
    private val deeplinkFromSberToLitresUseCase: GetDeeplinkFromSberToLitresUseCase,
    private val sberPaymentDeeplinkUseCase: GetSberPaymentDeeplinkUseCase,
) {
    suspend operator fun invoke(
        customSet: Int?,
        checkoutSum: CheckoutSum,
        paymentSystem: PaymentSystemDomain,
    ): Either<SberPaymentFailure, OrderWithPaymentSystem> {
        // Despite its name, error holds the whole Either. A Left returns early, so no order is
        // created when the app configuration has no deeplink.
        val deeplinkFromSberToLitres =
            when (val error = deeplinkFromSberToLitresUseCase()) {
                is Either.Right -> error.value
                is Either.Left -> return Either.Left(
                    SberPaymentFailure.UnsupportedAppConfiguration
                )
            }

        // The order use case's result, success or failure, is returned without further mapping.
        return sberPaymentDeeplinkUseCase(
            customSet,
            checkoutSum,
            deeplinkFromSberToLitres,
            paymentSystem
        )
    }
}
