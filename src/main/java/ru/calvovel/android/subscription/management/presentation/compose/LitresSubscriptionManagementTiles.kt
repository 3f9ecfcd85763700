/*
 * Draws the tiles of the subscription management screen inside a flow row.
 * MapManagementTileToLayout picks a composable for each ManagementTile value, reads the payment
 * method and flags from the Data state, and wires in the matching callback. Each tile composable
 * then fills the two slots of the private SubscriptionManagementTile card: a header row and a
 * column body. Payment method tiles appear only when the state holds a payment method, and the
 * selected flag widens the card and changes some texts. Nothing is stored here; all input comes in
 * as parameters on each recomposition.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.ManagementTile

/**
 * Draws the composable for one tile. isSelected is passed through unchanged to every tile, so the
 * caller decides which tile is selected.
 */
@Composable
@OptIn(ExperimentalLayoutApi::class)
fun FlowRowScope.MapManagementTileToLayout(
    isSelected: Boolean,
    tile: ManagementTile,
    state: LitresSubscriptionManagementUiState.Data,
    callbacks: LitresSubscriptionManagementCallbacks
) {
    when (tile) {
        // When paymentMethod is null, let is skipped and nothing is emitted, so the flow row gets
        // one item fewer. This variant passes isEnabled = true, which adds the grace subtitle and
        // gives the change button the primary style.
        ManagementTile.PAYMENT_METHOD_GRACE -> state.paymentMethod?.let { paymentMethod ->
            PaymentMethodTile(
                isEnabled = true,
                isSelected = isSelected,
                paymentMethod = paymentMethod,
                onClick = callbacks.onChangePaymentMethodClick,
                isRecommended = state.canChangePaymentMethod
            )
        }

        // Same tile with isEnabled = false: no grace subtitle, and the button is secondary. In
        // both variants, whether the change button shows depends only on canChangePaymentMethod.
        ManagementTile.PAYMENT_METHOD -> state.paymentMethod?.let { paymentMethod ->
            PaymentMethodTile(
                isEnabled = false,
                isSelected = isSelected,
                paymentMethod = paymentMethod,
                onClick = callbacks.onChangePaymentMethodClick,
                isRecommended = state.canChangePaymentMethod
            )
        }

        ManagementTile.CHANGE_PLAN_OFFER -> ChangePlanOfferTile(
            isSelected = isSelected,
            onClick = callbacks.onChangeSubscriptionPlanClick
        )

        // A scheduled plan change: the button goes to the cancel callback, and canChangePlan is
        // false.
        ManagementTile.CHANGE_PLAN_SCHEDULED -> ChangePlanScheduled(
            isSelected = isSelected,
            onButtonClick = callbacks.onCancelSubscriptionPlanChangeClick,
            canChangePlan = false
        )

        // Same scheduled tile, but the button goes to the change plan callback and canChangePlan
        // is true.
        ManagementTile.CHANGE_PLAN_SCHEDULED_TRIAL -> ChangePlanScheduled(
            isSelected = isSelected,
            onButtonClick = callbacks.onChangeSubscriptionPlanClick,
            canChangePlan = true
        )

        // No callback is passed, so this tile only shows text and offers no action.
        ManagementTile.CHANGE_PLAN_GOOGLE_PLAY -> ChangePlanInGooglePlay(
            isSelected = isSelected
        )

        // The view model of this layout adds no Wink tiles, so they have no layout here.
        ManagementTile.WINK_INACTIVE,
        ManagementTile.WINK_ACTIVE -> Unit
    }
}

