/*
 * Builds the Compose screen shown while a subscription is frozen, explaining what unfreezing
 * changes. UnfreezeSubscriptionContent stacks a close icon, a snowflake illustration, a title, a
 * subtitle and a rounded card holding two info rows. All values come from
 * UnfreezeSubscriptionUiState, and the only action, closing, goes to
 * UnfreezeSubscriptionCallbacks. Title and Subtitle both pick their text from the navigation
 * source. Dates arrive as formatted strings, so no date logic or local state lives in these
 * composables.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The caller's modifier reaches only the outer Column; every child builds a fresh Modifier, so
 * outer padding or size is not applied twice.
 */
@Composable
internal fun UnfreezeSubscriptionContent(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column aligns children to Start, so align(Alignment.End) makes this the only
        // right-aligned child. The click handler is passed through unchanged, so the caller
        // decides what closing does.
        ClickableIcon(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.End),
            imageVector = ImageVector.vectorResource(R.drawable.ic_ab_close),
            contentDescription = stringResource(ru.calvovel.android.strings.R.string.reader_label_close),
            tint = MaterialTheme.colorScheme.contentSecondary,
            onClick = callbacks.onCloseClick
        )
        // Title and Subtitle fill the width and center their own text, so only the illustration
        // needs explicit centering here.
        Snowflake(modifier = Modifier.align(Alignment.CenterHorizontally))
        // Title and Subtitle get the same pair. For SUBSCRIPTION_MANAGEMENT the title carries the
        // resume date; for the three article sources the subtitle does. Either way the
        // frozen-until text appears exactly once.
        Title(uiState.resumeDate, uiState.navigationSource)
        LitresSpacer(height = 8.dp)
        Subtitle(uiState.resumeDate, uiState.navigationSource)
        LitresSpacer(height = 16.dp)
        // The background is applied before the padding, so the 24dp rounded shape covers the
        // padded area and the rows sit 16dp and 12dp inside it. Swapping the order would shrink
        // the background to the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(24.dp)
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row has 8dp of vertical padding, so with the 4dp spacer the two rows' contents
            // end up 8 + 4 + 8 = 20dp apart.
            NextPaymentItem(uiState.nextPaymentDate)
            LitresSpacer(height = 4.dp)
            NextFreezeDateItem(uiState.nextPossibleFreezeDate)
        }
    }
}

/**
 * Shows a single line with the next possible freeze date passed as the string's format argument.
 */
@Composable
private fun NextFreezeDateItem(formattedNextFreezeDate: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Size, then background, then padding: the circle fills the full 36dp and the glyph is
        // drawn in the inner 24dp. Padding placed before the background would shrink the circle
        // instead.
        Icon(
            painter = painterResource(ru.calvovel.android.design.R.drawable.ic_snowflake),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .background(MaterialTheme.colorScheme.backgroundAccentNew, CircleShape)
                .padding(6.dp),
            tint = MaterialTheme.colorScheme.accentBlueContent
        )
        LitresSpacer(width = 12.dp)
        // With the 36dp icon and 12dp spacer, weight(1f) gives the text the remaining width minus
        // 48dp, so long translations wrap instead of overflowing.
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.freeze_reuse_available_after, formattedNextFreezeDate),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}

/**
 * Two stacked lines: a fixed statement about unfreezing today, then the next payment date inserted
 * as a format argument in a dimmer, smaller style.
 */
@Composable
private fun NextPaymentItem(formattedNextPaymentDate: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Same icon recipe as the freeze row with a different drawable; changing one row's sizes
        // without the other would misalign the card.
        Icon(
            painter = painterResource(ru.calvovel.android.design.R.drawable.ic_refresh_20_blue),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .background(MaterialTheme.colorScheme.backgroundAccentNew, CircleShape)
                .padding(6.dp),
            tint = MaterialTheme.colorScheme.accentBlueContent
        )
        LitresSpacer(width = 12.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(ru.calvovel.android.strings.R.string.freeze_unfreeze_today),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL
            )
            LitresSpacer(height = 4.dp)
            Text(
                text = stringResource(ru.calvovel.android.strings.R.string.freeze_next_payment_date, formattedNextPaymentDate),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                style = LitresTextStyles.bodyM
            )
        }
    }
}

/**
 * Overlays two images centered in a Box; the gradient is declared second, so it draws on top of
 * the plain snowflake.
 */
@Composable
fun Snowflake(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(ru.calvovel.android.subsciption.unfreeze.R.drawable.snowflake),
            contentDescription = null
        )
        // offset moves the gradient 16dp along x only, after layout, so the Box keeps its measured
        // size; the image itself is fixed at 140 by 116dp.
        Image(
            painter = painterResource(ru.calvovel.android.subsciption.unfreeze.R.drawable.snowflake_gradient),
            contentDescription = null,
            modifier = Modifier
                .offset(16.dp)
                .height(116.dp)
                .width(140.dp)
        )
    }
}

/**
 * The when is an exhaustive expression over the enum, so adding a navigation source breaks
 * compilation here until its text is chosen. The three article sources share the frozen-until
 * text; subscription management gets a generic description with no date.
 */
@Composable
private fun Subtitle(
    formattedResumeDate: String,
    navigationSource: UnfreezeSubscriptionNavigationSource
) {
    Text(
        text = when (navigationSource) {
            UnfreezeSubscriptionNavigationSource.TEXT_ART,
            UnfreezeSubscriptionNavigationSource.AUDIO_ART,
            UnfreezeSubscriptionNavigationSource.ART_BY_TOKEN -> stringResource(
                ru.calvovel.android.strings.R.string.freeze_subscription_frozen_until, formattedResumeDate
            )
            UnfreezeSubscriptionNavigationSource.SUBSCRIPTION_MANAGEMENT -> stringResource(ru.calvovel.android.strings.R.string.freeze_subscription_frozen_description)
        },
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyL,
        textAlign = TextAlign.Center
    )
}

/**
 * Article sources each get their own prompt that ignores the date, while subscription management
 * puts the frozen-until date in the title style.
 */
@Composable
private fun Title(
    formattedResumeDate: String,
    navigationSource: UnfreezeSubscriptionNavigationSource
) {
    Text(
        text = when (navigationSource) {
            UnfreezeSubscriptionNavigationSource.TEXT_ART -> stringResource(
                ru.calvovel.android.strings.R.string.freeze_unfreeze_to_read_book
            )
            UnfreezeSubscriptionNavigationSource.AUDIO_ART -> stringResource(
                ru.calvovel.android.strings.R.string.freeze_unfreeze_to_listen_book
            )
            UnfreezeSubscriptionNavigationSource.ART_BY_TOKEN -> stringResource(
                ru.calvovel.android.strings.R.string.freeze_unfreeze_to_get_book
            )
            UnfreezeSubscriptionNavigationSource.SUBSCRIPTION_MANAGEMENT -> stringResource(
                ru.calvovel.android.strings.R.string.freeze_subscription_frozen_until, formattedResumeDate
            )
        },
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title1,
        textAlign = TextAlign.Center
    )
}
