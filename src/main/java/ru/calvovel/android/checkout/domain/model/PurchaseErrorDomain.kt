/*
 * Models each failure a purchase flow can report as one sealed hierarchy, grouped into payment,
 * backend and issuance failures plus connection, timeout, HTTP and unknown cases. Every case is
 * Parcelable and Serializable, so it can be put into bundles or serialized state. Network-layer
 * failures enter through the companion's fromNetworkFailure. The extensions at the end turn any
 * case into a short class name or a user-facing string resource.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.R
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Serializable
@Parcelize
public sealed class PurchaseErrorDomain : Parcelable {

    @Parcelize
    public data object Timeout : PurchaseErrorDomain() {
        /**
         * Overridden because a data object's generated toString is only its simple name, which
         * would print "Timeout" for this, Payment.Timeout and Issuance.Timeout alike; the full
         * path keeps them apart in logs.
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
         * Converts a network-layer failure: NoConnection becomes the object, and HttpFailure keeps
         * its code and message, so a 500 failure becomes HttpException(500, its message). The when
         * has no else branch, so a new NetworkFailure subtype needs a branch here before this
         * compiles.
         */
        public fun fromNetworkFailure(networkFailure: NetworkFailure): PurchaseErrorDomain =
            when (networkFailure) {
                is NetworkFailure.NoConnection -> NoConnection
                is NetworkFailure.HttpFailure -> HttpException(networkFailure.code, networkFailure.message)
            }

    }
}

/**
 * Uses the Java simple name, which drops the enclosing classes, so Backend.OrderExpired gives
 * "OrderExpired" and all three Timeout cases give "Timeout".
 */
val PurchaseErrorDomain.backendErrorName: String
    get() = this::class.java.simpleName

/**
 * Picks the message resource for each case through a when with no else branch, so a new subtype
 * must be mapped here. Several cases share text: Payment failures reuse the order-expired message,
 * Timeout uses a title resource, and loyalty, bonus, HTTP and unknown errors all fall back to
 * something_wrong; PositionsAlreadyIssued(false) yields the _two variant.
 */
fun PurchaseErrorDomain.toStringRes(): Int {
    return when (this) {
        is PurchaseErrorDomain.Backend.CalculationUpdated -> R.string.purchase_process_calculation_updated_message
        is PurchaseErrorDomain.Backend.OrderExpired -> R.string.purchase_process_error_order_expired_message
        is PurchaseErrorDomain.Backend.PositionsAlreadyIssued -> if (isSingleArt) R.string.purchase_process_error_positions_already_issued_message_one else R.string.purchase_process_error_positions_already_issued_message_two
        is PurchaseErrorDomain.Backend.PositionsNoLongerAvailable -> if (isSingleArt) R.string.purchase_process_error_positions_no_longer_available_message_one else R.string.purchase_process_error_positions_no_longer_available_message_two
        is PurchaseErrorDomain.Backend.UnexpectedIssue -> R.string.purchase_process_error_unexpected_issue_message
        is PurchaseErrorDomain.NoConnection -> R.string.no_internet_connection
        is PurchaseErrorDomain.Payment.Timeout,
        is PurchaseErrorDomain.Payment.Unpaid -> R.string.purchase_process_error_order_expired_message
        is PurchaseErrorDomain.Issuance.Timeout,
        is PurchaseErrorDomain.Issuance.Unissued -> R.string.purchase_process_error_payment_processed_message
        is PurchaseErrorDomain.Timeout -> R.string.purchase_process_error_timeout_title
        is PurchaseErrorDomain.Backend.ActualBonusesGettingError,
        is PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError,
        is PurchaseErrorDomain.HttpException,
        is PurchaseErrorDomain.Unknown -> R.string.something_wrong
    }
}
