/*
 * Applies a web-view payment outcome to the view model as a suspend function taking a coroutine
 * scope. A Right result reports success through the state handler. A Left result carries a cancel
 * reason, and the current Process state decides the outcome: a pay-by-click failure in the UI
 * state, or a Cancelled message.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentWebViewCancelReason
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentWebViewMsg
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

class UrlPaymentViewModelSendResultClosure(
    private val result: Either<UrlPaymentWebViewCancelReason, Unit>,
    private val viewModel: UrlPaymentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val res = result) {
            is Either.Right -> viewModel.stateHandler.handle(UrlPaymentWebViewMsg.Success)
            is Either.Left -> {
                val paymentResult = res.value
                // Suspends until the first Process state arrives, then stops collecting. If the
                // flow ends without one, first() throws NoSuchElementException.
                val process = viewModel.getProcessStates().first()
                val sum = process.checkoutSum
                // Pay-by-click product purchases are reported through the UI state instead of the state handler
                if (process.paymentSystem == UrlPaymentSystem.MegafonPayByClick && sum is CheckoutSum.Product) {
                    viewModel.mutableUiState.value =
                        UrlPaymentViewModel.UrlPaymentUIState.Failure.PayByClick(
                            sum,
                            paymentResult == UrlPaymentWebViewCancelReason.NotEnoughtMoney
                        )
                } else {
                    viewModel.stateHandler.handle(
                        UrlPaymentWebViewMsg.Cancelled(paymentResult)
                    )
                }
            }
        }
    }
}
