/*
 * Decides whether a saved checkout counts as present by reading the repository snapshot and
 * classifying it: any CheckOrder snapshot counts, while a Payment snapshot counts only with a
 * payment state attached.
 */
package ru.calvovel.android.checkout.parts.savestate.usecase

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository

class HasSavedCheckoutStateUseCase(
    private val repository: SavePaymentStateRepository,
) {
    operator fun invoke(): Boolean {
        // For in-app payments only the later steps (confirming on the server, acknowledging or
        // consuming) yield true; the billing process and result handling yield false, and every
        // other payment type yields true.
        return when (val state = repository.getSavedState()) {
            null -> false
            is CheckoutSavedState.CheckOrder -> true
            is CheckoutSavedState.Payment -> when (val paymentState = state.paymentState) {
                is CheckoutPaymentState.InApp -> when (paymentState.state.step) {
                    is GooglePlayPaymentStep.ConfirmingPurchaseOnServer,
                    is GooglePlayPaymentStep.AcknowledgingInAppPurchase,
                    is GooglePlayPaymentStep.ConsumingInApp,
                    -> true

                    is GooglePlayPaymentStep.GooglePlayBillingProcess,
                    is GooglePlayPaymentStep.HandlingBillingResult,
                    -> false
                }

                is CheckoutPaymentState.Web,
                is CheckoutPaymentState.Mobile,
                is CheckoutPaymentState.Card,
                is CheckoutPaymentState.WebSiteLitres,
                -> true
                // Payment snapshots written by savePurchasingOrderState land here until a payment
                // state is added.
                null -> false
            }
        }
    }
}
