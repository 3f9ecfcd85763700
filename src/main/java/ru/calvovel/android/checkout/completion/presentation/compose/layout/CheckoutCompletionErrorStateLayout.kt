/*
 * Renders the checkout completion error screen as a centered column: an error icon and title, then
 * a message picked by the kind of error in the UI state. No connection shows only a text, while a
 * request failure also shows a reload button wired to the retry callback. The private helpers are
 * ColumnScope extensions, so they can only be called inside the outer Column and take its
 * horizontal centering.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.layout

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
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun CheckoutCompletionErrorStateLayout(
    state: CheckoutCompletionUiState.Error,
    callbacks: CheckoutCompletionCallbacks,
) {
    // Width fills the parent and the 44dp side padding narrows the space the texts wrap in; Top
    // arrangement keeps content at the top instead of spreading it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 44.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon's accessibility description uses the same string as the title below it.
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = stringResource(R.string.error),
            tint = MaterialTheme.colorScheme.contentGray4
        )
        LitresSpacer(10.dp)
        Text(
            text = stringResource(R.string.error),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(10.dp)
        // Each branch matches one Error object by equality, so an Error case without a branch here
        // shows no message under the title.
        when (state) {
            CheckoutCompletionUiState.Error.NoConnection -> NoConnectionLayout()
            // Only the retry lambda is passed down, so the helper does not depend on the rest of
            // the callbacks.
            CheckoutCompletionUiState.Error.RequestFailure -> RequestFailureLayout(callbacks.onRetryButtonClick)
        }
    }
}

@Composable
private fun ColumnScope.NoConnectionLayout() {
    Text(
        text = stringResource(R.string.internet_not_available),
        color = MaterialTheme.colorScheme.contentSecondary,
        style = LitresTextStyles.bodyL
    )
}

@Composable
private fun ColumnScope.RequestFailureLayout(
    onRetryButtonClick: () -> Unit,
) {
    Text(
        text = stringResource(R.string.book_list_error_unknown),
        color = MaterialTheme.colorScheme.contentSecondary,
        style = LitresTextStyles.bodyL
    )
    LitresSpacer(16.dp)
    // A fixed 142dp width instead of fillMaxWidth lets the column's CenterHorizontally alignment
    // center the button.
    LitresButton(
        modifier = Modifier.width(142.dp),
        type = ButtonType.Secondary,
        size = ButtonSize.S,
        text = stringResource(R.string.reload),
        onClick = onRetryButtonClick,
    )
}
