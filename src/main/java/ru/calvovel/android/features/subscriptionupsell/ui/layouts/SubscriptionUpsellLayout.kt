/*
 * Renders a subscription upsell screen in Compose, either as a size-capped rounded dialog card or
 * as a full-width page. SubscriptionUpsellLayout stacks UpsellContent under a close icon in a Box.
 * In dialog mode it also pins BottomUpsellControls over the bottom edge; those controls report
 * their measured height into the shared buttonsHeight state, which BottomSpacer reads so the
 * scrolling content ends with room beneath the overlay. In page mode TopUpsellControls and
 * BottomUpsellControls are laid out inline in the content column instead. Both control groups
 * build their price note from the caller's prolongPrice state, and every tap goes to
 * SubscriptionUpsellCallbacks.
 */
package ru.calvovel.android.features.subscriptionupsell.ui.layouts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentErrorNew
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.buttonTertiaryContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentOnAccentInverse
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.subscriptionupsell.R
import ru.calvovel.android.features.subscriptionupsell.ui.SubscriptionUpsellCallbacks
import ru.calvovel.android.subscription.common.ext.toMoneyFormat

/**
 * Entry point for both presentations, chosen by isDialog. The caller owns prolongPrice, so
 * updating that state recomposes only the price notes, not the whole screen.
 */
@Composable
internal fun SubscriptionUpsellLayout(
    isDialog: Boolean,
    hideDontShowAgain: Boolean,
    callbacks: SubscriptionUpsellCallbacks,
    isScrollEnabled: Boolean,
    prolongPrice: State<Float?>,
    modifier: Modifier = Modifier
) {
    // Written only by the dialog overlay's onSizeChanged and read by BottomSpacer. It starts at
    // 0.dp, so until the first layout pass BottomSpacer falls back to its 160.dp floor.
    val buttonsHeight = remember { mutableStateOf(0.dp) }
    // Captured during composition because the onSizeChanged lambda runs at layout time, where
    // LocalDensity cannot be read, and it needs the density to convert pixels to dp.
    val density = LocalDensity.current

    // The card is capped at 556 by 742 dp and fills whatever space is available up to that cap. In
    // the 1024dp-wide tablet preview, for example, the width resolves to 556dp.
    val backgroundModifier = if (isDialog) {
        modifier
            .sizeIn(maxWidth = 556.dp, maxHeight = 742.dp)
            .fillMaxSize()
            .background(
                MaterialTheme.colorScheme.backgroundAccentNew,
                RoundedCornerShape(16.dp)
            )
    } else {
        // Page mode gets no background or corner shape, and its height comes from the content
        // alone.
        modifier.fillMaxWidth()
    }
    Box(
        modifier = backgroundModifier,
        contentAlignment = Alignment.Center
    ) {
        UpsellContent(
            isDialog = isDialog,
            hideDontShowAgain = hideDontShowAgain,
            callbacks = callbacks,
            isScrollEnabled = isScrollEnabled,
            prolongPrice = prolongPrice,
            buttonsHeight = buttonsHeight,
        )
        // Declared after UpsellContent so it draws on top of it. Because it sits outside the
        // scrolling column, it stays fixed in the top-right corner while the content scrolls.
        ClickableIcon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close_description),
            tint = MaterialTheme.colorScheme.contentGray3,
            onClick = callbacks.onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
        )
        if (isDialog) {
            // Dialog mode only. Because it is drawn after UpsellContent and bottom-aligned, it
            // overlaps the end of the content, and its reported height sizes the room BottomSpacer
            // leaves.
            BottomUpsellControls(
                isDialog = true,
                hideDontShowAgain = hideDontShowAgain,
                callbacks = callbacks,
                prolongPrice = prolongPrice,
                modifier = Modifier.align(Alignment.BottomCenter),
                onSizeChanged = { size: IntSize ->
                    buttonsHeight.value = with(density) { size.height.toDp() }
                },
            )
        }
    }
}

/**
 * Shows the buy button, an optional "don't show again" button and the price note. Only in dialog
 * mode does it paint a gradient and report its size back to the caller.
 */
