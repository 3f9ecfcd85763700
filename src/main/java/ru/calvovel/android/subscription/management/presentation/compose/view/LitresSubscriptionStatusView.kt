/*
 * Renders the subscription status card on the management screen. LitresSubscriptionStatusView
 * branches on the status model. An active status gets a blue block whose body text depends on
 * whether the subscription renews. A grace status gets a dark block with an empty body. Both
 * branches share labelsRow, which shows an optional plan chip and then a status chip under a
 * forced dark theme, and the two previews render each branch with stub data.
 */
package ru.calvovel.android.subscription.management.presentation.compose.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.compose.components.ChipSize
import ru.calvovel.android.commons.compose.components.ChipType
import ru.calvovel.android.commons.compose.components.LitresChip
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundDark
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.litres.presentation.compose.view.LitresSubscriptionPlanView
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.management.ext.toMoneyFormat
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementBlock
import ru.calvovel.android.subscription.management.presentation.model.LitresSubscriptionStatusUiModel

/**
 * Previews the active branch with renewal on, so the body shows both the payment date and the
 * formatted price.
 */
@Preview(
    showBackground = true
)
@Composable
fun LitresActiveSubscriptionStatusPreview() {
    LitresSubscriptionStatusView(
        LitresSubscriptionStatusUiModel.Active(
            nextPaymentDate = "10 августа 2024",
            nextPaymentPrice = 100f,
            subscriptionPlanType = SubscriptionPlanUiType.subscriptionMaxStub,
        ),
        willRenew = true
    )
}

/**
 * Previews the grace branch at 300dp width; the null willRenew has no effect because the grace
 * branch never reads it.
 */
@Preview(
    showBackground = true,
    widthDp = 300
)
@Composable
fun LitresGraceSubscriptionStatusPreview() {
    LitresSubscriptionStatusView(
        LitresSubscriptionStatusUiModel.Grace(
            nextPaymentDate = "10 августа 2024",
            subscriptionPlanType = SubscriptionPlanUiType.subscriptionBaseStub,
        ),
        willRenew = null
    )
}

/**
 * willRenew is only read for Active, where null counts as false, so the body says the subscription
 * will end rather than renew.
 */
@Composable
fun LitresSubscriptionStatusView(
    litresSubscriptionStatus: LitresSubscriptionStatusUiModel,
    willRenew: Boolean? = null
) {
    when (litresSubscriptionStatus) {
        is LitresSubscriptionStatusUiModel.Active -> {
            activeStatusView(
                status = litresSubscriptionStatus,
                willRenew = willRenew ?: false
            )
        }

        is LitresSubscriptionStatusUiModel.Grace -> {
            graceStatusView(
                subscriptionPlanType = litresSubscriptionStatus.subscriptionPlanType
            )
        }
    }
}

@Composable
fun activeStatusView(
    status: LitresSubscriptionStatusUiModel.Active,
    willRenew: Boolean
) {
    // The active block pairs the Blue140 background with contentOnAccent for both the title and
    // the body text.
    LitresSubscriptionManagementBlock(
        title = stringResource(id = R.string.subscription_management_status_title),
        titleColor = MaterialTheme.colors.contentOnAccent,
        backgroundColor = LitresColors.Blue140,
        labels = {
            labelsRow(isActive = true, subscriptionPlanType = status.subscriptionPlanType)
        },
        body = {
            Text(
                if (willRenew) {
                    // The renewal string takes two format arguments in order, the date and then
                    // the price passed through toMoneyFormat, so the stub value 100f reaches the
                    // text formatted rather than as a raw float.
                    stringResource(
                        id = R.string.subscription_management_status_active_body_will_renew,
                        status.nextPaymentDate,
                        status.nextPaymentPrice.toMoneyFormat()
                    )
                } else {
                    // The ending string takes only the date, so the price is not shown when
                    // renewal is off.
                    stringResource(
                        id = R.string.subscription_management_status_active_body_will_end,
                        status.nextPaymentDate
                    )
                },
                color = MaterialTheme.colors.contentOnAccent,
                style = LitresTextStyles.bodyM
            )
        }
    )
}

@Composable
fun graceStatusView(
    subscriptionPlanType: SubscriptionPlanUiType
) {
    // The grace block uses the dark background and an empty body, so only the title and the labels
    // appear.
    LitresSubscriptionManagementBlock(
        title = stringResource(id = R.string.subscription_management_status_title),
        titleColor = MaterialTheme.colors.contentOnAccent,
        backgroundColor = MaterialTheme.colors.backgroundDark,
        labels = {
            labelsRow(isActive = false, subscriptionPlanType = subscriptionPlanType)
        },
        body = {

        }
    )
}

@Composable
fun RowScope.labelsRow(
    isActive: Boolean,
    subscriptionPlanType: SubscriptionPlanUiType?
) {
    // The labels are wrapped in a dark theme so the chips take dark-theme colors whatever the
    // surrounding theme is.
    LitresTheme(isDarkTheme = true) {
        // A null plan type skips both the plan chip and its 8dp spacer, so the status chip then
        // starts the row with no leading gap.
        if (subscriptionPlanType != null) {
            LitresSubscriptionPlanView(SubscriptionPlanUiType.getChipTypeFromPlanUiType(subscriptionPlanType))
            LitresSpacer(8.dp)
        }
        statusTagView(
            isActive = isActive
        )
    }
}

@Composable
fun statusTagView(
    isActive: Boolean,
) {
    // The chip is ACTIVE only when isActive is true, which only activeStatusView passes; the grace
    // branch passes false and gets ENDS.
    LitresChip(
        size = ChipSize.S,
        type = if (isActive) ChipType.ACTIVE else ChipType.ENDS
    )
}
