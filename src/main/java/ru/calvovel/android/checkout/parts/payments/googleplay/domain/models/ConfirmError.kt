package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

/**
 * Why the server did not confirm a store purchase: a non-terminal error may be retried, a terminal
 * one ends the payment.
 */
@Serializable
@Parcelize
sealed class ConfirmError : Parcelable {

    @Serializable
    @Parcelize
    data object NonTerminalError : ConfirmError()

    @Serializable
    @Parcelize
    sealed class TerminalError : ConfirmError() {

        @Serializable
        @Parcelize
        data class NetworkError(val failure: CatalitNetworkFailure) : TerminalError()

        @Serializable
        @Parcelize
        data object ServerAuthorizationFailed : TerminalError()

        @Serializable
        @Parcelize
        data object ServerCantConfirmPayment : TerminalError()

        @Serializable
        @Parcelize
        data object FoundationNetworkError : TerminalError()
    }
}
