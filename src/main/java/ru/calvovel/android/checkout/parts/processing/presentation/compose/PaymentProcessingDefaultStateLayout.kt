/*
 * Lays out the default processing state in a column: the title, a medium spinner and a centered
 * subtitle, separated by 48 and 24 dp gaps, then the my-books and close buttons wired to the given
 * callbacks.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun ColumnScope.PaymentProcessingDefaultStateLayout(
    callbacks: PaymentProcessingCallbacks,
) {
    Text(
        text = stringResource(id = R.string.payment_processing_default_screen_title),
        style = LitresTextStyles.title3,
    )
    LitresSpacer(48.dp)
    LitresSpinner(size = SpinnerSize.M)
    LitresSpacer(24.dp)
    Text(
        text = stringResource(R.string.payment_processing_default_screen_subtitle),
        textAlign = TextAlign.Center,
    )
    LitresSpacer(24.dp)
    // Provides true for localButtonShortState only to the buttons inside this block, so the rest
    // of the column keeps the surrounding value.
    CompositionLocalProvider(localButtonShortState provides true) {
        // The callback fields are passed under the buttons' own parameter names, so the
        // go-to-my-books handler becomes onMyBooksClick.
        PaymentProcessingButtons(
            onMyBooksClick = callbacks.onGoToMyBooksClick,
            onCloseClick = callbacks.onCloseClick
        )
    }
}
