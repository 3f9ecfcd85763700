/*
 * Renders the screen shown after a purchase: a spinner while the state is Initial, or a
 * congratulation page once it holds Data. PurchaseCongratulationLayout builds one modifier for
 * size, background and system-bar insets. It hands that modifier to whichever branch the state
 * selects, so both branches share the same frame. The content page stacks a scrollable column of
 * image, info block and advantages under a close button and above a bottom-pinned confirm button,
 * and routes clicks to the PurchaseCongratulationCallbacks it receives. The title and renewal text
 * come from the state's type, date and price, and the previews cover the loading, BELVEREX and
 * SUBSCRIPTION cases on a phone.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices.PIXEL_3_XL
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountBlock
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationState
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationType

/**
 * Picks the frame from the device class and the body from the state; callbacks pass through
 * unchanged to the Data branch, and the Initial branch never uses them.
 */
@Composable
fun PurchaseCongratulationLayout(
    callbacks: PurchaseCongratulationCallbacks,
    state: PurchaseCongratulationState
) {
    val isTablet = LocalContext.current.isTablet()
    // Tablets draw the background as a card with 20dp rounded corners; on phones it is a plain
    // rectangle.
    val shape = when (isTablet) {
        true -> RoundedCornerShape(20.dp)
        false -> RectangleShape
    }

    // sizeIn comes before fillMaxSize, so on a tablet fillMaxSize fills only up to 420 by 800dp
    // rather than the whole window. The background is applied before the inset padding, so it also
    // covers the area under the system bars while the content is pushed inside them.
    val modifier = (if (isTablet) {
        Modifier.sizeIn(
            maxWidth = 420.dp,
            maxHeight = 800.dp
        )
    } else Modifier)
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background, shape = shape)
        .windowInsetsPadding(WindowInsets.systemBars)

    // Both branches get the same modifier, so the spinner and the content occupy the same frame
    // and the swap does not change size.
    when (state) {
        is PurchaseCongratulationState.Initial ->
            PurchaseCongratulationLoading(modifier = modifier)

        is PurchaseCongratulationState.Data ->
            SubscriptionCongratulationContent(
                modifier = modifier,
                data = state,
                callbacks = callbacks
            )
    }
}

/**
 * Centres a medium spinner inside the caller's frame; the modifier is required so the loading view
 * matches the content's size.
 */
@Composable
fun PurchaseCongratulationLoading(
    modifier: Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LitresSpinner(size = SpinnerSize.M)
    }
}

/**
 * Lays out three children in one Box: close button, scrolling column and confirm button. Later
 * children draw over earlier ones unless zIndex says otherwise, and the root tag lets UI tests
 * find the page.
 */
@Composable
fun SubscriptionCongratulationContent(
    modifier: Modifier,
    data: PurchaseCongratulationState.Data,
    callbacks: PurchaseCongratulationCallbacks
) {
    Box(
        modifier = modifier.testTag("SUBSCRIPTION_CONGRATULATIONS_ROOT_TAG"),
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 1 keeps the close button above the column, which is declared after it and would
        // otherwise draw over it.
        IconButton(
            onClick = callbacks.onCloseClick,
            content = {
                Icon(
                    painter = painterResource(id = ru.calvovel.android.strings.R.drawable.ic_cross),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.contentPrimary
                )
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .zIndex(1f)
        )

        // The column scrolls on its own, so long text on a short screen stays reachable while the
        // close and confirm buttons stay in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LitresSpacer(size = 40.dp)

            Image(
                painter = painterResource(id = ru.calvovel.android.commons.R.drawable.ic_congratulations),
                contentDescription = null
            )

            // Only type, date and price are passed on; the block itself decides whether the
            // renewal line appears.
            SubscriptionInfoBlock(
                type = data.type,
                nextPaymentDate = data.nextPaymentDate,
                nextPaymentPrice = data.nextPaymentPrice
            )

            // Passes this ColumnScope so AdvantagesBlock can call the scope-bound spacer and emit
            // its items into this column.
            AdvantagesBlock(
                scope = this,
                callbacks = callbacks,
                type = data.type
            )

            // Bottom space so the last block can scroll clear of the confirm button, which
            // overlaps the column's lower edge.
            LitresSpacer(size = 80.dp)
        }

        // Declared last, so it draws above the scrolled content; pinned to the bottom with 16dp
        // side and bottom padding.
        LitresButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .testTag("SUBSCRIPTION_CONGRATULATIONS_APPROVE_BUTTON"),
            text = stringResource(id = R.string.great),
            onClick = callbacks.onSuccessClick
        )
    }
}

/**
 * Shows the title for the purchase type and, only when both renewal values are known, a line with
 * the next payment date and price.
 */
