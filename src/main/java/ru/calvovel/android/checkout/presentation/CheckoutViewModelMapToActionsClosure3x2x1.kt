package ru.calvovel.android.checkout.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg

// Tells the purchase process that the payment screen has been opened.
class CheckoutViewModelMapToActionsClosure3x2x1(
    private val model: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused; the call only reports PaymentScreenOpened to the purchase
     * process handler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.run {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.PaymentScreenOpened
            )
        }
    }
}
