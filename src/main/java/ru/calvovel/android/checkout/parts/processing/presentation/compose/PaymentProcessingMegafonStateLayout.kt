/*
 * Draws the Megafon variant of the payment-processing screen as children of the caller's Column: a
 * title, a spinner, an optional waiting hint, a description that depends on the state, and the
 * shared buttons. The hint is driven by local remembered state that a one-shot timer flips, so it
 * resets whenever this layout leaves composition and comes back.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose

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
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiState
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun ColumnScope.PaymentProcessingMegafonStateLayout(
    state: PaymentProcessingUiState.Megafon,
    callbacks: PaymentProcessingCallbacks
) {
    // The flag is kept with remember rather than in the state object, so it survives recomposition
    // but starts again at false on a fresh composition.
    var isWaitingAlertShown by remember { mutableStateOf(false) }

    // Show the waiting hint once processing has taken 20 seconds
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once per entry into composition, and its coroutine is
        // cancelled if the layout leaves first. A shorter stay therefore never shows the hint.
        delay(20_000L)
        isWaitingAlertShown = true
    }

    Text(
        text = stringResource(R.string.payment_processing_megafon_screen_title),
        style = LitresTextStyles.title3
    )
    LitresSpacer(48.dp)
    LitresSpinner(size = SpinnerSize.M)
    if (isWaitingAlertShown) {
        LitresSpacer(24.dp)
        Text(
            text = stringResource(R.string.payment_processing_megafon_screen_subtitle),
            textAlign = TextAlign.Center
        )
    }
    // The same 24 dp gap is placed both above and below the description.
    24.dp.let {
        LitresSpacer(it)
        // When isTopUp is true, the top-up text is shown; when it is false, the other description
        // is used.
        val description = if (state.isTopUp) {
            stringResource(R.string.payment_processing_megafon_description_topup)
        } else {
            stringResource(R.string.payment_processing_megafon_description_ppd)
        }
        Text(description, textAlign = TextAlign.Center)
        LitresSpacer(it)
    }
    // The true value applies only to the buttons composed inside this block.
    CompositionLocalProvider(
        LocalButtonShortState provides true
    ) {
        PaymentProcessingButtons(callbacks)
    }
}
