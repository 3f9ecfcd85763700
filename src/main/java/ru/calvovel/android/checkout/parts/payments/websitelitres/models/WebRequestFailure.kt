/*
 * Turns failures from three sources (plain network failures, Catalit network failures and Sber
 * payment failures) into one parcelable, serializable value that holds only the string resource id
 * of the message to show. A lost connection maps to a connection message, and any other network or
 * code failure falls back to the generic payment-failed title. A Sber failure passes its own
 * message resource through unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@Serializable
@Parcelize
data class WebRequestFailure(@StringRes val stringRes: Int) : Parcelable {
    companion object {
        /**
         * The when has no else branch, so a new subtype of the failure type fails to compile here
         * until it is mapped.
         */
        fun from(failure: NetworkFailure): WebRequestFailure = WebRequestFailure(
            stringRes = when (failure) {
                is NetworkFailure.NoConnection -> R.string.payment_failed_error_connection
                is NetworkFailure.HttpFailure -> R.string.payment_failed_title
            }
        )

        fun from(failure: CatalitNetworkFailure): WebRequestFailure = WebRequestFailure(
            stringRes = when (failure) {
                is CatalitNetworkFailure.NoConnection -> R.string.payment_failed_error_connection
                is CatalitNetworkFailure.CodeFailure -> R.string.payment_failed_title
            }
        )

        fun from(failure: SberPaymentFailure): WebRequestFailure = WebRequestFailure(
            stringRes = failure.userMessage
        )
    }
}
