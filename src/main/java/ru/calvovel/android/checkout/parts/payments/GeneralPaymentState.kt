package ru.calvovel.android.checkout.parts.payments

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.checkout.core.domain.model.PaymentFailure
import ru.calvovel.android.checkout.support.PaymentEvent

/**
 * Sealed, so a when over these states must cover every case.
 */
sealed class GeneralPaymentState : Parcelable {
    @Parcelize
    sealed class Terminal : GeneralPaymentState() {

        @Parcelize
        data class Success(val paymentEvent: PaymentEvent) : Terminal() {
            /**
             * The fixed name replaces the generated toString, so logging this state never prints
             * paymentEvent.
             */
            override fun toString(): String = "GeneralPaymentState.Terminal.Success"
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

        /**
         * Code reading paymentFailure must handle null, because a state restored from a parcel
         * loses it while paymentEvent and stringRes survive.
         */
        @Parcelize
        data class Failure(
            val paymentEvent: PaymentEvent,
            // Not written to the parcel; restored as null.
            @IgnoredOnParcel
            val paymentFailure: PaymentFailure? = null,
            @StringRes val stringRes: Int
        ) : Terminal() {
            /**
             * The fixed string replaces the data-class toString, so logs never show paymentEvent,
             * paymentFailure or stringRes.
             */
            override fun toString(): String = "GeneralPaymentState.Terminal.Failure"
        }
    }
}
