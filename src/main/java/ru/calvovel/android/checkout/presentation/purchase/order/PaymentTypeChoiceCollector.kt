/*
 * Builds the order screen's UI data each time checkout reaches the payment type choice step. emit
 * waits for the first available payment items and picks the item to show as current. It then
 * writes a new UiData whose order items are recomputed from the previous ones.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.presentation.purchase.order.model.ReportMatchingErrorState

class PaymentTypeChoiceCollector(
    private val model: OrderViewModel,
) : FlowCollector<CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice> {
    override suspend fun emit(processState: CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice) {
        val paymentItems = model.availablePaymentItemsFlow.first()
        // A method item that matches the state's current method is used. With no current method,
        // or a method absent from the list, the items' own selectedPaymentItem is used instead.
        val selectedPaymentItem =
            processState.currentSelectedPaymentMethod?.let { currentSelectedPaymentMethod ->
                paymentItems.items.filterIsInstance<PaymentItem.Method>()
                    .firstOrNull { it.paymentMethod == currentSelectedPaymentMethod }
                    ?: paymentItems.selectedPaymentItem
            } ?: paymentItems.selectedPaymentItem
        // The update lambda may run again on contention, which repeats prepareOrderItems. The
        // previous orderItems are passed in, or an empty list while no UiData exists yet.
        model.uiDataState.update {
            OrderViewModel.UiData(
                checkoutSum = processState.checkoutSum,
                loyaltyState = processState.checkoutLoyalty,
                orderItems = model.prepareOrderItems(
                    currentOrderItems = it?.orderItems ?: emptyList(),
                    paymentItem = selectedPaymentItem,
                    checkoutSum = processState.checkoutSum,
                    books = model.oldPurchaseProcessBooks.await(),
                    loyaltyState = processState.checkoutLoyalty,
                    loyaltyBurningGoal = null,
                    reportMatchingErrorState = ReportMatchingErrorState.HIDDEN
                ),
                currentPaymentItem = selectedPaymentItem,
                failure = processState.failure,
            )
        }
    }
}
