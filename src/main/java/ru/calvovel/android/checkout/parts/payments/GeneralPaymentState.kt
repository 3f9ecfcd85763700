/*
 * Models the final outcomes of a payment flow as a closed, Parcelable hierarchy, so that an
 * outcome can pass through a Bundle or saved state. Because the classes are sealed, a when over
 * Terminal can be exhaustive. Success holds what comes after payment: an order check, the bought
 * basket ids, or a redirect Uri. Cancelled says whether to return to the choice of payment method,
 * and Failure holds an event and a string resource.
 */
package ru.calvovel.android.checkout.parts.payments

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.checkout.core.domain.model.PaymentFailure
import ru.calvovel.android.checkout.support.PaymentEvent

sealed class GeneralPaymentState : Parcelable {
    @Parcelize
    sealed class Terminal : GeneralPaymentState() {

        /**
         * A paid payment: its order is still to be checked, it is complete with the groups it
         * bought, or the user is sent on to another app to finish it.
         */
        @Parcelize
        sealed class Success : Terminal() {

            @Parcelize
            data class CheckOrder(
                val paymentEvent: PaymentEvent,
                val method: CheckOrderMethod,
            ) : Success() {
                /**
                 * Returns fixed text instead of the data-class default, so that logging a state
                 * never prints the payment event or the method.
                 */
                override fun toString(): String = "GeneralPaymentState.Terminal.Success.CheckOrder"
            }

            @Parcelize
            data class Complete(
                val paymentEvent: PaymentEvent,
                val basketIds: Map<Long, Long>,
            ) : Success() {
                override fun toString(): String = "GeneralPaymentState.Terminal.Success.Complete"
            }

            @Parcelize
            data class Redirect(val uri: Uri) : Success() {
                override fun toString(): String = "GeneralPaymentState.Terminal.Success.Redirect"
            }
        }

        @Parcelize
        sealed class Cancelled : Terminal() {
            @Parcelize
            object JustCancel : Cancelled() {
                override fun toString(): String = "GeneralPaymentState.Terminal.Cancelled.JustCancel"
            }

            @Parcelize
            object ShowPaymentMethods : Cancelled() {
                override fun toString(): String = "GeneralPaymentState.Terminal.Cancelled.ShowPaymentMethods"
            }
        }

        @Parcelize
        data class Failure(
            val paymentEvent: PaymentEvent,
            // Not written to the parcel; restored as null.
            @IgnoredOnParcel
            val paymentFailure: PaymentFailure? = null,
            @StringRes val stringRes: Int
        ) : Terminal() {
            override fun toString(): String = "GeneralPaymentState.Terminal.Failure"
        }
    }
}
