package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState

/**
 * While the store purchase runs (Initialize: its sheet is being opened; Checking: the purchase is
 * being verified) the checkout shows only a progress indicator.
 */
@Composable
fun InAppPaymentLayout(state: PurchaseCheckoutUiState.InAppPayment) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
