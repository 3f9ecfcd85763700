package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundDark
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

@Composable
fun SubscriptionStatusView(
    subscriptionStatus: SubscriptionStatusUiModel,
    isAutoRenew: Boolean? = null,
    isTrial: Boolean = false,
) {
    // The when has no else branch, so a new SubscriptionStatusUiModel subtype fails to compile
    // here until it gets its own view.
    when (subscriptionStatus) {
        is SubscriptionStatusUiModel.Active ->
            ActiveSubscriptionStatusView(
                activeStatus = subscriptionStatus,
                isAutoRenew = isAutoRenew ?: false,
                isTrial = isTrial,
            )

        is SubscriptionStatusUiModel.Grace ->
            GraceSubscriptionStatusView(
                isBelverex = isTrial,
                planType = subscriptionStatus.subscriptionPlanType,
            )
    }
}

/**
 * Composable function to display the status of an active subscription.
 *
 * This composable renders a styled view for an active subscription on the accent background,
 * showing its labels and whether it auto-renews. The title switches between the belverex
 * and the subscription wording.
 *
 * @param activeStatus Contains details about the active subscription.
 * @param isAutoRenew A flag indicating whether the subscription auto-renews.
 * @param isTrial A flag selecting the belverex wording and labels.
 */
@Composable
fun ActiveSubscriptionStatusView(
    activeStatus: SubscriptionStatusUiModel.Active,
    isAutoRenew: Boolean,
    isTrial: Boolean,
) {
    SubscriptionManagementBlock(
        stringResource(if (isTrial) R.string.belverex_management_status_title else R.string.subscription_management_status_title),
        MaterialTheme.colorScheme.contentOnAccent,
        LitresColors.Blue140,
        {
            LitresSubscriptionLabelsRow(
                isActive = true,
                isBelverex = isTrial,
                planType = activeStatus.subscriptionPlanType,
            )
        },
    ) {
        // activeFrom is substituted into the body string as its format argument, so the string
        // resource must take exactly one placeholder.
        Text(
            text = stringResource(R.string.subscription_management_status_body, activeStatus.nextPaymentDate),
            color = MaterialTheme.colorScheme.contentOnAccent,
        )
        // The 8 dp spacer separates the start-date line from the auto-renew line.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = if (isAutoRenew) {
                stringResource(R.string.subscription_auto_renew_yes_label)
            } else {
                stringResource(R.string.subscription_auto_renew_no_label)
            },
            color = MaterialTheme.colorScheme.contentOnAccent,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LitresActiveSubscriptionStatusPreview() {
    // isTrial is left at its default of false, so this preview shows the subscription wording and
    // the LITRES_SUBSCRIPTION_ACTIVE chip.
    SubscriptionStatusView(
        subscriptionStatus = SubscriptionStatusUiModel.subscriptionStatusUiModelActiveStub,
        isAutoRenew = true,
    )
}

/**
 * Composable for displaying the status of a grace subscription.
 *
 * Displays specific UI elements based on whether the grace subscription is an belverex or a regular subscription.
 * It provides appropriate titles and descriptions to indicate the subscription status with its underlying plan.
 *
 * @param isBelverex Indicates if the grace subscription is an belverex.
 * @param planType The plan of the subscription, shown in the labels row.
 */
@Composable
fun GraceSubscriptionStatusView(
    isBelverex: Boolean,
    planType: SubscriptionPlanUiType?,
) {
    // The grace block differs from the active one only in the backgroundDark fill, the inactive
    // labels and a body without dates; the title uses the same strings.
    SubscriptionManagementBlock(
        stringResource(if (isBelverex) R.string.belverex_management_status_title else R.string.subscription_management_status_title),
        MaterialTheme.colorScheme.contentOnAccent,
        MaterialTheme.colorScheme.backgroundDark,
        {
            LitresSubscriptionLabelsRow(
                isActive = false,
                isBelverex = isBelverex,
                planType = planType,
            )
        },
    ) {
        Text(
            text = if (isBelverex) {
                stringResource(R.string.belverex_management_grace_status_body)
            } else {
                stringResource(R.string.subscription_management_grace_status_body)
            },
            color = MaterialTheme.colorScheme.contentOnAccent,
        )
    }
}

/**
 * Displays the row of subscription-related labels inside the Litres theme.
 *
 * @param isActive Indicates whether the subscription is active.
 * @param isBelverex Indicates whether the subscription is an belverex.
 * @param planType The plan of the subscription.
 */
@Composable
fun RowScope.LitresSubscriptionLabelsRow(
    isActive: Boolean,
    isBelverex: Boolean,
    planType: SubscriptionPlanUiType?,
) {
    // The labels are always drawn with LitresTheme(true), whatever theme the surrounding screen
    // uses, so the chip colours stay the same on both block backgrounds.
    LitresTheme(true) {
        // planType is accepted but not used here; only the active and belverex flags decide which
        // chip is shown.
        LitresSubscriptionStatusTagView(
            isPrimary = isActive,
            isSecondary = isBelverex,
        )
    }
}

@Preview(showBackground = true, widthDp = 300)
@Composable
fun LitresGraceSubscriptionStatusPreview() {
    // isAutoRenew and isTrial are omitted; the grace branch ignores isAutoRenew, and isTrial
    // defaults to false, giving the subscription grace text.
    SubscriptionStatusView(
        subscriptionStatus = SubscriptionStatusUiModel.Grace(
            "10 августа 2024",
            SubscriptionPlanUiType.subscriptionBaseStub,
        ),
    )
}

/**
 * Renders a status tag view for a subscription status to indicate active or ending subscriptions
 * and whether the subscription is an belverex.
 *
 * This function utilizes the [LitresChip] to visually represent the subscription status and additional attributes.
 * Depending on whether the subscription is active or ending, and whether it is an belverex,
 * it will display an appropriate chip type from a predefined set.
 *
 * @param isPrimary Indicates whether the subscription is active (`true`) or ending (`false`).
 * @param isSecondary Indicates whether the subscription is an belverex.
 */
@Composable
fun LitresSubscriptionStatusTagView(
    isPrimary: Boolean,
    isSecondary: Boolean,
) {
    // Two flags pick one of four chip types: active and belverex gives BELVEREX_ACTIVE, not
    // active and not belverex gives LITRES_SUBSCRIPTION_ENDS.
    val chipType = if (isPrimary) {
        when (isSecondary) {
            true -> ChipType.BELVEREX_ACTIVE
            else -> ChipType.LITRES_SUBSCRIPTION_ACTIVE
        }
    } else {
        when (isSecondary) {
            true -> ChipType.BELVEREX_ENDS
            else -> ChipType.LITRES_SUBSCRIPTION_ENDS
        }
    }

    LitresChip(
        chipSize = ChipSize.S,
        chipType = chipType,
    )
}
