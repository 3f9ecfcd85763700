/*
 * Draws the tiles of the subscription management screen inside a flow row, picking one tile layout
 * per ManagementTile value and feeding it fields from the Data state and handlers from the
 * callbacks object. Every tile is built on SubscriptionManagementTile, which supplies a shared
 * frame: a rounded, fixed-height, weighted column with a header row, an 8dp gap and a content
 * slot. The payment method tile and the Wink tile change their text and whether they show a button
 * based on grace period and activation flags. Click handlers pass straight through, except the
 * Wink button, which wraps its handler so it receives the isActive flag.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.alertInformerContent
import ru.calvovel.android.design.compose.color.alertSuccessContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.servicesSuccessContent
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.ManagementTile
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks

/**
 * Entry point called for each tile in the flow row; isWideTile is forwarded to every tile to
 * choose its minimum width and, for payment tiles, longer or shorter wording.
 */
@Composable
fun FlowRowScope.MapManagementTileToLayout(
    isWideTile: Boolean,
    tile: ManagementTile,
    state: LitresSubscriptionManagementUiState.Data,
    callbacks: LitresSubscriptionManagementCallbacks,
) {
    when (tile) {
        // The grace and normal payment branches differ only in isGracePeriod; both use the
        // prolong-subscription callback as the change action.
        ManagementTile.PAYMENT_METHOD_GRACE -> {
            // With no payment method in the state, this branch draws nothing, so the flow row gets
            // no tile for this entry.
            if (state.paymentMethod != null) {
                PaymentMethodTile(
                    isWide = isWideTile,
                    isGracePeriod = true,
                    model = state.paymentMethod,
                    onChangeClick = callbacks.onProlongSubscriptionButtonClick,
                )
            }
        }

        ManagementTile.PAYMENT_METHOD -> {
            if (state.paymentMethod != null) {
                PaymentMethodTile(
                    isWide = isWideTile,
                    isGracePeriod = false,
                    model = state.paymentMethod,
                    onChangeClick = callbacks.onProlongSubscriptionButtonClick,
                )
            }
        }

        // Both Wink branches take the grace flag from the state rather than from the tile kind, so
        // an inactive Wink tile can still show the grace-period message.
        ManagementTile.WINK_INACTIVE -> {
            WinkTile(
                isWide = isWideTile,
                isActive = false,
                isGracePeriod = state.isGracePeriodActive,
                onActivateClick = callbacks.onActivateWinkClick,
            )
        }

        ManagementTile.WINK_ACTIVE -> {
            WinkTile(
                isWide = isWideTile,
                isActive = true,
                isGracePeriod = state.isGracePeriodActive,
                onActivateClick = callbacks.onActivateWinkClick,
            )
        }


        ManagementTile.CHANGE_PLAN_OFFER -> {
            ChangePlanOfferTile(
                isWide = isWideTile,
                onClick = callbacks.onChangeSubscriptionPlanClick
            )
        }

        // The scheduled tile wires the cancel-plan-change callback, while the trial variant below
        // wires the change-plan callback; isTrial also switches the body text and button label.
        ManagementTile.CHANGE_PLAN_SCHEDULED -> {
            ChangePlanScheduled(
                isWide = isWideTile,
                onClick = callbacks.onCancelSubscriptionPlanChangeClick,
                isTrial = false
            )
        }

        ManagementTile.CHANGE_PLAN_SCHEDULED_TRIAL -> {
            ChangePlanScheduled(
                isWide = isWideTile,
                onClick = callbacks.onChangeSubscriptionPlanClick,
                isTrial = true
            )
        }
    }
}

/**
 * Offer tile with a promo price row, a small gap and a primary button that runs onClick.
 */
