/*
 * Shows a waiting screen while a payment is processed: a top bar with a close button, a thin
 * divider, and then a centred column with a title, a spinner, a subtitle, a description and a
 * button. The only input that changes what is drawn is isTopUp, which picks the description
 * string. PaymentProcessingLayout passes its callbacks object to PaymentProcessingTopBar. The
 * close icon calls onCloseClick and the button calls onGoToMyBooksClick. No state is held here, so
 * recomposing with a different isTopUp only swaps the description text.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.R
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.components.litresTopAppBarColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun PaymentProcessingLayout(
    isTopUp: Boolean,
    callbacks: PaymentProcessingCallbacks,
) {
    // Only the width is filled here. The height comes from the parent, and the inner column below
    // takes the space left under the bar and divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PaymentProcessingTopBar(callbacks)
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.contentGray5,
        )
        // fillMaxSize stretches this column over the remaining height when the parent bounds it,
        // so Arrangement.Center centres the content vertically in that area rather than just below
        // the divider.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.payment_processing_screen_title),
                style = LitresTextStyles.title3,
            )
            LitresSpacer(48.dp)
            LitresSpinner(size = SpinnerSize.M)
            LitresSpacer(24.dp)
            Text(
                text = stringResource(id = R.string.payment_processing_screen_subtitle),
                textAlign = TextAlign.Center,
            )
            LitresSpacer(24.dp)
            // When isTopUp is true, this shows payment_processing_description_topup. When it is
            // false, it shows payment_processing_description_ppd. No other text on the screen
            // depends on the flag.
            Text(
                text = if (isTopUp) {
                    stringResource(id = R.string.payment_processing_description_topup)
                } else {
                    stringResource(id = R.string.payment_processing_description_ppd)
                },
                textAlign = TextAlign.Center,
            )
            LitresSpacer(24.dp)
            // widthIn(max = 200.dp) caps the button width but sets no minimum. The click goes
            // straight to callbacks.onGoToMyBooksClick with no local handling.
            LitresButton(
                modifier = Modifier.widthIn(max = 200.dp),
                type = ButtonType.Secondary,
                size = ButtonSize.M,
                text = stringResource(id = R.string.payment_processing_go_to_mybooks),
                onClick = callbacks.onGoToMyBooksClick,
            )
        }
    }
}

@Composable
fun PaymentProcessingTopBar(callbacks: PaymentProcessingCallbacks) {
    // windowInsets is set to statusBars alone, so the bar pads only for the status bar. The
    // background colour is also used for the surrounding screen, so the bar blends into the page.
    TopAppBar(
        title = {
            Text(text = stringResource(id = R.string.payment_screen_title))
        },
        navigationIcon = {
            IconButton(onClick = callbacks.onCloseClick) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.litresTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.contentGray5,
        ),
    )
}
