/*
 * Recalculates the payment items for two checkout flows each time a billing state is emitted. emit
 * starts two independent coroutines in the given scope and returns without waiting for them. Each
 * coroutine reads its own flow's current state from OrderViewModel, recalculates the items with
 * that state's method and the new billing state, and publishes them to availablePaymentItemsState.
 * If the calculated selection differs from the state's method, it also notifies that flow's
 * handler.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.shared.inapp.domain.model.BillingState

class BillingStateCollector(
    private val scope: CoroutineScope,
    private val model: OrderViewModel,
) : FlowCollector<BillingState> {
    override suspend fun emit(value: BillingState) {
        scope.launch {
            // The cast expects the purchase process to be in OrderDetailsFill when this coroutine
            // runs; the checkout item is built from that state's purchase item and order.
            val processState = model.getPurchaseProcessState() as PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill
            // When the factory returns null, nothing is recalculated, published or sent for this
            // flow.
            CheckoutItem.Factory.from(processState.purchaseItem, processState.purchaseOrder)?.let {
                model.calculateAvailablePaymentItemsScenario(
                    processState.paymentMethod,
                    it,
                    value,
                    isOldPurchaseProcess = true,
                ).let { items ->
                    model.availablePaymentItemsState.update {
                        items
                    }
                    // The handler gets a message only on a mismatch, so it is not told about a
                    // method it already holds.
                    if (items.selectedPaymentItem.paymentMethod != processState.paymentMethod) {
                        model.purchaseProcessStateHandler.handle(
                            PurchaseMsg.Presentation.PaymentMethodChanged(
                                items.selectedPaymentItem.paymentMethod
                            )
                        )
                    }
                }
            }
        }
        // Both coroutines write the same availablePaymentItemsState, so whichever update runs
        // later is the value that remains.
        scope.launch {
            val processState =
                model.getCurrentCheckoutState() as CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice
            model.calculateAvailablePaymentItemsScenario(
                processState.currentSelectedPaymentMethod,
                processState.checkoutSum.checkoutItem,
                value,
                isOldPurchaseProcess = false
            ).let { items ->
                val method = items.selectedPaymentItem.paymentMethod
                model.availablePaymentItemsState.update {
                    items
                }
                if (method != processState.currentSelectedPaymentMethod) {
                    model.checkoutStateHandler.handle(
                        CheckoutMsg.PaymentMethodSelectionMsg.UserSelectedPaymentMethod(method)
                    )
                }
            }
        }
    }
}