@Composable
private fun FlowRowScope.ChangePlanOfferTile(isWide: Boolean, onClick: () -> Unit){
    SubscriptionManagementTile(
        isWide = isWide,
        header = {
            ImageIconSize24(id = R.drawable.ic_change_plan_24)
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(id = R.string.subscription_management_change_plan_caption),
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.alertInformerContent,
            )

        },
    ) {
        // Price row: the current price, a struck-through comparison price and a white badge with a
        // percentage text.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.subscription_economy_price),
                style = LitresTextStyles.listItemUpper,
                color = MaterialTheme.colorScheme.contentPrimary,
            )
            // Aligned to the row's bottom instead of the row's Top default so the smaller caption
            // sits on the baseline side of the larger price text.
            Text(
                text = stringResource(R.string.subscription_economy_price_compare),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.Bottom)
                    .alpha(0.9f),
                style = LitresTextStyles.caption,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.contentGray2,
                textDecoration = TextDecoration.LineThrough
            )
            LitresSpacer()
            // The badge is re-centred vertically, which overrides the row's Top alignment for this
            // child only.
            Badge(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                containerColor = Color(0xFFFFFFFF),
                contentColor = MaterialTheme.colorScheme.alertSuccessContent,
            ) {
                Text(
                    text = stringResource(R.string.subscription_economy_price_percents_html),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W500,
                    letterSpacing = 0.1.em,
                )
            }
        }

        LitresSpacer(height = 8.dp)

        LitresButton(
            type = ButtonType.Primary(false),
            size = ButtonSize.S,
            text = stringResource(R.string.subscription_management_first_tile_button),
            onClick = onClick
        )
    }
}

/**
 * Tile for a plan change that is already scheduled; the header always shows the schedule icon and
 * the second-tile caption.
 */
@Composable
private fun FlowRowScope.ChangePlanScheduled(isWide: Boolean, onClick: () -> Unit, isTrial: Boolean){
    SubscriptionManagementTile(
        isWide = isWide,
        header = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ImageIconSize16(id = R.drawable.ic_tile_schedule)
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(id = R.string.subscription_management_second_tile_top_caption),
                    style = LitresTextStyles.capture,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.contentPrimary,
                )
            }
        },
    ) {
        // When isTrial is false the body repeats the header caption; when true it uses the
        // third-tile caption.
        Text(
            text = stringResource(id = if (!isTrial) R.string.subscription_management_second_tile_top_caption
            else R.string.subscription_management_third_tile_top_caption),
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.alertInformerContent,
        )
        LitresSpacer(height = 8.dp)

        // Label choice follows isTrial: false gives the cancel label, true gives the choose label.
        LitresButton(
            type = ButtonType.Tertiary(false),
            size = ButtonSize.S,
            text = stringResource(id = if (!isTrial) R.string.modal_cancel
            else R.string.choose_label),
            onClick = onClick,
        )
    }
}

/**
 * Payment method tile whose header text depends on both isGracePeriod and isWide, and whose
 * content adds a warning and button only in grace.
 */
@Composable
private fun FlowRowScope.PaymentMethodTile(
    isGracePeriod: Boolean,
    isWide: Boolean,
    model: PaymentMethodUiModel,
    onChangeClick: () -> Unit,
) {
    // Four cases: grace and wide gives the grace title, grace and narrow gives the error string,
    // no grace and wide gives the payment method title, no grace and narrow gives the payment
    // fragment title.
    val header: String = if (isGracePeriod) {
        if (isWide)
            stringResource(R.string.subscription_management_payment_method_grace_title)
        else
            stringResource(R.string.error)
    } else if (isWide)
        stringResource(R.string.subscription_management_payment_method_title)
    else stringResource(R.string.payment_fragment_title)

    SubscriptionManagementTile(
        isWide = isWide,
        header = {
            PaymentMethodTitle(isGracePeriod, model, header)
        },
    ) {
        PaymentMethodTileContent(
            isGracePeriod = isGracePeriod,
            isWide = isWide,
            model = model,
            onChangeClick = onChangeClick,
        )
    }
}

/**
 * Content body for the payment tile; it runs inside the tile's Column, which is why it is declared
 * on ColumnScope.
 */
@Composable
private fun ColumnScope.PaymentMethodTileContent(
    isGracePeriod: Boolean,
    isWide: Boolean,
    model: PaymentMethodUiModel,
    onChangeClick: () -> Unit,
) {
    // In grace, a subtitle and a 4dp gap come before the card row, pushing the card text and
    // button further down the fixed-height tile.
    if (isGracePeriod) {
        Text(
            text = stringResource(R.string.subscription_management_payment_method_grace_subtitle),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.capture
        )
        LitresSpacer(height = 4.dp)
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Wide tiles use the card label, narrow ones use the by-card label; both sit in a row
        // beside the card mask 6dp apart.
        Text(
            text = if (isWide) stringResource(R.string.subscription_management_payment_method_card) else stringResource(R.string.subscription_management_payment_method_by_card),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture
        )
        LitresSpacer(width = 6.dp)
        Text(
            text = model.cardMask,
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture
        )
    }
    // The change button appears only during grace, so in the normal state the tile is text only
    // and onChangeClick is never reachable.
    if (isGracePeriod) {
        LitresWeightSpacer(8.dp, 1f)
        LitresButton(
            type = ButtonType.Primary(false),
            size = ButtonSize.S,
            text = stringResource(R.string.change_label),
            onClick = onChangeClick
        )
    }
}

