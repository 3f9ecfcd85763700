/*
 * Models the BLIK payment lifecycle as a sealed, serializable and parcelable state: None, an
 * in-progress Process, and the Terminal outcomes Cancelled and Finish. A Process holds the sum,
 * the event builder, the request step and the rebill info, while the Terminal states carry a built
 * PaymentEvent.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.RebillInfo

/**
 * The when must cover every subclass of the sealed failure type, so a new BlikPaymentFailure
 * subclass also needs a string mapping here.
 */
@get:StringRes
internal val BlikPaymentFailure.stringRes: Int
    get() = when (this) {
        is BlikPaymentFailure.RequestBlikProcessing -> R.string.blik_create_transaction_error
        is BlikPaymentFailure.Unexpected -> R.string.payment_failed_title
    }

// Subclasses are parcelized through the @Parcelize annotation of their sealed parents.
@Serializable
@Parcelize
sealed class BlikPaymentState : Parcelable {

    @Serializable
    @Parcelize
    object None : BlikPaymentState() {

        override fun toString() = "BlikPaymentState.None"
    }

    @Serializable
    data class Process(
        val checkoutSum: CheckoutSum,
        val paymentEvent: PaymentEventBuilder,
        val requestStep: BlikRequestStep,
        val rebill: RebillInfo?,
    ) : BlikPaymentState(), Parcelable {

        /**
         * Prints only the checkout item, the step and the rebill info; the event builder and the
         * rest of the sum stay out of the string.
         */
        override fun toString() =
            "BlikPaymentState.Process(checkoutItem=${checkoutSum.checkoutItem}," +
                    "requestStep=$requestStep, rebill=$rebill)"
    }

    @Serializable
    @Parcelize
    sealed class Terminal : BlikPaymentState() {

        @Serializable
        data class Cancelled(val reasonWithInfo: Pair<BlikPaymentFailure, PaymentEvent>?) :
            Terminal(), Parcelable {

            override fun toString() = "BlikPaymentState.Terminal.Cancelled(reason=${reasonWithInfo?.first})"
        }

        @Serializable
        data class Finish(val paymentEvent: PaymentEvent) : Terminal(), Parcelable {

            override fun toString() = "BlikPaymentState.Terminal.Finish"
        }
    }
}
