/*
 * Closed set of user choices from two checkout dialogs: the purchase dialog and the payment-method
 * offer. Every case is a parcelable singleton, so an action can travel in a Parcel, and a when
 * over it can be exhaustive without an else branch.
 */
package ru.calvovel.android.checkout.presentation.navigation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class UserNavigateAction : Parcelable {
    companion object {
        const val PARAM_KEY = "UserNavigateAction.PARAM_KEY"
    }

    @Parcelize
    sealed class PurchaseDialog : UserNavigateAction() {
        @Parcelize
        object RefusePurchase : PurchaseDialog()

        @Parcelize
        object HandlePurchaseFromAccount : PurchaseDialog()
    }

    @Parcelize
    sealed class OfferPaymentMethodDialog : UserNavigateAction() {
        @Parcelize
        object UserAgreed : OfferPaymentMethodDialog()

        @Parcelize
        object RefusePayment : OfferPaymentMethodDialog()

        @Parcelize
        object ShowOtherPayments : OfferPaymentMethodDialog()
    }
}
