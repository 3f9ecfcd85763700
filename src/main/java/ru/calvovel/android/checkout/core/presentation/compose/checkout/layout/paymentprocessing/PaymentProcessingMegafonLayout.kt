/*
 * Shows the waiting screen for a Megafon payment, with the same centered column as the default
 * layout plus a delayed hint and a description chosen by the payment type. A remembered flag
 * starts false and a timer started on first composition sets it after 20 seconds, which recomposes
 * the column with the extra subtitle. The state picks the description text and is passed to
 * PaymentProcessingMegafonContent, which runs with short buttons.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.paymentprocessing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun PaymentProcessingMegafonLayout(
    state: PurchaseCheckoutUiState.PaymentProcessing.Megafon,
) {
    // remember keeps the flag across recompositions, but it returns to false if this composable
    // leaves composition and comes back, which also restarts the timer.
    val isWaitingAlertShown = remember { mutableStateOf(false) }
    // Show the waiting hint once the payment takes longer than 20 seconds
    LaunchedEffect(Unit) {
        // With the constant Unit key the effect runs once per entry into composition. If the
        // screen leaves before 20 seconds, the coroutine is cancelled and the flag is never set.
        delay(20_000L)
        isWaitingAlertShown.value = true
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.payment_processing_megafon_screen_title),
            style = LitresTextStyles.title3,
        )

        LitresSpacer(size = 48.dp)

        LitresSpinner(size = SpinnerSize.M)

        // Reading value here subscribes this composable to the flag, so setting it to true inserts
        // the spacer and subtitle and pushes the rest down. Before that, the spinner is followed
        // directly by the spacer below.
        if (isWaitingAlertShown.value) {
            LitresSpacer(size = 24.dp)

            Text(
                text = stringResource(id = R.string.payment_processing_megafon_screen_subtitle),
                textAlign = TextAlign.Center
            )
        }

        LitresSpacer(size = 24.dp)

        Text(
            text = when (state.isTopUp) {
                true -> stringResource(id = R.string.payment_processing_megafon_description_topup)
                false -> stringResource(id = R.string.payment_processing_megafon_description_ppd)
            },
            textAlign = TextAlign.Center
        )

        LitresSpacer(size = 24.dp)

        // Only the content inside this block sees LocalButtonShortState as true.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            PaymentProcessingMegafonContent(state)
        }
    }
}
