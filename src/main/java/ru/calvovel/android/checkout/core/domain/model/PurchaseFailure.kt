/*
 * Models each way a purchase step can fail as a sealed, parcelable hierarchy grouped by step:
 * preparation, order creation, recalculation, confirmation, opening the payment frame, and
 * payment. It also maps each case to a message resource and a title resource for display. Cases
 * that wrap a RefreshUserInfoFailure or a PurchaseErrorDomain take their message from that
 * failure's own resource mapping. CalculatePaymentItemsFailure uses a fixed message, and
 * MakePayment carries its own resource id.
 */
package ru.calvovel.android.checkout.core.domain.model

import ru.calvovel.android.checkout.core.domain.usecase.user.stringRes
import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes
import ru.calvovel.android.strings.R
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.usecase.user.RefreshUserInfoFailure
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

/**
 * Returns the message resource first and the title resource second. Every case gives
 * payment_failed_title as the title, although the type allows a null title. The when has no else
 * branch, so a new subclass will not compile until it is mapped here.
 */
val PurchaseFailure.errorMessageRes: Pair<Int, Int?>
    get() =
        when (this) {
            is PurchaseFailure.Preparation.RequestUserInfo -> failure.stringRes to R.string.payment_failed_title
            is PurchaseFailure.OrderCreation -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OrderRecalculation -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OrderConfirmation -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OpenPaymentFrame.RequestOrderFailure -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OpenPaymentFrame.RequestPaymentMethodsFailure -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OpenPaymentFrame.CalculatePaymentItemsFailure -> R.string.payment_methods_error to R.string.payment_failed_title
            is PurchaseFailure.Payment.CheckOrder -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.Payment.AwaitPaymentLink -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.Payment.MakePayment -> stringRes to R.string.payment_failed_title
        }

/**
 * Error conditions that can be returned by any step of the purchase execution.
 */
@Serializable
@Parcelize
public sealed class PurchaseFailure : Parcelable {

    /**
     * Failures of the preparation step; its case wraps the failure from refreshing user info.
     */
    @Serializable
    @Parcelize
    public sealed class Preparation : PurchaseFailure() {

        public data class RequestUserInfo(
            val failure: RefreshUserInfoFailure,
        ) : Preparation()
    }

    @Parcelize
    public data class OrderCreation(
        val failure: PurchaseErrorDomain
    ) : PurchaseFailure()

    @Parcelize
    public data class OrderRecalculation(
        val failure: PurchaseErrorDomain,
    ) : PurchaseFailure()

    @Parcelize
    public data class OrderConfirmation(
        val failure: PurchaseErrorDomain,
    ) : PurchaseFailure()

    @Serializable
    @Parcelize
    public sealed class Payment : PurchaseFailure() {

        /**
         * Holds the message resource itself, and errorMessageRes returns that id unchanged.
         */
        public data class MakePayment(@StringRes val stringRes: Int) : Payment()

        public data class AwaitPaymentLink(
            val failure: PurchaseErrorDomain
        ) : Payment()

        public data class CheckOrder(
            val failure: PurchaseErrorDomain
        ) : Payment()
    }

    @Serializable
    @Parcelize
    public sealed class OpenPaymentFrame : PurchaseFailure() {

        public data class RequestOrderFailure(
            val failure: PurchaseErrorDomain,
        ) : OpenPaymentFrame()

        /**
         * An object with no wrapped failure, so its message is always the fixed
         * payment_methods_error resource.
         */
        public data object CalculatePaymentItemsFailure : OpenPaymentFrame()

        public data class RequestPaymentMethodsFailure(
            val failure: PurchaseErrorDomain,
        ) : OpenPaymentFrame()
    }

    /**
     * Empty; it provides a PurchaseFailure.Companion receiver that extension functions within the
     * module can use.
     */
    internal companion object
}