@Composable
@ExperimentalLayoutApi
internal fun FlowRowScope.ChangePlanInGooglePlay(
    isSelected: Boolean
) {
    // The body text is capped at three lines with 6 dp bottom padding, because the card height is
    // fixed at 156 dp.
    SubscriptionManagementTile(
        isSelected = isSelected,
        firstContent = {
            Text(
                text = stringResource(id = R.string.subscription_management_already_change_plan_title),
                color = MaterialTheme.colorScheme.onPrimary,
                style = LitresTextStyles.bodyM
            )
        },
        secondContent = {
            Text(
                modifier = Modifier.padding(bottom = 6.dp),
                text = stringResource(id = R.string.subscription_management_already_change_plan_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = LitresTextStyles.capture,
                maxLines = 3
            )
        }
    )
}

@Composable
@ExperimentalLayoutApi
internal fun FlowRowScope.ChangePlanOfferTile(
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // A header title plus one ActionButton, whose onClick is the change plan callback supplied by
    // the mapper.
    SubscriptionManagementTile(
        isSelected = isSelected,
        firstContent = {
            Text(
                text = stringResource(id = R.string.subscription_management_change_settings_title),
                color = MaterialTheme.colorScheme.onPrimary,
                style = LitresTextStyles.bodyM
            )
        },
        secondContent = {
            ActionButton(
                onClick = onClick,
                text = stringResource(id = R.string.subscription_management_change_settings)
            )
        }
    )
}

@Composable
@ExperimentalLayoutApi
internal fun FlowRowScope.ChangePlanScheduled(
    isSelected: Boolean,
    onButtonClick: () -> Unit,
    canChangePlan: Boolean
) {
    // ChangePlanScheduledContent is called with the callback and flag. The value it returns is
    // then invoked with this column scope as receiver, so its content is laid out in the tile
    // body.
    SubscriptionManagementTile(
        isSelected = isSelected,
        firstContent = {
            Text(
                text = stringResource(id = R.string.subscription_management_scheduled_change_title),
                color = MaterialTheme.colorScheme.onPrimary,
                style = LitresTextStyles.bodyM
            )
        },
        secondContent = {
            ChangePlanScheduledContent(
                onButtonClick = onButtonClick,
                canChangePlan = canChangePlan
            )(this)
        }
    )
}

// isEnabled marks the grace-period variant of the payment method tile
@Composable
@ExperimentalLayoutApi
fun FlowRowScope.PaymentMethodTile(
    isEnabled: Boolean,
    isSelected: Boolean,
    paymentMethod: PaymentMethodUiModel,
    onClick: () -> Unit,
    isRecommended: Boolean
) {
    // The header text depends on the flag pair. Enabled and selected gives the grace title;
    // enabled and unselected gives R.string.error; disabled and selected gives the payment method
    // title; disabled and unselected gives payment_fragment_title. Example: a selected
    // PAYMENT_METHOD tile (isEnabled false) shows subscription_management_payment_method_title.
    val headerText = when {
        isSelected && isEnabled -> stringResource(id = R.string.subscription_management_payment_method_grace_title)
        isEnabled && !isSelected -> stringResource(id = R.string.error)
        !isEnabled && isSelected -> stringResource(id = R.string.subscription_management_payment_method_title)
        else -> stringResource(id = R.string.payment_fragment_title)
    }
    SubscriptionManagementTile(
        isSelected = isSelected,
        firstContent = {
            Text(
                text = headerText,
                color = MaterialTheme.colorScheme.onPrimary,
                style = LitresTextStyles.bodyM
            )
        },
        secondContent = {
            PaymentMethodTileContent(
                isEnabled = isEnabled,
                isSelected = isSelected,
                paymentMethod = paymentMethod,
                onClick = onClick,
                isRecommended = isRecommended
            )
        }
    )
}

/**
 * Fills the body slot of PaymentMethodTile. Because it is a ColumnScope extension, the weighted
 * spacer below can use the column's height.
 */
@Composable
fun ColumnScope.PaymentMethodTileContent(
    isEnabled: Boolean,
    isSelected: Boolean,
    paymentMethod: PaymentMethodUiModel,
    onClick: () -> Unit,
    isRecommended: Boolean
) {
    // Only the grace variant adds the subtitle, followed by a 4 dp gap before the card row.
    if (isEnabled) {
        Text(
            text = stringResource(id = R.string.subscription_management_payment_method_grace_subtitle),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.capture
        )
        LitresSpacer(4.dp)
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A selected tile labels the card with the card string, an unselected one with the by-card
        // string. The card mask follows after a 6 dp gap, shown as received.
        val cardTitle = when {
            isSelected -> stringResource(id = R.string.subscription_management_payment_method_card)
            else -> stringResource(id = R.string.subscription_management_payment_method_by_card)
        }
        Text(
            text = cardTitle,
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture
        )
        LitresSpacer(6.dp)
        Text(
            text = paymentMethod.cardMask,
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture
        )
    }
    // The change button is drawn only when isRecommended is true, which the mapper sets from
    // canChangePaymentMethod. A spacer with weight 1f and height 8 dp sits between the card row
    // and the button. The grace variant uses Primary(false), the other variant Secondary.
    if (isRecommended) {
        LitresWeightSpacer(height = 8.dp, weight = 1f)
        LitresButton(
            type = if (isEnabled) ButtonType.Primary(false) else ButtonType.Secondary,
            size = ButtonSize.S,
            text = stringResource(id = R.string.change_label),
            onClick = onClick
        )
    }
}

/**
 * The card shell shared by all tiles. It has a 16 dp rounded accent background and a fixed 156 dp
 * height. Its minimum width is 164 dp when selected or 128 dp otherwise, and weight(1f) shares the
 * free row width among tiles in the same flow row line. Example: two unselected tiles start from
 * 128 dp each and grow equally. Padding is applied after background, so the accent color also
 * covers the 12 dp inset.
 */
@Composable
@OptIn(ExperimentalLayoutApi::class)
private fun FlowRowScope.SubscriptionManagementTile(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    firstContent: @Composable RowScope.() -> Unit,
    secondContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundAccentNew, RoundedCornerShape(16.dp))
            .widthIn(min = if (isSelected) 164.dp else 128.dp)
            .height(156.dp)
            .padding(12.dp)
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header slot runs in a vertically centered row, so text and icons in firstContent
        // line up on one baseline height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            firstContent.invoke(this)
        }
        // The 8 dp gap separates header from body. secondContent then runs directly in the column,
        // which gives body slots ColumnScope features such as weight.
        LitresSpacer(8.dp)
        secondContent.invoke(this)
    }
}

/**
 * The action button of a tile: the small secondary button the other tiles use.
 */
@Composable
private fun ActionButton(
    onClick: () -> Unit,
    text: String
) {
    // In this file ChangePlanOfferTile is its caller. The size and type are fixed here, so only
    // the text and click handler vary.
    LitresButton(
        text = text,
        size = ButtonSize.S,
        type = ButtonType.Secondary,
        onClick = onClick
    )
}
