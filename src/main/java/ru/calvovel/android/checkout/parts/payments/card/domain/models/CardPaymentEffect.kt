/*
 * Effects the card payment state machine hands to its handlers: fetching processing parameters for
 * a checkout sum, performing the payment with a payment type and CardProcessing, or reporting a
 * state and message it could not handle.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either

/**
 * Представляет валидный эффект текущего состояния вызовом соответствующего метода обработки.
 */
sealed interface CardPaymentEffect {

    /**
     * Эффект, который используется для получения параметров процессинга платежа.
     */
    data class RequestProcessingParams(
        val checkoutSum: CheckoutSum,
        val paymentType: Either<RebillDomain, CardPaymentInfo>,
        val shouldSaveCard: Boolean,
        val customSetId: Int?,
    ) : CardPaymentEffect {

        /**
         * Only the checkout item of checkoutSum is printed; paymentType, shouldSaveCard and the
         * nullable customSetId are left out.
         */
        override fun toString(): String {
            return "CardPaymentEffect.RequestProcessingParams(" +
                    "item=${checkoutSum.checkoutItem}" +
                    ")"
        }
    }

    /**
     * Эффект, который используется для выполнения самого платежа.
     */
    data class PerformPaymentEffect(
        val paymentType: Either<RebillDomain, CardPaymentInfo>,
        val cardProcessing: CardProcessing,
    ) : CardPaymentEffect {

        /**
         * Prints the label alone, without the payment type or the CardProcessing.
         */
        override fun toString(): String {
            return "CardPaymentEffect.PerformPaymentEffect"
        }
    }

    /**
     * Некоректное состояние машины, либо сообщение.
     */
    data class UnhandledCase(
        val state: CardPaymentState,
        val msg: CardPaymentMsg,
    ) : CardPaymentEffect {
        /**
         * Embeds the state's and message's own strings, so a Required3Ds message prints as
         * CardPaymentDomainMsg.Required3Ds.
         */
        override fun toString(): String {
            return "UnhandledCase(state=$state, msg=$msg)"
        }
    }
}
