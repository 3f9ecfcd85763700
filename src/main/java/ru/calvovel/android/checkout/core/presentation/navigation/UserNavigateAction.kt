/*
 * Models, as one Parcelable sealed hierarchy, the choices a user makes in checkout dialogs and the
 * one-click loader, grouped by where each arises. Every leaf except OpenFullCheckout is a
 * stateless singleton, so `when` over these types can be exhaustive.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
public sealed class UserNavigateAction : Parcelable {
    @Parcelize
    public sealed class OfferPaymentMethodDialog : UserNavigateAction() {
        public object UserAgreed : OfferPaymentMethodDialog()
        public object ShowOtherPayments : OfferPaymentMethodDialog()
        public object RefusePayment : OfferPaymentMethodDialog()
    }

    @Parcelize
    public sealed class PurchaseDialog : UserNavigateAction() {
        public object RefusePurchase : PurchaseDialog()
        public object HandlePurchaseFromAccount : PurchaseDialog()
    }

    @Parcelize
    public sealed class OneClickLoader : UserNavigateAction() {
        public object CountdownFinished : OneClickLoader()

        /**
         * As a data class, two instances with the same isInterruptedByUser flag compare equal.
         */
        public data class OpenFullCheckout(
            val isInterruptedByUser: Boolean,
        ) : OneClickLoader()
    }

    public companion object {
        public const val PARAM_KEY: String = "UserNavigateAction.PARAM_KEY"
    }
}
