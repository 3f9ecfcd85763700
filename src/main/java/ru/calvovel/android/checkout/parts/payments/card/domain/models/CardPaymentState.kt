/*
 * Models the card payment flow as a sealed state hierarchy that is both Parcelable and
 * kotlinx-serializable, so any state can be saved in a Bundle or encoded. Progress carries a
 * PaymentEventBuilder and the current step, while the Error and Success terminal states carry a
 * finished PaymentEvent. The file also maps each CardPaymentFailure to a user-facing string
 * resource. Payment error codes are matched exactly first, then grouped by their leading decimal
 * digit through firstDigit.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.RebillDomain
import kotlin.math.abs

/**
 * State of the card payment flow: None before a start, Progress while a step runs (kept to be
 * restored after process death), then one Terminal state.
 */
@Serializable
@Parcelize
sealed class CardPaymentState : Parcelable {

    @Serializable
    @Parcelize
    object None : CardPaymentState()

    /**
     * failure defaults to null, so a Progress state can exist with or without a recorded failure.
     */
    @Serializable
    @Parcelize
    data class Progress(
        val checkoutSum: CheckoutSum,
        val paymentEvent: PaymentEventBuilder,
        val step: CardPaymentStep,
        val rebill: RebillDomain?,
        val customSetId: Int?,
        val failure: CardPaymentFailure? = null,
    ) : CardPaymentState()

    @Serializable
    @Parcelize
    sealed class Terminal : CardPaymentState() {

        @Serializable
        @Parcelize
        object Cancelled : Terminal()

        /**
         * Unlike Progress, this holds a built PaymentEvent rather than a builder.
         */
        @Serializable
        @Parcelize
        data class Error(
            val failure: CardPaymentFailure,
            val paymentEvent: PaymentEvent,
        ) : Terminal()

        @Serializable
        @Parcelize
        data class Success(
            val paymentEvent: PaymentEvent,
            val checkoutSum: CheckoutSum,
            val orderId: String,
            val paymentType: CardPaymentType,
            val customSetId: Int?,
        ) : Terminal()
    }
}

/**
 * Get first digit of [this] Int number, ignoring its sign.
 * @return first digit of the absolute value
 */
internal fun Int.firstDigit(): Int {
    // abs(Int.MIN_VALUE) overflows and stays negative, so its leading digit, 2 from 2147483648, is
    // returned directly. A negative code like -4013 becomes 4013.
    var result = if (this == Int.MIN_VALUE) 2 else abs(this)
    // Divides until one digit is left, e.g. 5301 → 530 → 53 → 5; zero returns 0.
    while (result >= 10) result /= 10
    return result
}

/**
 * Marks the getter's result as a string resource id for lint checks.
 */
@get:StringRes
internal val CardPaymentFailure.stringRes: Int
    get() = when (this) {
        is CardPaymentFailure.Processing -> {
            R.string.purchase_processing_error
        }
        is CardPaymentFailure.Payment -> {
            // Exact codes are matched before the leading-digit fallback, so 2110 gets its own
            // string instead of the 2xxx one.
            when (errorCode) {
                -15 -> R.string.payment_failed_title
                -14 -> R.string.payment_failed_not_enough_params
                -13, -12 -> R.string.payment_failed_parse_error
                1000, 2001, 2011, 6002, 6003, 6004 -> R.string.new_payment_failed_error_1000_2001_2011_2xxx_5302_5xxx_6002_6004_6003
                1100, 1101, 1202 -> R.string.payment_failed_error_1000
                2100, 2101, 4008, 4009, 4013, 4016, 5204, 5308 -> R.string.new_payment_failed_error_2100_2101_4008_4009_4013_4016_4xxx_5204_5308
                2110 -> R.string.payment_failed_error_2100_2101
                4004 -> R.string.new_payment_failed_error_4004
                4014, 5301 -> R.string.new_payment_failed_error_5301_4014
                5205 -> R.string.payment_failed_error_5205
                5310 -> R.string.new_payment_failed_error_5310
                5411 -> R.string.new_payment_failed_error_5411
                16001 -> R.string.new_payment_failed_error_3xxx
                else -> when {
                    // Fallback by leading digit: 2999 and 5999 share the 2xxx/5xxx string, and -20
                    // also lands here via abs. Codes like 1500 or 7000 fall through to the generic
                    // title.
                    errorCode.firstDigit() == 2 ||
                            errorCode.firstDigit() == 5 -> R.string.new_payment_failed_error_1000_2001_2011_2xxx_5302_5xxx_6002_6004_6003
                    errorCode.firstDigit() == 4 -> R.string.new_payment_failed_error_2100_2101_4008_4009_4013_4016_4xxx_5204_5308
                    errorCode.firstDigit() == 3 -> R.string.new_payment_failed_error_3xxx
                    else -> R.string.payment_failed_title
                }
            }
        }
        is CardPaymentFailure.Unexpected -> R.string.payment_failed_title
        // Matched by equality rather than an `is` type check.
        CardPaymentFailure.NoConnection -> R.string.payment_failed_error_connection
    }
