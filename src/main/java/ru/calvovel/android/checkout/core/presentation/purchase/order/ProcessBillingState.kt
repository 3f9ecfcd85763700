/*
 * Reacts to a new billing state by recalculating the payment items available for the current
 * purchase. On error it reports a payment-items failure to the purchase state handler; on success
 * it publishes the items and, if the scenario picked a different payment method than the current
 * one, notifies the handler of the change.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import ru.calvovel.android.checkout.core.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.shared.inapp.domain.model.BillingState

internal suspend fun OrderViewModel.processBillingState(billingState: BillingState) {
    // The process state is read once, so the scenario input and the later method comparison use
    // the same snapshot.
    val purchaseProcessState = getPurchaseProcessState()
    val result = calculateAvailablePaymentItemsScenario(
        currentSelectedPaymentMethod = purchaseProcessState.paymentMethod,
        purchaseItem = purchaseProcessState.purchaseItem,
        purchaseOrder = purchaseProcessState.purchaseOrder,
        billingState = billingState
    )
    when (result) {
        is CalculateAvailablePaymentItemsScenario.Result.Error -> purchaseProcessStateHandler.handle(
            PurchaseMsg.Failure(
                failure = PurchaseFailure.OpenPaymentFrame.CalculatePaymentItemsFailure
            )
        )

        is CalculateAvailablePaymentItemsScenario.Result.Success -> {
            availablePaymentItemsState.value = result.availablePaymentItems
            val actualPaymentMethod = result.availablePaymentItems.selectedPaymentItem.paymentMethod
            if (actualPaymentMethod != purchaseProcessState.paymentMethod) {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.PaymentMethodChanged(
                        paymentMethod = actualPaymentMethod
                    )
                )
            }
        }
    }
}
