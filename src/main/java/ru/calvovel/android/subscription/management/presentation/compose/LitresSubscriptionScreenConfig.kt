package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * What the "included in your subscription" block tells about the plan: the plan's own description
 * with its book count, or the generic text when the plan type is unknown.
 */
@Immutable
class LitresSubscriptionScreenConfig(
    val plan: SubscriptionPlanUiType?
)

@Composable
fun rememberLitresSubscriptionScreenConfig(type: SubscriptionPlanUiType?): LitresSubscriptionScreenConfig =
    remember(type) { LitresSubscriptionScreenConfig(type) }

@Composable
fun PurchasableItemContent(screenConfig: LitresSubscriptionScreenConfig) {
    val bodyText = when (val plan = screenConfig.plan) {
        null -> stringResource(R.string.subscription_management_included_body)
        else -> stringResource(plan.includedUiModel.description, plan.includedUiModel.formattedCount)
    }
    Text(
        text = bodyText,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyL
    )
}
