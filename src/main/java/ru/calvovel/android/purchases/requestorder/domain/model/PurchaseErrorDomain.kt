/*
 * Models the ways a purchase can fail as one sealed hierarchy, grouped into connection, backend,
 * payment, issuance, order-status, mobile-OTP and unknown failures. Each case is Parcelable, so it
 * can be put into Android bundles and saved state. Each case overrides toString with a fixed
 * readable label, which keeps log output stable. The companion turns a network-layer
 * NetworkFailure into the matching case, so callers can branch on one sealed type with exhaustive
 * when expressions.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Serializable
@Parcelize
sealed class PurchaseErrorDomain : Parcelable {
    @Parcelize
    data object NoConnection : PurchaseErrorDomain() {
        /**
         * A data object's default toString gives only the simple name, and this override adds the
         * parent prefix to tell it apart from Payment.Timeout and Issuance.Timeout in logs.
         */
        override fun toString(): String = "PurchaseErrorDomain.NoConnection"
    }

    @Parcelize
    data object Timeout : PurchaseErrorDomain() {
        override fun toString(): String = "PurchaseErrorDomain.Timeout"
    }

    @Serializable
    @Parcelize
    data class HttpException(val code: Int, val message: String) : PurchaseErrorDomain() {
        override fun toString(): String = "PurchaseErrorDomain.HttpException($code, $message)"
    }

    @Serializable
    @Parcelize
    sealed class Backend : PurchaseErrorDomain(), Parcelable {
        @Serializable
        @Parcelize
        data object CalculationUpdated : Backend(), Parcelable {
            override fun toString(): String = "PurchaseErrorDomain.Backend.CalculationUpdated"
        }

        @Serializable
        @Parcelize
        data class PositionsNoLongerAvailable(val isSingleArt: Boolean) : Backend(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Backend.PositionsNoLongerAvailable($isSingleArt)"
        }

        @Serializable
        @Parcelize
        data class PositionsAlreadyIssued(val isSingleArt: Boolean) : Backend(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Backend.PositionsAlreadyIssued($isSingleArt)"
        }

        @Serializable
        @Parcelize
        data object PurchaseOrderNotFound : Backend(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Backend.PurchaseOrderNotFound"
        }

        @Serializable
        @Parcelize
        data object RateLimit : Backend(), Parcelable {
            override fun toString(): String = "PurchaseErrorDomain.Backend.RateLimit"
        }

        @Serializable
        @Parcelize
        data object UnexpectedIssue : Backend(), Parcelable {
            override fun toString(): String = "PurchaseErrorDomain.Backend.UnexpectedIssue"
        }

        @Serializable
        @Parcelize
        data object ActualBonusesGettingError : Backend(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Backend.ActualBonusesGettingError"
        }

        @Serializable
        @Parcelize
        data object OrderExpired : Backend(), Parcelable {
            override fun toString(): String = "PurchaseErrorDomain.Backend.OrderExpired"
        }

        @Serializable
        @Parcelize
        data object UserNotFoundInLoyaltyError : Backend(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError"
        }

        /**
         * A retail (paper book) order lacks the customer's or the pickup point's data; the checkout's
         * purchase process returns to the step that confirmed the order so they can be filled in.
         */
        @Serializable
        @Parcelize
        data object RetailOrderMissingDataError : Backend(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Backend.RetailOrderMissingDataError"
        }
    }

    @Serializable
    @Parcelize
    sealed class Payment : PurchaseErrorDomain(), Parcelable {
        @Parcelize
        data class Unpaid(val error: PurchasePaymentErrorDomain) : Payment(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Payment.Unpaid(error=$error)"
        }

        /**
         * Payment.Timeout, Issuance.Timeout and the top-level Timeout are separate types, so a
         * when branch on one never matches the others.
         */
        @Parcelize
        data object Timeout : Payment(), Parcelable {
            override fun toString(): String = "PurchaseErrorDomain.Payment.Timeout"
        }
    }

    @Serializable
    @Parcelize
    sealed class Issuance : PurchaseErrorDomain(), Parcelable {

        @Parcelize
        data class Unissued(val error: PurchasePaymentErrorDomain) : Issuance(), Parcelable {
            override fun toString(): String =
                "PurchaseErrorDomain.Issuance.Unissued(error=$error)"
        }

        @Parcelize
        data object Timeout : Issuance(), Parcelable {
            override fun toString(): String = "PurchaseErrorDomain.Issuance.Timeout"
        }
    }

    @Serializable
    @Parcelize
    sealed class OrderStatus : PurchaseErrorDomain(), Parcelable {
        @Parcelize
        data object Fail : OrderStatus(), Parcelable {
            /**
             * Labels in this group print with a Status prefix rather than OrderStatus, so log
             * searches must use that prefix.
             */
            override fun toString(): String = "PurchaseErrorDomain.Status.Fail"
        }

        @Parcelize
        data class WaitingForConfirmation(
            val error: PurchasePaymentErrorDomain,
        ) : OrderStatus(), Parcelable {
            /**
             * The label leaves out the wrapped error, so two instances with different errors print
             * the same text even though they are not equal.
             */
            override fun toString(): String =
                "PurchaseErrorDomain.Status.WaitingForConfirmation"
        }

        @Parcelize
        data class Unexpected(
            val status: PurchaseOrderStatusDomain,
        ) : OrderStatus(), Parcelable {
            /**
             * Only the status's name goes into the label, for example Unexpected(status=X) for a
             * status named X.
             */
            override fun toString(): String =
                "PurchaseErrorDomain.Status.Unexpected(status=${status.name})"
        }
    }

    @Serializable
    @Parcelize
    sealed class MobileOtp : PurchaseErrorDomain(), Parcelable {
        @Serializable
        @Parcelize
        data object WrongOperator : MobileOtp(), Parcelable {
            /**
             * The label has no PurchaseErrorDomain prefix, unlike the other cases.
             */
            override fun toString(): String = "MobileOtp.WrongOperator"
        }
    }

    /**
     * Equality compares the wrapped Throwable, which uses identity unless the Throwable subclass
     * overrides equals.
     */
    @Parcelize
    data class Unknown(val throwable: Throwable) : PurchaseErrorDomain() {
        override fun toString(): String {
            // The message is cut to its first 100 characters before newlines become spaces, so the
            // label stays on one line; a missing message prints as null.
            val msg = throwable.message?.take(100)?.replace("\n", " ") ?: "null"
            // Only the simple class name of the cause is kept, and none is printed when there is
            // no cause.
            val cause = throwable.cause?.javaClass?.simpleName ?: "none"
            // The text of the top stack frame is cut before "(", so a.B.c(B.kt:10) becomes a.B.c;
            // an empty stack trace gives an empty string.
            val at = throwable.stackTrace.firstOrNull()?.toString()
                ?.substringBefore("(") ?: ""
            return "PurchaseErrorDomain.Unknown(type=${throwable.javaClass.simpleName}, msg=$msg, cause=$cause, at=$at)"
        }
    }

    companion object {
        /**
         * Because this when is an expression with no else branch, adding a NetworkFailure subtype
         * will not compile until it gets a branch here.
         */
        fun fromNetworkFailure(networkFailure: NetworkFailure): PurchaseErrorDomain = when (networkFailure) {
            is NetworkFailure.NoConnection ->
                NoConnection

            is NetworkFailure.HttpFailure ->
                HttpException(networkFailure.code, networkFailure.message)
        }
    }
}
