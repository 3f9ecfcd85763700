/*
 * Turns each order details fill state into new UI data on the view model by picking the payment
 * item to show, computing the checkout sum and rebuilding the order item list. All of this runs
 * inside an update of the UI data state.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

class OrderDetailsCollector(private val viewModel: OrderViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast relies on the upstream filter, which lets only order details fill states
        // through.
        val state = value as PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill

        val paymentItems = viewModel.availablePaymentItemsFlow.first()
        // Uses the method item matching the chosen payment method. If no method is chosen or none
        // matches, it uses the list's selected item.
        val userChosenPaymentItem = state.paymentMethod?.let { chosenPaymentMethod ->
            paymentItems.items
                .filterIsInstance<PaymentItem.Method>()
                .firstOrNull { method -> method.paymentMethod == chosenPaymentMethod }
                ?: paymentItems.selectedPaymentItem
        } ?: paymentItems.selectedPaymentItem
        val uiData = viewModel.uiDataState
        // The update lambda may run again if another writer changes the value at the same time.
        uiData.update { data ->
            val sum = CheckoutSum.from(
                state.purchaseItem,
                state.purchaseOrder,
                state.userPaymentInfo,
                state.checkoutLoyalty,
                state.putMoneyIntoAccountAmount,
            )
            // When CheckoutSum.from returns null, the UI data becomes null.
            sum?.let {
                OrderViewModel.UiData(
                    checkoutSum = sum,
                    checkoutLoyalty = state.checkoutLoyalty,
                    orderItems = OrderViewModel.prepareOrderItems(
                        viewModel,
                        oldList = data?.orderItems ?: emptyList(),
                        paymentMethod = userChosenPaymentItem,
                        newList = viewModel.newPurchaseProcessBooks.await(),
                        checkoutSum = sum,
                        checkoutLoyalty = state.checkoutLoyalty,
                        purchaseOrder = state.purchaseOrder,
                        reportMatchingErrorState = state.reportMatchingErrorState,
                    ),
                    paymentMethod = userChosenPaymentItem,
                )
            }
        }
    }
}
