/*
 * Stores a finished card payment as the last used payment method through
 * SaveLastUsedPaymentMethodUseCase, building a CardPayment entry that differs by card type.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.scenario

import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.usecases.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentType
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

class SaveCardPaymentMethodScenario(private val useCase: SaveLastUsedPaymentMethodUseCase) {

    suspend operator fun invoke(paymentType: CardPaymentType) {
        // A new card goes in with Card(null) and its last four digits, while a rebill goes in with
        // its info and an empty string for the digits.
        when (paymentType) {
            is CardPaymentType.NewCard -> {
                // When lastFourNumbers is null, the use case is not called and nothing is saved.
                paymentType.lastFourNumbers?.let {
                    useCase.invoke(
                        LastUsedPayment.PaymentFinished.CardPayment(
                            PaymentMethodDomain.Card(null),
                            it
                        )
                    )
                }
            }
            is CardPaymentType.Rebill ->
                useCase.invoke(
                    LastUsedPayment.PaymentFinished.CardPayment(
                        PaymentMethodDomain.Card(paymentType.info),
                        ""
                    )
                )
        }
    }
}
