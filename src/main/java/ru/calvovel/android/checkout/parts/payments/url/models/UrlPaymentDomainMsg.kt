/*
 * Domain results fed back into the URL-payment message stream: loaded payment info or a failure.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

sealed interface UrlPaymentDomainMsg: UrlPaymentMsg {

    data class PaymentInfoLoaded(val response: UrlPaymentResponse) : UrlPaymentDomainMsg {
        /**
         * A fixed name keeps the response contents out of the string form.
         */
        override fun toString(): String = "UrlPaymentDomainMsg.PaymentInfoLoaded"
    }

    data class Failure(val failure: UrlPaymentFailure) : UrlPaymentDomainMsg

}
