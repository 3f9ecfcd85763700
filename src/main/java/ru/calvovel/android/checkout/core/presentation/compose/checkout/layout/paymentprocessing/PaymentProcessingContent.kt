package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.paymentprocessing

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.strings.R

/**
 * The bottom action of the default processing state: close (the state's exit; the confirmation
 * dialog, if any, is driven by the state's close handling).
 */
@Composable
internal fun PaymentProcessingContent(
    state: PurchaseCheckoutUiState.PaymentProcessing.Default,
) {
    LitresButton(
        modifier = Modifier.widthIn(max = 200.dp),
        type = ButtonType.Secondary,
        size = ButtonSize.M,
        text = stringResource(id = R.string.close_action_desc),
        onClick = state.onCloseClick,
    )
}

/**
 * The bottom action of the Megafon processing state: leave for My Books while the payment goes on.
 */
@Composable
internal fun PaymentProcessingMegafonContent(
    state: PurchaseCheckoutUiState.PaymentProcessing.Megafon,
) {
    LitresButton(
        modifier = Modifier.widthIn(max = 200.dp),
        type = ButtonType.Secondary,
        size = ButtonSize.M,
        text = stringResource(id = R.string.payment_processing_megafon_go_to_mybooks),
        onClick = state.onGoToMyBooksClick,
    )
}
