package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Sealed so that a when over these errors is exhaustive; every subtype is Parcelable, which lets
 * an error ride in a Bundle or saved state.
 */
@Serializable
@Parcelize
public sealed class PurchaseErrorDomain : Parcelable {

    @Parcelize
    public data object Timeout : PurchaseErrorDomain() {
        /**
         * Each toString is spelled out with the full nesting path because Timeout exists three
         * times (top level, Payment, Issuance); without the prefix, logs could not tell them
         * apart.
         */
        override fun toString(): String = "PurchaseErrorDomain.Timeout"
    }

    @Parcelize
    public data object NoConnection : PurchaseErrorDomain() {
        override fun toString(): String = "PurchaseErrorDomain.NoConnection"
    }

    @Parcelize
    public data object Unknown : PurchaseErrorDomain() {
        override fun toString(): String = "PurchaseErrorDomain.Unknown"
    }

    @Serializable
    @Parcelize
    public sealed class Payment : PurchaseErrorDomain() {
        @Parcelize
        public data object Unpaid : Payment() {
            override fun toString(): String = "PurchaseErrorDomain.Payment.Unpaid"
        }

        @Parcelize
        public data object Timeout : Payment() {
            override fun toString(): String = "PurchaseErrorDomain.Payment.Timeout"
        }
    }

    @Serializable
    @Parcelize
    public sealed class Backend : PurchaseErrorDomain() {
        @Parcelize
        public data object ActualBonusesGettingError : Backend() {
            override fun toString(): String = "PurchaseErrorDomain.Backend.ActualBonusesGettingError"
        }

        @Parcelize
        public data class PositionsNoLongerAvailable(val isSingleArt: Boolean) : Backend() {
            override fun toString(): String = "PurchaseErrorDomain.Backend.PositionsNoLongerAvailable($isSingleArt)"
        }

        @Parcelize
        public data class PositionsAlreadyIssued(val isSingleArt: Boolean) : Backend() {
            override fun toString(): String = "PurchaseErrorDomain.Backend.PositionsAlreadyIssued($isSingleArt)"
        }

        @Parcelize
        public data object UserNotFoundInLoyaltyError : Backend() {
            override fun toString(): String = "PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError"
        }

        @Parcelize
        public data object OrderExpired : Backend() {
            override fun toString(): String = "PurchaseErrorDomain.Backend.OrderExpired"
        }

        @Parcelize
        public data object CalculationUpdated : Backend() {
            override fun toString(): String = "PurchaseErrorDomain.Backend.CalculationUpdated"
        }

        @Parcelize
        public data object UnexpectedIssue : Backend() {
            override fun toString(): String = "PurchaseErrorDomain.Backend.UnexpectedIssue"
        }
    }

    @Serializable
    @Parcelize
    public sealed class Issuance : PurchaseErrorDomain() {
        @Parcelize
        public data object Timeout : Issuance() {
            override fun toString(): String = "PurchaseErrorDomain.Issuance.Timeout"
        }

        @Parcelize
        public data object Unissued : Issuance() {
            override fun toString(): String = "PurchaseErrorDomain.Issuance.Unissued"
        }
    }

    @Parcelize
    public data class HttpException(val code: Int, val message: String) : PurchaseErrorDomain() {
        override fun toString(): String = "PurchaseErrorDomain.HttpException($code, $message)"
    }

    public companion object {

        /**
         * The when has no else branch, so it only compiles while NoConnection and HttpFailure are
         * the only NetworkFailure subtypes; a new subtype must be mapped here.
         */
        public fun fromNetworkFailure(networkFailure: NetworkFailure): PurchaseErrorDomain =
            when (networkFailure) {
                is NetworkFailure.NoConnection -> NoConnection
                is NetworkFailure.HttpFailure -> HttpException(networkFailure.code, networkFailure.message)
            }

    }
}
