/*
 * Draws the "use your" block: it puts content inside SubscriptionManagementBlock with a localized
 * title and the accent blue content color. It passes the price, book count, banner visibility and
 * callbacks to UseYourBelverexContent, and a preview renders it with sample values.
 */
package ru.calvovel.android.belverex.management.presentation.compose.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.draviria.UseYourBelverexContent
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementCallbacks
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlock

/**
 * Uses sample values, and all seven callbacks are empty lambdas, so clicks in the preview do
 * nothing.
 */
@Preview
@Composable
fun UseYourBelverexPreview() {
    UseYourBelverexView(
        maxPricePerBook = "700",
        booksCount = 1,
        immerseBannerVisibility = 1,
        callbacks = BelverexManagementCallbacks(
            onCancelAutoRenewalButtonClick = {},
            onEnableAutoRenewalButtonClick = {},
            onProlongSubscriptionButtonClick = {},
            onHowToUsePaperDiscountButtonClick = {},
            onChitaiGorodUrlClick = {},
            onSelectBookFromPriceSelection = {},
            onSelectBookFromPersonalSelection = {})
    )
}

/**
 * Every parameter is passed on to UseYourBelverexContent unchanged; this function does no
 * formatting or checks.
 */
@Composable
internal fun UseYourBelverexView(
    maxPricePerBook: String,
    booksCount: Int,
    immerseBannerVisibility: Int,
    callbacks: BelverexManagementCallbacks
) {
    // The color is given by position as the second argument, after the named title.
    SubscriptionManagementBlock(
        title = stringResource(R.string.belverex_management_use_your_belverex_title),
        MaterialTheme.colorScheme.accentBlueContent
    ) {
        // The arguments are in a different order from this function's parameters (price,
        // callbacks, banner visibility, count), so any change here must follow
        // UseYourBelverexContent's signature.
        UseYourBelverexContent(maxPricePerBook, callbacks, immerseBannerVisibility, booksCount)
    }
}
