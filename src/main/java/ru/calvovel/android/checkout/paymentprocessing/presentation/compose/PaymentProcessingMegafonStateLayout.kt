/*
 * Shows the Megafon waiting screen inside the caller's Column. It stacks a title, a spinner, a
 * hint that appears later, and a description picked from state.isTopUp. The hint is controlled by
 * a flag remembered for this composition, which a LaunchedEffect sets after 20 seconds. If the
 * layout leaves composition, the effect is cancelled and the flag is lost, so coming back starts
 * the count again. Because the function extends ColumnScope, it can only be called from a Column's
 * content, as the root layout does.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel.PaymentProcessingUiState
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The content of megafon state of the payment processing
 */
@Composable
fun ColumnScope.PaymentProcessingMegafonStateLayout(
    state: PaymentProcessingUiState.Megafon,
    callbacks: PaymentProcessingCallbacks,
) {
    // Remembered so recompositions keep the flag, and it starts false so the hint stays hidden at
    // first.
    var isWaitingAlertShown by remember { mutableStateOf(false) }
    // Show the waiting hint after 20 seconds
    LaunchedEffect(Unit) {
        // If the layout leaves composition before the delay ends, the coroutine is cancelled and
        // the flag is never set.
        delay(20_000)
        isWaitingAlertShown = true
    }

    Text(
        text = stringResource(R.string.payment_processing_megafon_screen_title),
        style = LitresTextStyles.title3,
    )
    
    LitresSpacer(size = 48.dp)
    
    LitresSpinner(size = SpinnerSize.M)

    // Setting the flag to true triggers recomposition, which inserts the spacer and subtitle
    // between the spinner and the description.
    if (isWaitingAlertShown) {
        LitresSpacer(size = 24.dp)
        Text(
            text = stringResource(R.string.payment_processing_megafon_screen_subtitle),
            textAlign = TextAlign.Center,
        )
    }

    LitresSpacer(size = 24.dp)
    
    // True selects the top-up text and false selects the other description.
    val description = if (state.isTopUp) {
        stringResource(R.string.payment_processing_megafon_description_topup)
    } else {
        stringResource(R.string.payment_processing_megafon_description_ppd)
    }
    
    Text(
        text = description,
        textAlign = TextAlign.Center,
    )
    
    LitresSpacer(size = 24.dp)

    CompositionLocalProvider(LocalButtonShortState provides true) {
    }
}
