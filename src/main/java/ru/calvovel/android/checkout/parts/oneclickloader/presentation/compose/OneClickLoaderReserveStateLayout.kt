/*
 * Builds the reserve variant of the loader. It gives the shared scaffold a fixed title, a plural
 * subtitle driven by secondsLeft, and an action row of one or two tiles. The bonus tile shows
 * availableBonuses in the loyalty colour and reports taps to onSpendBonusesClick. The payment tile
 * shows rebillMask with the payment system's image and reports taps to onChangePaymentClick.
 * Everything shown comes from the Reserve state, so a new state value redraws the subtitle and
 * tiles.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.loyaltyContent
import ru.calvovel.android.strings.R

/**
 * This needs a ColumnScope because the scaffold it calls is a ColumnScope extension.
 */
@Composable
internal fun ColumnScope.OneClickLoaderReserveStateLayout(
    state: OneClickLoaderUiState.Loaded.Reserve,
    callbacks: OneClickLoaderCallbacks,
) {
    // secondsLeft is passed twice: once to pick the plural form and once as the format argument.
    // For example, 1 and 5 can pick different forms, each showing its own number.
    OneClickLoaderStateScaffold(
        title = stringResource(R.string.oneclick_loader_reserve_title),
        subtitle = pluralStringResource(
            R.plurals.oneclick_loader_reserve_subtitle,
            state.secondsLeft,
            state.secondsLeft
        ),
        state = state,
        actionArea = {
            // The bonus tile is shown only for a positive count; the payment tile always follows.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // With 0 or a negative count, the row holds only the payment tile, centred by
                // spacedBy's CenterHorizontally alignment. With 150, two tiles appear 16 dp apart,
                // the first showing "150".
                if (state.availableBonuses > 0) {
                    // The tile's text and its icon share the loyalty colour.
                    OneClickActionTile(
                        value = state.availableBonuses.toString(),
                        color = MaterialTheme.colorScheme.loyaltyContent,
                        caption = stringResource(R.string.oneclick_loader_spend_bonuses),
                        onClick = callbacks.onSpendBonusesClick,
                        icon = {
                            Icon(
                                painter = painterResource(ru.calvovel.android.checkout.R.drawable.ic_bonus_16),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.loyaltyContent,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    )
                }
                // Opens the full checkout to pick another payment method for the rebill shown.
                OneClickActionTile(
                    value = state.rebillMask,
                    color = MaterialTheme.colorScheme.contentPrimary,
                    caption = stringResource(R.string.oneclick_loader_change_payment),
                    onClick = callbacks.onChangePaymentClick,
                    icon = {
                        Image(
                            painter = painterResource(state.paymentSystem.resourceId),
                            contentDescription = null,
                            modifier = Modifier.width(26.dp).height(16.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                )
            }
        },
    )
}

/** The bonus tile's icon of the reserve state (16 dp bonus mark in the loyalty colour). */
internal val reserveStateLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(ru.calvovel.android.checkout.R.drawable.ic_bonus_16),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.loyaltyContent,
        modifier = Modifier.size(16.dp)
    )
}
