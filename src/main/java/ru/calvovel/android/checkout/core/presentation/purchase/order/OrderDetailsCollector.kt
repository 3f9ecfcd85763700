/*
 * Turns each order-details-fill state into the order screen's UI data. It resolves the payment
 * item, keeps loyalty for the sum only when that method supports it, builds the checkout sum and
 * order items, and writes them into the view model's uiState. Each emission reads the first
 * current value of the available payment items and awaits the book list in the Deferred, so it
 * suspends until both are ready.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.model.purchaseOrder
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.purchase.isLoyaltyProgramSupport

class OrderDetailsCollector(
    private val model: OrderViewModel,
    private val deferred: Deferred<List<DetailedBookDomain>>
) : FlowCollector<PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill> {
    override suspend fun emit(value: PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill) {
        val availablePaymentItems = model.availablePaymentItemsFlow.first()
        // A method named in the state is looked up among the available Method items; if it is null
        // or has no match, the preselected item is used.
        val selectedPaymentMethod = value.paymentMethod?.let { paymentMethod ->
            availablePaymentItems.items
                .filterIsInstance<PaymentItem.Method>()
                .find { it.paymentMethod == paymentMethod }
        } ?: availablePaymentItems.selectedPaymentItem
        // The sum takes loyalty into account only if the chosen payment method supports it
        val checkoutLoyalty = if (selectedPaymentMethod.paymentMethod.isLoyaltyProgramSupport()) {
            value.checkoutLoyalty
        } else {
            null
        }
        // update can rerun this block when uiState changes meanwhile, so the sum and items are
        // then rebuilt from the newer uiData.
        model.uiState.update { uiData ->
            val checkoutSum = CheckoutSum.Factory.from(
                purchaseItem = value.purchaseItem,
                purchaseOrder = value.purchaseOrder,
                userPaymentInfo = value.userPaymentInfo,
                checkoutLoyalty = checkoutLoyalty,
                customTopUpSum = value.putMoneyIntoAccountAmount
            )

            // When the factory yields no sum, uiState becomes null.
            checkoutSum?.let {
                val orderItems = model.prepareOrderItems(
                    currentOrderItems = uiData?.orderItems.orEmpty(),
                    paymentItem = selectedPaymentMethod,
                    checkoutSum = checkoutSum,
                    books = deferred.await(),
                    checkoutLoyalty = value.checkoutLoyalty,
                    purchaseOrder = value.purchaseOrder,
                )

                OrderViewModel.UiData(
                    checkoutSum = checkoutSum,
                    checkoutLoyalty = value.checkoutLoyalty,
                    orderItems = orderItems,
                    currentPaymentItem = selectedPaymentMethod
                )
            }
        }
    }
}
