/*
 * Models the ways a Sber payment can fail as a closed set of cases that can be serialized and put
 * in a Parcel, and maps each case to a string resource for the user. Request failures carry the
 * network failure: a lost connection gets the connection message, an HTTP failure the create-order
 * error.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.R
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Serializable
@Parcelize
sealed class SberPaymentFailure: Parcelable {

    /**
     * The outer when has no else branch, so each new subclass must be given a message here.
     */
    @get:StringRes
    val userMessage: Int
        get() = when (this) {
        is CreateCustomSetRequestFailure -> when (networkFailure) {
            is NetworkFailure.NoConnection -> R.string.payment_failed_error_connection
            is NetworkFailure.HttpFailure -> R.string.checkout_error_create_order_error
        }

        is CreateOrderRequestFailure -> when (networkFailure) {
            is NetworkFailure.NoConnection -> R.string.payment_failed_error_connection
            is NetworkFailure.HttpFailure -> R.string.checkout_error_create_order_error
        }

        is CreateOrderInvalidResponse -> R.string.checkout_error_invalid_server_response

        is SberPaymentFailure.UnsupportedAppConfiguration -> R.string.something_wrong
    }

    /**
     * Gives the same messages as CreateOrderRequestFailure; only the failed request differs.
     */
    @Parcelize
    data class CreateCustomSetRequestFailure(
        val networkFailure: NetworkFailure,
    ) : SberPaymentFailure()

    @Parcelize
    data class CreateOrderRequestFailure(
        val networkFailure: NetworkFailure,
    ) : SberPaymentFailure()

    /**
     * Carries no data and always maps to the invalid-server-response message.
     */
    @Parcelize
    data object CreateOrderInvalidResponse : SberPaymentFailure()

    /**
     * Maps to the generic something_wrong message.
     */
    @Parcelize
    data object UnsupportedAppConfiguration : SberPaymentFailure()
}
