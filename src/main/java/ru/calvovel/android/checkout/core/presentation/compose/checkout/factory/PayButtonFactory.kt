/*
 * Chooses the pay button for checkout. For a product, a fully balance-paid order gets a balance
 * button; otherwise it gets an amount button with an optional agreement text. A top-up gets a
 * top-up button carrying the entered sum.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.factory

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.toUiModel
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.isFullyPaidFromBalance
import ru.calvovel.android.strings.R

class PayButtonFactory {

    fun create(
        purchaseItem: PurchaseItemDomain,
        purchaseOrder: PurchaseOrderDomain,
        paymentMethod: PaymentMethodDomain?,
        purchaseOrderWithBonuses: PurchaseOrderDomain?,
        checkoutLoyalty: CheckoutLoyalty,
        putMoneyIntoAccountAmount: Float?,
        onClick: () -> Unit,
    ): PayButtonUiModel = when (purchaseItem) {
        is PurchaseItemDomain.Product -> {
            // Balance payment needs no amount or agreement, so only the click handler is passed.
            if (purchaseOrder.isFullyPaidFromBalance()) {
                PayButtonUiModel.PayByBalance(onClick = onClick)
            } else {
                // The bonus-priced order is used only when spending bonuses is on and that
                // calculation exists; otherwise the base order is used. SummarySectionFactory
                // applies the same rule, so the button amount matches the summary total.
                val order =
                    if (checkoutLoyalty.isSpendBonuses && purchaseOrderWithBonuses != null) purchaseOrderWithBonuses else purchaseOrder
                PayButtonUiModel.Pay(
                    amount = order.calculation.fundAllocation.paymentMoney.toUiModel(),
                    agreement = if (paymentMethod?.paymentSystem?.isPayPal() == true) {
                        // The agreement is set only when the selected method's payment system is
                        // PayPal; a null method or any other system gives null.
                        R.string.agreement_paypal
                    } else {
                        null
                    },
                    onClick = onClick,
                )
            }
        }

        is PurchaseItemDomain.TopUp -> PayButtonUiModel.TopUp(
            amount = putMoneyIntoAccountAmount?.let {
                // The entered amount is always labelled "RUB"; when no amount was entered, the
                // button gets a null amount.
                AmountUiModel.Money(it, "RUB")
            },
            onClick = onClick,
        )
    }
}
