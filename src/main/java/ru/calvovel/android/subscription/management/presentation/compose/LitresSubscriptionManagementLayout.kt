/*
 * Renders the subscription management screen from its UI state. A loading state shows the loading
 * layout. A data state shows one vertically scrolling column with the header and then the content.
 * The content is capped at 780dp wide and stacks, in order: the management tiles, the bonuses
 * block, a prolong button during the grace period, and then either a Google Play notice or an
 * enable-auto-renewal button. Every composable reads only the given Data snapshot, and every user
 * action goes out through the callbacks object.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState.Data
import ru.calvovel.android.commons.ui.compose.pxToDp
import app.di.typed

val CONTENT_ROUNDER_CORNER_SIZE = 24.dp

@Composable
internal fun LitresSubscriptionManagementLayout(
    state: LitresSubscriptionManagementUiState,
    callbacks: LitresSubscriptionManagementCallbacks
) {
    when (state) {
        is LitresSubscriptionManagementUiState.Loading -> LitresSubscriptionManagementLoadingLayout()
        is LitresSubscriptionManagementUiState.Data -> dataLayout(callbacks, state)
    }
}

@Composable
private fun dataLayout(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: Data
) {
    // The scroll is on this outer column, so the header and the content scroll together; the inner
    // content column does not scroll on its own.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSubscriptionManagementHeader(
            state = data,
            callbacks = callbacks
        )
        litresSubscriptionManagementContent(
            callbacks = callbacks,
            data = data
        )
    }
}

@Composable
private fun litresSubscriptionManagementContent(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: Data
) {
    // The 780dp maximum keeps the content from stretching on wide windows, and the parent's
    // CenterHorizontally alignment centres the capped column.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .widthIn(max = 780.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        manageSubscriptionBlock(callbacks, data)
        SubscriptionBonusesBlock(callbacks, data)
        // The prolong button appears only in the grace period, which is also why
        // enableAutoRenewalButton hides itself in that state.
        if (data.isGracePeriodActive) {
            // The label needs both a Google Play subscription and a non-null in-app price to use
            // the renew-now text; a Google Play subscription with a null formattedInAppPrice falls
            // back to the grace text with prolongPrice.
            val text = if (data.isGooglePlaySubscription && data.formattedInAppPrice != null) {
                stringResource(
                    R.string.subscription_management_renew_now_without_currency,
                    data.formattedInAppPrice
                )
            } else {
                stringResource(
                    R.string.subscription_management_grace_sticky_button_text,
                    data.prolongPrice
                )
            }
            LitresButton(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp,
                    bottom = 8.dp
                ),
                type = ButtonType.Primary(false),
                size = ButtonSize.L,
                text = text,
                onClick = callbacks.onProlongSubscriptionClick
            )
        }
        // For Google Play subscriptions the screen shows only the notice text and never the enable
        // button. For other subscriptions the button is also skipped on the SberPrimePlus plan.
        if (data.isGooglePlaySubscription) {
            LitresSpacer(height = 32.dp)
            Text(
                modifier = Modifier.padding(horizontal = 28.dp),
                text = stringResource(R.string.subscription_management_change_autorenewal_at_google_play),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.getContentGray1(),
                textAlign = TextAlign.Center
            )
            LitresSpacer(height = 32.dp)
        } else {
            if (!data.isSberPrimePlusPlan) {
                enableAutoRenewalButton(
                    callbacks = callbacks,
                    data = data
                )
            }
        }
        LitresSpacer(height = 8.dp)
    }
}

@Composable
private fun enableAutoRenewalButton(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: Data
) {
    // An early return draws nothing when auto-renewal is already on or the grace period is active,
    // so callers can invoke this without checking those flags themselves.
    if (data.isAutoRenewalEnabled || data.isGracePeriodActive) return

    // The same isEnableAutoRenewalButtonLoading flag drives both the button type and isLoading, so
    // while a request is pending the button switches from Tertiary to Secondary and shows its
    // loading state.
    LitresButton(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 8.dp,
            bottom = 16.dp
        ),
        type = if (data.isEnableAutoRenewalButtonLoading) {
            ButtonType.Secondary
        } else {
            ButtonType.Tertiary
        },
        size = ButtonSize.L,
        text = stringResource(R.string.subscription_management_enable_autorenewal_enable_button_text),
        onClick = callbacks.onEnableAutoRenewalButtonClick,
        isLoading = data.isEnableAutoRenewalButtonLoading
    )
}

@Composable
private fun ColumnScope.manageSubscriptionBlock(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: Data
) {
    // This 8dp spacer is drawn even when there are no tiles; the title, the tiles and the trailing
    // 32dp spacer are all skipped when the list is empty.
    LitresSpacer(height = 8.dp)

    if (data.prioritizedManagementTiles.isNotEmpty()) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.subscription_management_manage_subscription),
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(height = 16.dp)

        // Wider windows get the larger spacing between tiles
        val screenWidthDp = pxToDp(px = LocalWindowInfo.current.containerSize.width)
        // With the 376dp threshold, a 360dp-wide window gives false and 12dp gaps, while a 411dp
        // window gives true and 16dp gaps. The same flag is also passed to
        // ManageSubscriptionBlockContent.
        val isTwoColumnLayout = screenWidthDp >= 376.dp
        val tilesSpacing = if (isTwoColumnLayout) 16.dp else 12.dp

        // The FlowRow applies the same spacing between tiles on a line and between wrapped lines.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(tilesSpacing),
            verticalArrangement = Arrangement.spacedBy(tilesSpacing),
            content = ManageSubscriptionBlockContent(
                data,
                isTwoColumnLayout,
                callbacks
            ).typed(),
        )

        LitresSpacer(height = 32.dp)
    }
}
