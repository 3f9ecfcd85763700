/*
 * Picks the view for the current phone payment state. For the error state it draws the wrapped
 * error value's View rather than the state itself, and a state that matches no branch draws
 * nothing.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state

import androidx.compose.runtime.Composable
import ru.calvovel.android.checkout.core.presentation.compose.common.view.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState

@Composable
fun PurchasePhonePaymentUiState.View() {
    when(this) {
        is PurchasePhonePaymentUiState.Error -> error.View()
        is PurchasePhonePaymentUiState.InputOtp -> View()
        is PurchasePhonePaymentUiState.InputPhoneNumber -> View()
        is PurchasePhonePaymentUiState.Loading -> View()
    }
}