/**
 * Shared tile frame used by every tile here; header gets RowScope and content gets ColumnScope so
 * callers can use row and column modifiers such as align.
 */
@Composable
private fun FlowRowScope.SubscriptionManagementTile(
    isWide: Boolean,
    modifier: Modifier = Modifier,
    header: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
){
    // The caller's modifier comes first, then background before padding, so the 12dp padding falls
    // inside the rounded coloured area rather than outside it.
    Column(
        modifier = modifier.then(
            Modifier
                .background(
                    color = MaterialTheme.colorScheme.backgroundAccentNew,
                    shape = RoundedCornerShape(16.dp)
                )
                .widthIn(min = if (isWide) 164.dp else 128.dp)
                .height(156.dp)
                .padding(12.dp)
                .weight(1f)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header content is placed in a row so header slots can lay icons and text side by side,
        // centred vertically.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            header()
        }
        // The 8dp gap between header and content is part of the frame, so tile contents start
        // without their own top spacing.
        LitresSpacer(height = 8.dp)
        content()
    }
}

/**
 * Body of the Wink tile: fixed subtitle and free label, then one of three endings chosen by the
 * two flags.
 */
@Composable
private fun ColumnScope.WinkTileContent(
    isActive: Boolean,
    isGracePeriod: Boolean,
    onActivateClick: (Boolean) -> Unit,
) {
    Text(
        text = stringResource(R.string.subscription_management_wink_subtitle),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.capture
    )
    LitresSpacer(height = 4.dp)
    Text(
        text = stringResource(R.string.player_label_free),
        color = MaterialTheme.colorScheme.contentGray2,
        style = LitresTextStyles.capture
    )
    LitresWeightSpacer(8.dp, 1f)
    // Grace wins over activation: grace true shows the orange prolong message whatever isActive
    // is; active without grace shows the activated status with a check; neither shows the purchase
    // button.
    if (isActive || isGracePeriod) {
        if (isGracePeriod) {
            Text(
                text = stringResource(R.string.wink_prolong_subscription_to_watch_wink),
                color = MaterialTheme.colorScheme.accentOrangeContent,
                style = LitresTextStyles.capture
            )
            LitresSpacer(height = 4.dp)
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.wink_activated_status),
                    color = MaterialTheme.colorScheme.servicesSuccessContent,
                    style = LitresTextStyles.bodyM,
                    fontWeight = FontWeight.Bold
                )
                LitresSpacer(width = 4.dp)
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = LitresColors.Green100
                )
            }
            // Trailing 8dp gap after the activated-status row; the grace branch uses 4dp instead.
            LitresSpacer(height = 8.dp)
        }
    } else {
        // This button is reached only when isActive is false, so the wrapped handler below always
        // passes false to onActivateClick.
        LitresButton(
            type = ButtonType.Primary(false),
            size = ButtonSize.S,
            text = stringResource(R.string.subscription_purchase),
            onClick = remember(isActive, onActivateClick) {
                {
                    onActivateClick(isActive)
                }
            }
        )
    }
}


/**
 * Wink tile: an icon and an HTML-styled logo text in the header, with the body delegated to
 * WinkTileContent.
 */
@Composable
private fun FlowRowScope.WinkTile(
    isWide: Boolean,
    isActive: Boolean,
    isGracePeriod: Boolean,
    onActivateClick: (Boolean) -> Unit,
) {
    SubscriptionManagementTile(
        isWide = isWide,
        header = {
            ImageIconSize24(id = R.drawable.ic_partners_cover_wink_0)
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = AnnotatedString.fromHtml(
                    htmlString = stringResource(R.string.subscription_wink_logo_html),
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            fontFamily = myriadProFamily,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            letterSpacing = 0.1.em,
                            color = Color(0xFFFF6F00),
                        ),
                    ),
                ),
            )
        },
        content = {
            WinkTileContent(
                isActive = isActive,
                isGracePeriod = isGracePeriod,
                onActivateClick = onActivateClick,
            )
        }
    )
}