@Composable
fun SubscriptionInfoBlock(
    type: PurchaseCongratulationType,
    nextPaymentDate: String?,
    nextPaymentPrice: Float?
) {
    // Stays empty unless both values are non-null. For the SUBSCRIPTION preview, the subscription
    // message is formatted with the preview's date string and 499f passed through toMoneyFormat,
    // and then the suffix is appended.
    val text = buildString {
        if (nextPaymentDate != null && nextPaymentPrice != null) {
            val message = when (type) {
                PurchaseCongratulationType.SUBSCRIPTION -> {
                    R.string.subscription_will_be_prolonged
                }

                PurchaseCongratulationType.BELVEREX -> {
                    R.string.belverex_will_be_prolonged
                }
            }

            // The date string is used as given; only the price goes through toMoneyFormat.
            append(
                stringResource(
                    id = message,
                    nextPaymentDate,
                    nextPaymentPrice.toMoneyFormat()
                )
            )
            // A fixed two-character suffix appended after the formatted message, outside the
            // string resource, so whichever message id was chosen gets it.
            append("\u00A0\u20BD")
        }
    }

    val hasPayment = nextPaymentDate != null && nextPaymentPrice != null
    // The title id depends only on the type, so the title shows even without renewal data.
    val title = when (type) {
        PurchaseCongratulationType.SUBSCRIPTION -> {
            R.string.congratulations_subscription_connected
        }

        PurchaseCongratulationType.BELVEREX -> {
            R.string.congratulations_belverex_activated
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tagged so tests can locate and read the title.
        Text(
            text = stringResource(id = title),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title2,
            modifier = Modifier.testTag("SUBSCRIPTION_CONGRATULATIONS_INFO_BLOCK_TITLE")
        )

        LitresSpacer(size = 16.dp)

        // Mirrors the null check used to build the text, so an empty renewal line is never laid
        // out; with a date but no price, as in the belverex preview, only the title shows.
        if (hasPayment) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyM
            )
        }
    }
}

/**
 * Takes the caller's ColumnScope instead of being an extension on it. Its Text and blocks are
 * emitted straight into the calling Column, so it must be called from inside one to stack
 * vertically.
 */
@Composable
fun AdvantagesBlock(
    scope: ColumnScope,
    callbacks: PurchaseCongratulationCallbacks,
    type: PurchaseCongratulationType
) {
    scope.LitresSpacer(size = 16.dp)

    Text(
        text = stringResource(id = R.string.purchase_congratulation_your_privileges),
        color = MaterialTheme.colorScheme.contentPrimary,
        fontWeight = FontWeight.Bold,
        style = LitresTextStyles.bodyM
    )

    scope.LitresSpacer(size = 16.dp)

    // Only SUBSCRIPTION adds the paper-books discount block, whose how-to-use button goes to
    // onHowToUseClick; its trailing spacer keeps the 16dp gap before the sale block.
    if (type == PurchaseCongratulationType.SUBSCRIPTION) {
        CongratulationBlockView(
            title = {
                Image(
                    painter = painterResource(id = ru.calvovel.android.subscription.R.drawable.knigolov_logo),
                    contentDescription = null
                )
            },
            content = { PaperBooksDiscountBlock(onHowToUseButtonClick = callbacks.onHowToUseClick) }
        )
        scope.LitresSpacer(size = 16.dp)
    }

    // The sale block: the logo with its discount badge over the sale title.
    CongratulationBlockView(
        title = CongratulationBlockRowContent,
        content = saleTitleContent
    )
}

// Preview
/**
 * Callbacks that do nothing, for the previews.
 */
private val previewCallbacks = PurchaseCongratulationCallbacks(
    onSuccessClick = {},
    onHowToUseClick = {},
    onCloseClick = {}
)

/**
 * Initial state, so only the centred spinner appears inside the phone frame.
 */
@Preview(device = PIXEL_3_XL, showBackground = true, showSystemUi = true)
@Composable
fun PurchaseCongratulationLoadingPhonePreview() = PreviewLitresTheme {
    PurchaseCongratulationLayout(
        callbacks = previewCallbacks,
        state = PurchaseCongratulationState.Initial
    )
}

/**
 * BELVEREX state, so AdvantagesBlock skips the paper-books block and leaves only the sale block.
 */
@Preview(device = PIXEL_3_XL, showBackground = true, showSystemUi = true)
@Composable
fun PurchaseCongratulationBelverexPhonePreview() = PreviewLitresTheme {
    PurchaseCongratulationLayout(
        callbacks = previewCallbacks,
        state = PurchaseCongratulationState.Data.Belverex(
            type = PurchaseCongratulationType.BELVEREX,
            nextPaymentDate = "27.02.2024",
            nextPaymentPrice = null
        )
    )
}

/**
 * Both renewal values are set, so the renewal line shows, along with both advantage blocks.
 */
@Preview(device = PIXEL_3_XL, showBackground = true, showSystemUi = true)
@Composable
fun PurchaseCongratulationSubscriptionPhonePreview() = PreviewLitresTheme {
    PurchaseCongratulationLayout(
        callbacks = previewCallbacks,
        state = PurchaseCongratulationState.Data.Subscription(
            type = PurchaseCongratulationType.SUBSCRIPTION,
            nextPaymentDate = "27.02.2024",
            nextPaymentPrice = 499f
        )
    )
}