@Composable
private fun BottomUpsellControls(
    isDialog: Boolean,
    hideDontShowAgain: Boolean,
    callbacks: SubscriptionUpsellCallbacks,
    prolongPrice: State<Float?>,
    onSizeChanged: (IntSize) -> Unit,
    modifier: Modifier = Modifier
) {
    // The gradient runs from transparent at the top to opaque by 30% of the height, so content
    // scrolling underneath fades out behind the buttons. The bottom corners match the card's 16dp
    // radius.
    val containerModifier = if (isDialog) {
        modifier
            .background(
                Brush.verticalGradient(
                    0f to LitresColors.Transparent,
                    0.3f to MaterialTheme.colorScheme.contentOnAccentInverse
                ),
                shape = RoundedCornerShape(
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                )
            )
            .padding(horizontal = 16.dp)
    } else modifier
    // onGloballyPositioned comes after the horizontal-only padding, so the reported height is the
    // full column height, including the trailing 16dp spacer. In page mode the callback is never
    // invoked.
    Column(
        modifier = Modifier
            .then(containerModifier)
            .onGloballyPositioned { coordinates ->
                if (isDialog) onSizeChanged(coordinates.size)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresButton(
            type = ButtonType.Primary(false),
            size = ButtonSize.L,
            onClick = callbacks.onBuySubscriptionClick,
            text = stringResource(R.string.subscription_upsell_try_subscription),
            secondText = stringResource(R.string.first_month_free).lowercase()
        )
        // Hiding this button also drops its 8dp spacer, which makes the block shorter and lowers
        // the buttonsHeight reported in dialog mode.
        if (!hideDontShowAgain) {
            LitresSpacer(scope = this@Column, height = 8.dp)
            LitresButton(
                type = ButtonType.Tertiary,
                size = ButtonSize.L,
                onClick = callbacks.onDontShowAgainClick,
                text = stringResource(R.string.book_sync_do_not_show_explanation_dialog)
            )
        }
        LitresSpacer(scope = this@Column, height = 8.dp)
        Text(
            text = prolongPrice.value?.let {
                stringResource(
                    R.string.subscription_upsell_buy_button_note,
                    "${it.toMoneyFormat()} ₽"
                )
            } ?: stringResource(R.string.subscription_upsell_buy_button_no_price_note),
            color = MaterialTheme.colorScheme.contentGray2,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.capture
        )
        // This spacer counts toward the measured height that BottomSpacer uses.
        LitresSpacer(scope = this@Column, height = 16.dp)
    }
}

/**
 * One benefit row: a 106dp image on the left and a text column on the right. The subtitle slot is
 * rendered above the title, not below it.
 */
@Composable
private fun SubscriptionBenefitItem(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    subtitle: @Composable () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(106.dp)
        )
        // Centered vertically against the 106dp image, and fillMaxWidth takes whatever row width
        // the image leaves.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty lambda, as the second and third rows pass, adds no content here.
            subtitle()
            Text(
                text = stringResource(title),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM
            )
        }
    }
}

/**
 * Three fixed rows. Only the first fills the slot, with a line in the error accent color above its
 * title.
 */
@Composable
private fun SubscriptionBenefitsBlock() {
    SubscriptionBenefitItem(
        R.drawable.img_books_advantage,
        R.string.subscriptions_landing_info_audio_and_books_sub_title
    ) {
        Text(
            text = stringResource(R.string.subscription_upsell_books_advantage_subtitle),
            color = MaterialTheme.colorScheme.accentErrorNew,
            style = LitresTextStyles.bodyMedium
        )
    }
    SubscriptionBenefitItem(
        R.drawable.img_sale_advantage,
        R.string.subscription_upsell_sale_advantage_subtitle,
    ) { }
    SubscriptionBenefitItem(
        R.drawable.img_no_internet_advantage,
        R.string.subscription_upsell_offline_advantage_subtitle,
    ) { }
}

@Composable
private fun ColumnScope.BottomSpacer(
    isDialog: Boolean,
    buttonsHeight: State<Dp>
) {
    // In a dialog the bottom controls overlay the content, so leave room for them
    val bottomPadding = if (isDialog) {
        // The overlay height gets a 160dp floor. A measured 200dp gives 208dp, while a measured
        // 120dp, or the initial 0dp, gives 168dp.
        8.dp + buttonsHeight.value.coerceAtLeast(160.dp)
    } else {
        // In page mode the navigation bar inset is added so the last controls clear the system
        // bar. A 48dp inset, for example, gives 72dp.
        24.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    }

    LitresSpacer(
        scope = this@BottomSpacer,
        height = bottomPadding
    )
}

/**
 * Builds the shared scrolling column. The buy controls are placed inside it in page mode and left
 * to the overlay in dialog mode.
 */
