/*
 * Renders the subscription management screen from its UI state, showing a loading placeholder or a
 * single scrolling page made of a header and a content column. The content column stacks a tile
 * grid for managing the subscription, a bonuses block, an optional prolong button and the
 * auto-renewal controls. Which buttons appear depends on combinations of flags in the Data state,
 * and each click goes straight to a lambda from the callbacks object. Tile sizing and spacing come
 * from the current window width, read when the tile block is composed.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.pxToDp

/**
 * Public top-level constant, so other code in the package can use the same corner radius for
 * content surfaces.
 */
val CONTENT_ROUNDER_CORNER_SIZE = 24.dp

@Composable
fun LitresSubscriptionManagementNewLayout(
    state: LitresSubscriptionManagementUiState,
    callbacks: LitresSubscriptionManagementCallbacks,
) {
    // Loading shows the placeholder layout; Data builds the full page from the same state and
    // callbacks.
    when (state) {
        is LitresSubscriptionManagementUiState.Loading ->
            LitresSubscriptionManagementNewLoadingLayout()
        is LitresSubscriptionManagementUiState.Data ->
            LitresSubscriptionManagementNewDataLayout(callbacks, state)
    }
}

@Composable
fun LitresSubscriptionManagementNewDataLayout(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: LitresSubscriptionManagementUiState.Data,
) {
    // Header and content sit inside one scroll container, so the header scrolls off together with
    // the rest instead of staying pinned.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSubscriptionManagementHeader(callbacks, data)
        LitresSubscriptionManagementContent(callbacks, data)
    }
}

@Composable
fun LitresSubscriptionManagementContent(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: LitresSubscriptionManagementUiState.Data,
) {
    // The width cap of 780dp works with the parent's CenterHorizontally alignment: on wide windows
    // the content keeps that width and sits centered, with background on both sides.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .widthIn(max = 780.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ManageSubscriptionBlock(callbacks, data)
        SubscriptionBonusesBlock(callbacks, data)
        // The prolong button's label is filled in with prolongPrice. When the grace period is
        // active and auto-renewal is off, RenewalButton draws nothing, so this is the only action
        // button. When auto-renewal is on, the cancel button also appears below it.
        if (data.isGracePeriodActive) {
            LitresButton(
                text = stringResource(
                    R.string.subscription_management_grace_sticky_button_text,
                    data.prolongPrice,
                ),
                type = ButtonType.Primary(false),
                size = ButtonSize.L,
                onClick = callbacks.onProlongSubscriptionButtonClick,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
            )
        }
        // For plans with this flag set, both auto-renewal buttons are left out entirely.
        if (!data.isSberPrimePlusPlan) {
            RenewalButton(callbacks, data)
        }
        // Trailing gap so the last button doesn't touch the bottom edge of the scrolled content.
        LitresSpacer(8.dp)
    }
}

@Composable
fun ColumnScope.ManageSubscriptionBlock(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: LitresSubscriptionManagementUiState.Data,
) {
    LitresSpacer(8.dp)
    // With no tiles, the heading, the grid and the 32dp gap after it are all skipped, so the
    // bonuses block follows right after the leading 8dp spacer.
    if (!data.prioritizedManagementTiles.isEmpty()) {
        Text(
            text = stringResource(R.string.subscription_management_manage_subscription),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2,
        )
        LitresSpacer(16.dp)
        // The window width in dp decides how the tiles are laid out
        val isSingleColumnTiles: Boolean = pxToDp(LocalWindowInfo.current.containerSize.width) < 376.dp
        // Tiles are spaced 12dp apart both ways in the single-column (narrow) layout and 16dp on
        // wider windows; the name says "vertical", but the same value also feeds the horizontal
        // arrangement.
        val manageSubscriptionTilesInnerVerticalPadding = if (isSingleColumnTiles) 12.dp else 16.dp
        // For example, a 375dp window gives full-width tiles, one per row, 12dp apart. A 400dp
        // window gives weighted tiles that split the row width equally among the tiles placed on
        // that row, 16dp apart.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(manageSubscriptionTilesInnerVerticalPadding),
            verticalArrangement = Arrangement.spacedBy(manageSubscriptionTilesInnerVerticalPadding),
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // Each tile reports clicks through the same callback, passing along which option was
            // chosen.
            data.prioritizedManagementTiles.fastForEach { block ->
                SubscriptionManagementTile(
                    options = block,
                    modifier = if (isSingleColumnTiles) Modifier.fillMaxWidth() else Modifier.weight(1f),
                    onOptionClick = callbacks.onSubscriptionManagementOptionClick,
                )
            }
        }
        LitresSpacer(32.dp)
    }
}

@Composable
fun RenewalButton(
    callbacks: LitresSubscriptionManagementCallbacks,
    data: LitresSubscriptionManagementUiState.Data,
) {
    // One padding shared by both renewal buttons. Its bottom is 16dp, against 8dp on the grace
    // prolong button, which leaves more room under the last control.
    val modifier: Modifier = Modifier.padding(
        start = 16.dp,
        top = 8.dp,
        end = 16.dp,
        bottom = 16.dp,
    )

    // While a cancel request is loading, the button switches from Tertiary to Secondary styling,
    // and isLoading is passed too so the button can show its loading state.
    if (data.isAutoRenewalEnabled) {
        LitresButton(
            text = stringResource(R.string.subscription_cancel),
            type = if (data.isCancelAutoRenewalButtonLoading) {
                ButtonType.Secondary
            } else {
                ButtonType.Tertiary
            },
            size = ButtonSize.L,
            onClick = callbacks.onCancelAutoRenewalButtonClick,
            isLoading = data.isCancelAutoRenewalButtonLoading,
            modifier = modifier,
        )
    } else if (!data.isGracePeriodActive) {
        // The enable button appears only when auto-renewal is off and no grace period is active.
        // During grace, the prolong button above is offered instead. Its styling changes on
        // loading the same way as the cancel button's.
        LitresButton(
            text = stringResource(R.string.subscription_management_enable_autorenewal_enable_button_text),
            type = if (data.isEnableAutoRenewalButtonLoading) {
                ButtonType.Secondary
            } else {
                ButtonType.Tertiary
            },
            size = ButtonSize.L,
            onClick = callbacks.onEnableAutoRenewalButtonClick,
            isLoading = data.isEnableAutoRenewalButtonLoading,
            modifier = modifier,
        )
    }
}
