/*
 * Shows a full-screen waiting screen while a payment is processed. A centered column stacks a
 * title, a spinner, a subtitle and the state-specific content, separated by fixed spacers. The
 * state is passed unchanged to PaymentProcessingContent, which is the only part of the screen that
 * depends on it.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.paymentprocessing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun PaymentProcessingDefaultLayout(
    state: PurchaseCheckoutUiState.PaymentProcessing.Default,
) {
    // The column fills the screen inside 16dp padding and centers its children on both axes, so a
    // short stack sits in the middle of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.payment_processing_default_screen_title),
            style = LitresTextStyles.title3,
        )

        // The 48dp gap sets the title apart from the spinner, while the 24dp gaps below keep the
        // subtitle and the content closer together.
        LitresSpacer(size = 48.dp)

        LitresSpinner(size = SpinnerSize.M)

        LitresSpacer(size = 24.dp)

        Text(
            text = stringResource(id = R.string.payment_processing_default_screen_subtitle),
            textAlign = TextAlign.Center
        )

        LitresSpacer(size = 24.dp)

        // LocalButtonShortState is true only for composables inside this block, so the buttons
        // PaymentProcessingContent draws read it and the title and spinner above are unaffected.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            PaymentProcessingContent(state)
        }
    }
}
