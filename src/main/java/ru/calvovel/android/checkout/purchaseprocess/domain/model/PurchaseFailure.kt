/*
 * Models every way a purchase flow can fail as a sealed hierarchy grouped by stage: preparation,
 * checkout item creation, order creation, confirmation and recalculation, payment, and opening the
 * payment frame. Most leaves wrap the lower-level failure that caused them, so the original cause
 * travels with the stage. The types are Parcelable and carry kotlinx serialization annotations, so
 * a failure can be stored in a bundle or encoded as state. The errorMessageRes extension turns any
 * leaf into a user-facing string resource.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.domain.scenario.CreatePurchaseItemScenario
import ru.calvovel.android.checkout.domain.scenario.getStringRes
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure
import ru.calvovel.android.checkout.domain.usecases.user.stringRes
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes

/**
 * Root type; callers match on its nested sealed groups to tell which purchase stage failed.
 */
@Serializable
@Parcelize
public sealed class PurchaseFailure : Parcelable {

    @Serializable
    @Parcelize
    public sealed class Preparation : PurchaseFailure() {
        @Parcelize
        public data class RequestUserInfo(val failure: RefreshUserInfoFailure) : Preparation()

        @Parcelize
        public data class CreatePurchaseItem(val failure: CreatePurchaseItemScenario.Failure) : Preparation()
    }

    /**
     * Carries no cause, so errorMessageRes can only map it to a fixed generic message.
     */
    @Parcelize
    public data object CreateCheckoutItem : PurchaseFailure()

    @Parcelize
    public data class OrderCreation(val failure: PurchaseErrorDomain) : PurchaseFailure()

    @Parcelize
    public data class OrderConfirmation(val failure: PurchaseErrorDomain) : PurchaseFailure()

    @Parcelize
    public data class OrderRecalculation(val failure: PurchaseErrorDomain) : PurchaseFailure()

    @Serializable
    @Parcelize
    public sealed class Payment : PurchaseFailure() {
        /**
         * Holds a ready string resource id instead of a domain error, so errorMessageRes returns
         * it unchanged.
         */
        @Parcelize
        public data class MakePayment(@StringRes val stringRes: Int) : Payment()

        @Parcelize
        public data class CheckOrder(val failure: PurchaseErrorDomain) : Payment()

        @Parcelize
        public data class AwaitPaymentLink(val failure: PurchaseErrorDomain) : Payment()
    }

    @Serializable
    @Parcelize
    public sealed class OpenPaymentFrame : PurchaseFailure() {
        @Parcelize
        public data class RequestOrderFailure(val failure: PurchaseErrorDomain) : OpenPaymentFrame()

        @Parcelize
        public data class RequestUserRebillsFailure(val failure: PurchaseErrorDomain) : OpenPaymentFrame()
    }
}

/**
 * The when has no else branch, so adding a new PurchaseFailure leaf fails compilation until it is
 * mapped here. For example, OrderCreation(e) resolves to e.toStringRes().
 */
@get:StringRes
val PurchaseFailure.errorMessageRes: Int
    get() = when (this) {
        is PurchaseFailure.CreateCheckoutItem -> R.string.something_wrong
        is PurchaseFailure.Preparation.CreatePurchaseItem -> failure.getStringRes()
        is PurchaseFailure.Preparation.RequestUserInfo -> failure.stringRes
        is PurchaseFailure.OrderCreation -> failure.toStringRes()
        is PurchaseFailure.OrderRecalculation -> failure.toStringRes()
        is PurchaseFailure.OrderConfirmation -> failure.toStringRes()
        is PurchaseFailure.OpenPaymentFrame.RequestOrderFailure -> failure.toStringRes()
        is PurchaseFailure.OpenPaymentFrame.RequestUserRebillsFailure -> failure.toStringRes()
        is PurchaseFailure.Payment.CheckOrder -> failure.toStringRes()
        is PurchaseFailure.Payment.AwaitPaymentLink -> failure.toStringRes()
        is PurchaseFailure.Payment.MakePayment -> stringRes
    }
