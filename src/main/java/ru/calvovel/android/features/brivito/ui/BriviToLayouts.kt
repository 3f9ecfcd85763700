/*
 * Compose layouts for an offer screen that sells a book either alone or together with a
 * subscription. BriviToDataLayout draws a scrolling column of two stacked offer cards and the
 * purchase controls over the accent background, with a blocking dialog layered on top when the
 * state asks for it. BriviToLoadingLayout is the alternative that shows only a spinner. Every user
 * action goes out through a BriviToCallbacks lambda, and the checkbox state and dialog visibility
 * are read from BriviToUiState.Data rather than held here. Introductory-period wording is built in
 * two places, and both use getTermString for the plural term.
 */
package ru.calvovel.android.features.brivito.ui

import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionAdvantage
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image

/**
 * Fills the screen with the accent background and puts the content column inside a Box so the
 * dialog can be composed as a sibling that is independent of the scroll.
 */
@Composable
internal fun BriviToDataLayout(
    data: BriviToUiState.Data,
    callbacks: BriviToCallbacks
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.getBackgroundAccentNew())
    ) {
        // On tablets the column is capped at 408dp and centered in the Box; on phones the plain
        // Modifier leaves it at the width the Box gives.
        val isTablet = LocalContext.current.isTablet()
        // The system-bar insets and the 24dp side padding come after verticalScroll in the chain,
        // so they belong to the scrolled content rather than forming a fixed frame around it.
        Column(
            Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .then(
                    if (isTablet) {
                        Modifier
                            .widthIn(max = 408.dp)
                            .align(Alignment.Center)
                    } else {
                        Modifier
                    }
                )
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer has weight 2f and the one after the offer has weight 1f, so the space
            // around the offer is shared two to one, top over bottom.
            LitresWeightSpacer(height = 32.dp, weight = 2f)
            OfferContent(
                book = data.bookUiModel,
                introductoryPeriod = data.introductoryPeriod
            )
            LitresWeightSpacer(height = 32.dp, weight = 1f)
            BottomControlsLayout(
                data = data,
                callbacks = callbacks
            )
        }
        // Composed after the Column, so when shown it is layered above the scrolling content; it
        // is only present while data.shouldShowBackDialog is true.
        BackBlockingAlert(
            shouldShowBackDialog = data.shouldShowBackDialog,
            onBackClick = callbacks.onBackClick
        )
    }
}

/**
 * Uses a ColumnScope receiver so its children go straight into the caller's column and follow its
 * centered alignment. The subscription button shows discountedPrice and the book-only button shows
 * fullPrice.
 */
@Composable
internal fun ColumnScope.BottomControlsLayout(
    data: BriviToUiState.Data,
    callbacks: BriviToCallbacks
) {
    Text(
        text = stringResource(R.string.ppd_plus_subscription_available_only_for_card),
        style = LitresTextStyles.bodyM
    )
    LitresSpacer(size = 12.dp)
    LitresButton(
        text = stringResource(
            R.string.ppd_plus_subscription_buy_with_subscription,
            data.bookUiModel.discountedPrice
        ),
        onClick = callbacks.onPurchaseWithSubscriptionClick
    )
    LitresSpacer(size = 8.dp)
    LitresButton(
        text = stringResource(
            R.string.ppd_plus_subscription_buy_only_ppd,
            data.bookUiModel.fullPrice
        ),
        type = ButtonType.Secondary,
        onClick = callbacks.onPurchaseBookClick
    )
    LitresSpacer(size = 12.dp)
    DontShowAgainRow(
        isChecked = data.isDontShowAgainChecked,
        onCheckedChange = callbacks.onDontShowAgainChecked
    )
    LitresSpacer(size = 12.dp)
    // With an introductory period, the footer fills in the count, its plural term and the renewal
    // price; for example, value 7 with DAY gives 7, the day plural for 7, and data.renewalPrice.
    // With a null period, only the renewal-price text is shown.
    Text(
        text = data.introductoryPeriod?.let { introductoryPeriod ->
            stringResource(
                id = R.string.ppd_plus_subscription_payment_after_trial,
                introductoryPeriod.value,
                getTermString(introductoryPeriod),
                data.renewalPrice
            )
        } ?: stringResource(R.string.ppd_plus_subscription_renew_info, data.renewalPrice),
        style = LitresTextStyles.capture,
        color = MaterialTheme.colorScheme.getContentGray2(),
        textAlign = TextAlign.Center
    )
    LitresSpacer(size = 24.dp)
}

/**
 * Has no dismiss button. A tap outside, the system back action and the single confirm button all
 * call onBackClick, and the dialog stays on screen until the state turns the flag off.
 */
