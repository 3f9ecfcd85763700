/*
 * Builds the error screen for checkout completion as one centered column: an error icon, a generic
 * error title, then a detail block chosen by the subtype of the given Error state. A NoConnection
 * state shows only an explanatory line. A RequestFailure state adds a retry button that forwards
 * taps to callbacks.onRetryButtonClick. Nothing is held here, so the screen is rebuilt from the
 * state and callbacks on each recomposition.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.getContentGray4
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun CheckoutCompletionErrorStateLayout(state: CheckoutCompletionUiState.Error,
                                       callbacks: CheckoutCompletionCallbacks,) {
    // The column fills the available width, and its children are centered horizontally inside the
    // 44dp side padding, so text and button stay centered whatever the screen width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 44.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon's content description reuses the same error string as the title below it.
        Icon(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = stringResource(ru.calvovel.android.strings.R.string.error),
            tint = MaterialTheme.colorScheme.getContentGray4(),
        )

        LitresSpacer(10.dp)

        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.error),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(10.dp)

        // Picks the detail block by the Error subtype. Both branches are ColumnScope extensions,
        // so their items stack under the title inside this Column.
        when(state) {
            CheckoutCompletionUiState.Error.NoConnection -> NoConnectionLayout()
            CheckoutCompletionUiState.Error.RequestFailure -> RequestFailureLayout(onRetryClick = callbacks.onRetryButtonClick)
        }
    }
}

/**
 * Adds one secondary-colored line. It can only be called inside a Column because it extends
 * ColumnScope.
 */
@Composable
fun ColumnScope.NoConnectionLayout() {
    Text(
        text = stringResource(id = ru.calvovel.android.strings.R.string.internet_not_available),
        color = MaterialTheme.colorScheme.getContentSecondary(),
        style = LitresTextStyles.bodyL
    )
}

/**
 * Shows the message, a 16dp gap and a small 142dp secondary button. onRetryClick is passed to the
 * button unchanged.
 */
@Composable
fun ColumnScope.RequestFailureLayout(onRetryClick: () -> Unit) {
    Text(
        text = stringResource(id = ru.calvovel.android.strings.R.string.book_list_error_unknown),
        color = MaterialTheme.colorScheme.getContentSecondary(),
        style = LitresTextStyles.bodyL
    )

    LitresSpacer(16.dp)

    LitresButton(
        modifier = Modifier.width(142.dp),
        buttonType = ButtonType.Secondary,
        size = ButtonSize.S,
        text = stringResource(id = ru.calvovel.android.strings.R.string.reload),
        onButtonClick = onRetryClick
    )
}
