package ru.calvovel.android.checkout.parts.payments.websitelitres.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

/**
 * State of a payment on the website: None before a start, Process while the url loads or the web
 * view shows (kept to be restored after process death), then one Terminal state.
 */
sealed class WebSiteLitresPaymentState {

    object None : WebSiteLitresPaymentState() {
        override fun toString(): String = "WebSiteLitresPaymentState.None"
    }

    @Serializable
    @Parcelize
    data class Process(
        val checkoutSum: CheckoutSum,
        val paymentEvent: PaymentEventBuilder,
        val paymentSystem: LitresWebSitePaymentSystem,
        val customSet: Int?,
        val failure: WebViewFailure?,
        val orderId: String?,
        val step: WebSiteLitresPaymentStep,
    ) : WebSiteLitresPaymentState(), Parcelable

    sealed class Terminal : WebSiteLitresPaymentState() {

        object Cancelled : Terminal() {
            override fun toString(): String = "WebSiteLitresPaymentState.Terminal.Cancelled"
        }

        data class Failure(
            val failure: WebRequestFailure,
            val paymentEvent: PaymentEvent,
        ) : Terminal()

        data class Finish(
            val orderId: String?,
            val paymentEvent: PaymentEvent,
            val paymentSystem: LitresWebSitePaymentSystem,
        ) : Terminal()
    }
}

// The failure carries its own string, which the member property already gives.
@get:StringRes
val WebRequestFailure.stringRes: Int
    get() = stringRes
