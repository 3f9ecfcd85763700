/*
 * Assembles the whole checkout screen content from one order snapshot and the user's choices. It
 * delegates to four injected factories: arts, payment methods, summary and pay button. The section
 * list is filtered by item type and by whether the balance covers the order. Every factory
 * receives the same order, bonus order and loyalty state, so the section amounts and the button
 * amount follow the same isSpendBonuses decision.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.factory

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.isFullyPaidFromBalance

/**
 * Each factory is stateless and only maps its inputs, so the same instances can be reused for
 * every rebuild.
 */
class PurchaseCheckoutContentFactory(
    val artsSectionFactory: ArtsSectionFactory,
    val paymentMethodsSectionFactory: PaymentMethodsSectionFactory,
    val summarySectionFactory: SummarySectionFactory,
    val payButtonFactory: PayButtonFactory,
) {

    fun create(
        purchaseItem: PurchaseItemDomain,
        purchaseOrder: PurchaseOrderDomain,
        bookCoverUrlGenerator: BookCoverUrlGenerator,
        purchaseOrderWithBonuses: PurchaseOrderDomain?,
        paymentMethods: List<PaymentMethodDomain>,
        selectedPaymentMethod: PaymentMethodDomain?,
        checkoutLoyalty: CheckoutLoyalty,
        putMoneyIntoAccountAmount: Float?,
        userBonusAmount: Int,
        onPayClick: () -> Unit,
        onArtsStateChanged: (SectionUiModel.ArtsUiState) -> Unit,
        onBalanceToggled: (BalanceUiModel, Boolean) -> Unit,
        onBalanceRefreshed: (BalanceUiModel) -> Unit,
        onPaymentMethodSelected: (PaymentMethodUiModel) -> Unit,
    ): PurchaseCheckoutUiState.Content {
        // listOfNotNull drops the skipped sections and keeps a fixed order: arts, then payment
        // methods, then summary.
        val sections = listOfNotNull(
            if (purchaseItem is PurchaseItemDomain.Product) {
                artsSectionFactory.create(
                    purchaseItem,
                    purchaseOrder,
                    bookCoverUrlGenerator,
                    onChangeState = onArtsStateChanged,
                )
            } else {
                null
            },
            if (!purchaseOrder.isFullyPaidFromBalance()) {
                paymentMethodsSectionFactory.create(
                    userBonusAmount,
                    checkoutLoyalty,
                    selectedPaymentMethod,
                    paymentMethods,
                    onBalanceToggled,
                    onBalanceRefreshed,
                    onPaymentMethodSelected,
                )
            } else {
                null
            },
            summarySectionFactory.create(purchaseOrder, purchaseOrderWithBonuses, checkoutLoyalty),
        )
        return PurchaseCheckoutUiState.Content(
            sections = sections,
            payButton = payButtonFactory.create(
                purchaseItem = purchaseItem,
                purchaseOrder = purchaseOrder,
                paymentMethod = selectedPaymentMethod,
                purchaseOrderWithBonuses = purchaseOrderWithBonuses,
                checkoutLoyalty = checkoutLoyalty,
                putMoneyIntoAccountAmount = putMoneyIntoAccountAmount,
                onClick = onPayClick,
            ),
        )
    }
}
