/*
 * Draws the waiting state of the payment processing screen: a title, a medium spinner, a centered
 * subtitle and a full-width button that forwards to the go-to-books callback. Because it is an
 * extension on ColumnScope, it emits its children straight into the caller's Column. It relies on
 * that Column for vertical stacking and horizontal alignment, and the fixed spacers set the gaps
 * between items.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.R
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun ColumnScope.PaymentProcessingDefaultStateLayout(
    callbacks: PaymentProcessingCallbacks
) {
    Text(
        text = stringResource(id = R.string.payment_processing_default_screen_title),
        style = LitresTextStyles.title3,
    )
    LitresSpacer(height = 48.dp)
    LitresSpinner(size = SpinnerSize.M)
    LitresSpacer(height = 24.dp)
    Text(
        text = stringResource(id = R.string.payment_processing_default_screen_subtitle),
        textAlign = TextAlign.Center
    )
    LitresSpacer(height = 24.dp)
    // The short button state is provided only around this button, so the rest of the caller's tree
    // keeps its own value.
    CompositionLocalProvider(
        LocalButtonShortState provides true,
        content = {
            LitresButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.payment_processing_go_to_my_books),
                onClick = callbacks.onGoToMyBooksClick
            )
        }
    )
}