@Composable
private fun BackBlockingAlert(
    shouldShowBackDialog: Boolean,
    onBackClick: () -> Unit
) {
    if (shouldShowBackDialog) {
        AlertDialog(
            onDismissRequest = onBackClick,
            confirmButton = {
                LitresButton(
                    text = stringResource(R.string.ppd_plus_subscription_orientation_change_dialog_positive_button),
                    onClick = {
                    onBackClick()
                })
            },
            title = {
                Text(
                    text = stringResource(R.string.ppd_plus_subscription_orientation_change_dialog),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
}

@Composable
private fun DontShowAgainRow(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Remembered so the Row's clickable keeps one interaction source across recompositions; with
    // indication set to null, tapping the row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row toggles the box by sending the opposite of isChecked. The click lambda is
    // remembered with isChecked and onCheckedChange as keys, so it is rebuilt when either changes
    // and never sends a stale value.
    Row(
        Modifier
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = remember(isChecked, onCheckedChange) { { onCheckedChange(!isChecked) } }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox passes its own new value straight to the callback, so tapping the box
        // itself and tapping elsewhere in the row reach the same handler.
        LitresCheckbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange
        )
        LitresSpacer(size = 8.dp)
        Text(
            text = stringResource(R.string.ppd_plus_subscription_dont_show_again_new),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentGray2(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stacks the title, the book card, a round plus badge and the subscription card. An offset moves
 * what is drawn but not the space reserved in layout. The 32dp badge is drawn 10dp higher,
 * overlapping the book card's bottom edge. The subscription card is drawn 20dp higher, so its top
 * starts 12dp into the badge's slot and overlaps the badge's lower 10dp. zIndex 1f keeps the badge
 * above that later card. The 20dp shift also leaves 20dp of reserved space empty below the
 * subscription card.
 */
@Composable
private fun ColumnScope.OfferContent(
    book: DiscountedBookUiModel,
    introductoryPeriod: IntroductoryPeriodDurationUiModel?,
) {
    Text(
        text = stringResource(R.string.ppd_plus_subscription_title),
        style = LitresTextStyles.title1,
        textAlign = TextAlign.Center
    )
    LitresSpacer(size = 16.dp)
    BookItem(book = book)
    Box(
        modifier = Modifier
            .offset(y = (-10).dp)
            .background(MaterialTheme.colorScheme.background, CircleShape)
            .size(32.dp)
            .zIndex(1f)
    ) {
        Icon(
            Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .align(Alignment.Center),
            tint = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
    SubscriptionItem(modifier = Modifier.offset(y = (-20).dp), introductoryPeriod)
}

@Composable
internal fun BookItem(book: DiscountedBookUiModel) {
    WhiteRoundedItemContainer {
        BookItemContent(book)
    }
}

/**
 * The modifier is required because OfferContent uses it to pass the upward offset that makes the
 * card overlap the badge.
 */
@Composable
internal fun SubscriptionItem(
    modifier: Modifier,
    introductoryPeriod: IntroductoryPeriodDurationUiModel?
) {
    WhiteRoundedItemContainer(modifier) {
        PpdSection(introductoryPeriod = introductoryPeriod)
    }
}

/**
 * The subscription offer of the card: the subscription cover, the title, the introductory offer in
 * orange and the two subscription advantages.
 */
@Composable
internal fun RowScope.PpdSection(introductoryPeriod: IntroductoryPeriodDurationUiModel?) {
    // Fixed 48 by 72dp cover with no content description, so accessibility services treat it as
    // decoration.
    Image(
        painter = painterResource(ru.calvovel.android.features.brivito.R.drawable.img_subscription_cover),
        contentDescription = null,
        modifier = Modifier.size(width = 48.dp, height = 72.dp),
    )
    LitresSpacer(16.dp)
    Column {
        Text(
            text = stringResource(R.string.subscription_management_status_title),
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyM,
        )
        LitresSpacer(2.dp)
        // A null offer falls back to the fixed first-30-days text; a single unit gets a fixed
        // phrase per term, any other count the generic value-and-term string.
        val offerText = when {
            introductoryPeriod == null -> stringResource(R.string.subscription_plans_first_30_days_for_free)
            // This when is used as an expression, so it must cover every DurationTermUiType;
            // adding a term means adding a branch here and in getTermString.
            introductoryPeriod.value == 1 -> when (introductoryPeriod.term) {
                DurationTermUiType.DAY -> stringResource(R.string.introductory_period_first_day_free)
                DurationTermUiType.MONTH -> stringResource(R.string.first_month_free)
            }
            else -> stringResource(
                R.string.introductory_period_value_term_free,
                introductoryPeriod.value,
                getTermString(introductoryPeriod)
            )
        }
        Text(
            text = offerText,
            color = MaterialTheme.colorScheme.getAccentOrangeContent(),
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyM,
        )
        LitresSpacer(8.dp)
        SubscriptionAdvantage(textRes = R.string.ppd_plus_subscription_first_benefit)
        LitresSpacer(8.dp)
        SubscriptionAdvantage(textRes = R.string.subscription_plan_advantage_litres_discount)
    }
}

/**
 * The caller's modifier is applied first, then full width, the rounded 12dp background and 16dp
 * padding inside that background. Children are laid out in a top-aligned RowScope, which is why
 * PpdSection and the book content are RowScope-based.
 */
@Composable
internal fun WhiteRoundedItemContainer(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = content
    )
}

/**
 * Uses the same accent background as BriviToDataLayout and centers a medium spinner in it.
 */
@Composable
internal fun BriviToLoadingLayout() {
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.getBackgroundAccentNew())
    ) {
        LitresSpinner(
            modifier = Modifier.align(Alignment.Center),
            size = SpinnerSize.M
        )
    }
}

/**
 * Marked ReadOnlyComposable because it only reads resources. It chooses the plural form from
 * value; for example, value 3 with MONTH returns the months plural for quantity 3. No format
 * arguments are passed, so callers place the count separately.
 */
@Composable
@ReadOnlyComposable
private fun getTermString(timeTermModel: IntroductoryPeriodDurationUiModel): String {
    return when (timeTermModel.term) {
        DurationTermUiType.DAY ->
            pluralStringResource(
                R.plurals.inroductory_period_days,
                timeTermModel.value
            )

        DurationTermUiType.MONTH ->
            pluralStringResource(
                R.plurals.introductory_period_months,
                timeTermModel.value
            )
    }
}
