/*
 * Messages the card payment domain reports back as CardPaymentMsg values: a 3-D Secure step
 * needing the user, fetched processing parameters, a completed payment with its order id, and a
 * failure. ProcessingParamsRequested carries a payment type and CardProcessing of the same types
 * that PerformPaymentEffect takes. Every type overrides toString with a fixed label, so its
 * payload stays out of the printed form.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.response.CardPaymentResponse

/**
 * Представляет собой общий тип сообщения, которое может быть отправлено в контексте обработки платежа.
 */
sealed interface CardPaymentDomainMsg : CardPaymentMsg {

    /**
     * Сообщения, требующие действия от пользователя.
     */
    sealed interface RequireUserInput : CardPaymentDomainMsg {

        data class Required3Ds(
            val provider: CardPaymentProvider,
            val cardPaymentResponse: CardPaymentResponse,
            val cardProcessing: CardProcessing
        ) : CardPaymentDomainMsg {

            /**
             * Returns the label alone, so the provider, the payment response and the processing
             * data never reach the string form.
             */
            override fun toString(): String {
                return "CardPaymentDomainMsg.Required3Ds"
            }
        }
    }

    /**
     * Сообщения от домена.
     */
    sealed interface DomainResult : CardPaymentDomainMsg {

        /**
         * Результат получения платежных параметров.
         */
        data class ProcessingParamsRequested(
            val paymentType: Either<RebillDomain, CardPaymentInfo>,
            val cardProcessing: CardProcessing
        ) : DomainResult {

            /**
             * Prints no fields, leaving out the payment type and the CardProcessing.
             */
            override fun toString(): String {
                return "CardPaymentDomainMsg.DomainResult.ProcessingParamsRequested"
            }
        }

        /**
         * Результат выполнения платежа.
         */
        data class PerformPaymentCompleted(
            val orderId: String
        ) : DomainResult {

            /**
             * The order id is left out of the string.
             */
            override fun toString(): String {
                return "CardPaymentDomainMsg.DomainResult.PerformPaymentCompleted"
            }
        }
    }

    /**
     * Ошибка оплаты
     */
    data class PaymentFailure(
        val failure: CardPaymentFailure,
        val shouldTryAnotherPaymentMethod: Boolean = false
    ) : CardPaymentDomainMsg {

        /**
         * Includes the failure's own string but not shouldTryAnotherPaymentMethod, which is false
         * when the caller omits it.
         */
        override fun toString(): String {
            return "CardPaymentDomainMsg.PaymentFailure(failure=$failure)"
        }
    }
}
