/*
 * Models every reason an order check can fail as a closed tree of singleton objects plus two data
 * classes that carry a numeric code, so any `when` over it can be checked for exhaustiveness. Each
 * type is both Parcelable and kotlinx-serializable, so a failure can travel in an Android Bundle
 * or be encoded as data. The companion builds a failure from a network-layer result or a raw
 * response code. The stringRes extension turns any failure into the string resource to show. Both
 * are plain mappings with no shared state.
 */
package ru.calvovel.android.checkout.parts.checkorder.failure

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.R
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Why an order could not be confirmed as paid or issued: no connection, a backend answer (an HTTP
 * failure or an error code in the response), a check that ran out of time, or an order that is
 * not paid or not issued yet.
 */
@Serializable
@Parcelize
sealed class CheckOrderFailure : Parcelable {

    /**
     * Returned by from(NetworkFailure) when the network layer reports no connection, and shown
     * with the connection-error string.
     */
    @Serializable
    @Parcelize
    object NoConnection : CheckOrderFailure()

    /**
     * Gets the same generic payment-failed title from stringRes as NoIssued.
     */
    @Serializable
    @Parcelize
    object NoPaid : CheckOrderFailure()

    @Serializable
    @Parcelize
    object NoIssued : CheckOrderFailure()

    @Serializable
    @Parcelize
    sealed class Backend : CheckOrderFailure() {

        /** An HTTP failure with its status code. */
        @Serializable
        @Parcelize
        data class Unknown(val code: Int) : Backend()

        /**
         * Carries no code, unlike the Unknown variants, and falls into the generic payment-failed
         * title.
         */
        @Serializable
        @Parcelize
        object WrongOrderId : Backend()

        /** An error code in the order response. */
        @Serializable
        @Parcelize
        sealed class Status : Backend() {
            @Serializable @Parcelize object GatewayServerError : Status()
            @Serializable @Parcelize object EmitentServerError : Status()
            @Serializable @Parcelize object Incorrect3ds : Status()
            @Serializable @Parcelize object EmitentAntiFraud : Status()
            @Serializable @Parcelize object GatewayAntiFraud : Status()
            @Serializable @Parcelize object IncorrectCardData : Status()
            @Serializable @Parcelize object InsufficientFunds : Status()
            @Serializable @Parcelize object GatewayBadRequest : Status()
            @Serializable @Parcelize object Card3dsRequired : Status()
            @Serializable @Parcelize object EmitentProhibited : Status()
            @Serializable @Parcelize object ApiRequestError : Status()
            @Serializable @Parcelize object QiwiLegacyError : Status()
            @Serializable @Parcelize object CardUnsupported : Status()
            @Serializable @Parcelize object OrderExpired : Status()
            @Serializable @Parcelize object PaymentDeclined : Status()

            /** A code that the app gives no status of its own. */
            @Serializable
            @Parcelize
            data class Unknown(val code: Int) : Status()
        }
    }

    /**
     * Holds failures about the order's own outcome rather than transport or response codes;
     * neither companion factory creates them.
     */
    @Serializable
    @Parcelize
    sealed class Domain : CheckOrderFailure() {
        @Serializable @Parcelize object Failed : Domain()
        @Serializable @Parcelize object MoneyTimeExpired : Domain()
        @Serializable @Parcelize object Cancelled : Domain()
    }

    /**
     * Neither factory returns a named Status, WrongOrderId, NoPaid, NoIssued or a Domain case;
     * they return only NoConnection, Backend.Unknown or Status.Unknown.
     */
    companion object {
        /**
         * The when has no else branch, so each NetworkFailure subtype must be mapped here; an HTTP
         * failure keeps its status code, so a 500 becomes Backend.Unknown(500).
         */
        fun from(failure: NetworkFailure): CheckOrderFailure = when (failure) {
            is NetworkFailure.NoConnection -> NoConnection
            is NetworkFailure.HttpFailure -> Backend.Unknown(failure.code)
        }

        // The code names no server code for the statuses above, so every code stays Unknown.
        fun from(code: Int): CheckOrderFailure = Backend.Status.Unknown(code)
    }
}

/**
 * The when is an expression without else, so adding a subtype anywhere in the tree stops
 * compilation until it gets a string here. For example, Status.Unknown(42) and WrongOrderId both
 * give payment_failed_title, while OrderExpired gives purchase_data_time_expired.
 */
@get:StringRes
internal val CheckOrderFailure.stringRes: Int
    get() =
        when (this) {
            // All card, gateway and unrecognised backend answers, plus Domain.Failed, share one
            // generic title; among the statuses, only OrderExpired and PaymentDeclined get their
            // own text.
            CheckOrderFailure.Backend.Status.GatewayServerError,
            CheckOrderFailure.Backend.Status.EmitentServerError,
            CheckOrderFailure.Backend.Status.Incorrect3ds,
            CheckOrderFailure.Backend.Status.EmitentAntiFraud,
            CheckOrderFailure.Backend.Status.GatewayAntiFraud,
            CheckOrderFailure.Backend.Status.IncorrectCardData,
            CheckOrderFailure.Backend.Status.InsufficientFunds,
            CheckOrderFailure.Backend.Status.GatewayBadRequest,
            CheckOrderFailure.Backend.Status.Card3dsRequired,
            CheckOrderFailure.Backend.Status.EmitentProhibited,
            CheckOrderFailure.Backend.Status.ApiRequestError,
            CheckOrderFailure.Backend.Status.QiwiLegacyError,
            CheckOrderFailure.Backend.Status.CardUnsupported,
            is CheckOrderFailure.Backend.Unknown,
            is CheckOrderFailure.Backend.Status.Unknown,
            is CheckOrderFailure.Backend.WrongOrderId,
            CheckOrderFailure.Domain.Failed ->
                R.string.payment_failed_title
            CheckOrderFailure.Backend.Status.OrderExpired ->
                R.string.purchase_data_time_expired
            CheckOrderFailure.Backend.Status.PaymentDeclined ->
                R.string.purchase_declined_error
            CheckOrderFailure.NoIssued ->
                R.string.payment_failed_title
            CheckOrderFailure.NoPaid ->
                R.string.payment_failed_title
            CheckOrderFailure.NoConnection ->
                R.string.payment_failed_error_connection
            CheckOrderFailure.Domain.MoneyTimeExpired ->
                R.string.purchase_money_time_expired
            // Cancelled carries no data, so every cancellation gets this one title.
            CheckOrderFailure.Domain.Cancelled ->
                R.string.phone_payment_cancelled_title
        }