@Composable
private fun UpsellContent(
    isDialog: Boolean,
    hideDontShowAgain: Boolean,
    callbacks: SubscriptionUpsellCallbacks,
    isScrollEnabled: Boolean,
    prolongPrice: State<Float?>,
    buttonsHeight: State<Dp>
) {
    // A dialog always scrolls because its height is capped. A page scrolls only when
    // isScrollEnabled; otherwise the column lays out at its full content height.
    val upsellModifier = if (isDialog || isScrollEnabled) {
        Modifier.verticalScroll(rememberScrollState())
    } else Modifier
    // The padding comes after verticalScroll, so it applies inside the scrolling area and scrolls
    // with the content.
    Column(
        modifier = upsellModifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(scope = this@Column, height = 20.dp)
        Image(
            painter = painterResource(R.drawable.img_percent_token),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.subscription_upsell_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1.copy(fontSize = 26.sp, lineHeight = 36.sp)
        )
        LitresSpacer(scope = this@Column, height = 16.dp)
        Text(
            text = stringResource(R.string.subscription_upsell_subtitle),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL,
        )
        LitresSpacer(scope = this@Column, height = 32.dp)
        // In dialog mode this block is skipped, and the overlay's buy button stands in for it.
        if (!isDialog) {
            TopUpsellControls(
                onBuySubscriptionClick = callbacks.onBuySubscriptionClick,
                onShowDetailsClick = callbacks.onShowDetailsClick,
                prolongPrice = prolongPrice
            )
        }
        SubscriptionBenefitsBlock()
        if (!isDialog) {
            LitresSpacer(scope = this@Column, height = 24.dp)
            // Inline copy for page mode: isDialog is false, so there is no gradient, and the no-op
            // onSizeChanged is never called.
            BottomUpsellControls(
                isDialog = false,
                hideDontShowAgain = hideDontShowAgain,
                callbacks = callbacks,
                prolongPrice = prolongPrice,
                modifier = Modifier,
                onSizeChanged = {},
            )
        }
        // Must stay the last child so the column always ends with mode-dependent room below the
        // controls.
        BottomSpacer(isDialog = isDialog, buttonsHeight = buttonsHeight)
    }
}

/**
 * An extension on ColumnScope because LitresSpacer needs the column scope. It repeats the buy
 * button and price note from BottomUpsellControls and adds a details link and an arrow icon that
 * both call onShowDetailsClick.
 */
@Composable
private fun ColumnScope.TopUpsellControls(
    onBuySubscriptionClick: () -> Unit,
    onShowDetailsClick: () -> Unit,
    prolongPrice: State<Float?>,
) {
    LitresButton(
        type = ButtonType.Primary(false),
        size = ButtonSize.L,
        onClick = onBuySubscriptionClick,
        text = stringResource(R.string.subscription_upsell_try_subscription),
        secondText = stringResource(R.string.first_month_free).lowercase()
    )
    LitresSpacer(scope = this@TopUpsellControls, height = 12.dp)
    // This duplicates the price note logic in BottomUpsellControls, so any change to the note's
    // formatting has to be made in both places.
    Text(
        text = prolongPrice.value?.let {
            stringResource(
                R.string.subscription_upsell_buy_button_note,
                "${it.toMoneyFormat()} ₽"
            )
        } ?: stringResource(R.string.subscription_upsell_buy_button_no_price_note),
        color = MaterialTheme.colorScheme.contentGray2,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.capture
    )
    LitresSpacer(scope = this@TopUpsellControls, height = 40.dp)
    // The text is made tappable through the clickable modifier rather than being a button, so it
    // has no button styling or minimum touch size.
    Text(
        text = stringResource(R.string.subscription_upsell_details),
        color = MaterialTheme.colorScheme.buttonTertiaryContent,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.subhead.copy(lineHeight = 16.sp),
        modifier = Modifier.clickable(
            onClick = { onShowDetailsClick() }
        )
    )
    LitresSpacer(scope = this@TopUpsellControls, height = 16.dp)
    ClickableIcon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = stringResource(R.string.art_offer_more_details),
        tint = MaterialTheme.colorScheme.accentBlueContent,
        onClick = onShowDetailsClick,
    )
    LitresSpacer(scope = this@TopUpsellControls, height = 48.dp)
}

/**
 * Previews a single row with an empty subtitle slot, showing only the image and the title.
 */
@Composable
@Preview(showBackground = true)
private fun SubscriptionBenefitItemPreview() {
    LitresTheme {
        SubscriptionBenefitItem(
            title = R.string.subscriptions_landing_info_audio_and_books_sub_title,
            icon = R.drawable.img_books_advantage
        ) {

        }
    }
}

@Composable
@Preview(showBackground = true)
private fun SubscriptionUpsellContentPreview() {
    LitresTheme {
        // Renders dialog mode with a null price, so the no-price note appears, and with empty
        // callbacks, so taps do nothing.
        SubscriptionUpsellLayout(
            isDialog = true,
            isScrollEnabled = false,
            prolongPrice = remember { mutableStateOf(null) },
            hideDontShowAgain = false,
            callbacks = SubscriptionUpsellCallbacks.empty(),
            modifier = Modifier
        )
    }
}

@Composable
@Preview(device = "id:pixel_tablet", widthDp = 1024)
private fun SubscriptionUpsellContentTabletPreview() {
    LitresTheme {
        // At 1024dp wide, this shows the dialog capped at 556dp and centered on a wide screen.
        SubscriptionUpsellLayout(
            isDialog = true,
            isScrollEnabled = false,
            prolongPrice = remember { mutableStateOf(null) },
            hideDontShowAgain = false,
            callbacks = SubscriptionUpsellCallbacks.empty(),
            modifier = Modifier
        )
    }
}
