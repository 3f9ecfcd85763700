/*
 * Shows the error state: a message centered on the screen with a retry button under it. Pressing
 * the button calls callbacks.onRetryButtonClick.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentCallbacks
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun WebViewPaymentErrorStateLayout(
    callbacks: WebViewPaymentCallbacks
) {
    // fillMaxSize together with the center arrangement and alignment puts the content in the
    // middle of the screen. The 64 dp side padding narrows the column, so a long message wraps.
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.book_list_error_cant_load_data),
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(height = 16.dp)

        // The callback is passed straight through as onClick, so each tap calls it once. The only
        // reaction to a tap is whatever the screen does in that callback.
        LitresButton(
            text = stringResource(R.string.book_list_error_retry_btn),
            type = ButtonType.Primary(false),
            onClick = callbacks.onRetryButtonClick,
            size = ButtonSize.S,
        )
    }
}
