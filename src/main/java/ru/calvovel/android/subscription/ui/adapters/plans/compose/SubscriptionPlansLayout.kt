/*
 * Draws the subscription plans section as one top-aligned column: a centred title, a period
 * switcher, the plans for the chosen period, a renewal note and the terms text. The chosen period
 * lives in local Compose state that starts at defaultSelectedPeriod. The switcher reports taps
 * through a callback that writes this state, which recomposes the column and filters the plan list
 * again. The preview composes the layout with empty data and a link opener that does nothing.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansListView
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherView
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.TermsText
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

@Composable
internal fun SubscriptionPlansLayout(
    isNewLanding: Boolean,
    defaultSelectedPeriod: SubscriptionPlanPeriodUiType,
    items: List<SubscriptionPlanUiModel>,
    subscriptionPlanPeriodUiModels: List<SubscriptionPlanPeriodUiModel>,
    customTabsOpen: CustomTabsOpen,
) {
    // remember has no key, so defaultSelectedPeriod is read only on first composition. If a later
    // recomposition passes a different default, the user's current selection stays.
    var selectedSubscriptionPeriodType by remember { mutableStateOf(defaultSelectedPeriod) }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.subscription_plans_header_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(12.dp)
        // The switcher does not keep the selection itself. It receives the current value and a
        // callback, and only the assignment inside the callback changes which period is passed
        // back in and which plans are listed.
        SubscriptionPlansSwitcherView(
            isNewLanding = isNewLanding,
            selectedPeriodType = selectedSubscriptionPeriodType,
            subscriptionPlanPeriodUiModels = subscriptionPlanPeriodUiModels,
            onSubscriptionPeriodSelectionChanged = { subscriptionPlanPeriodUiType ->
                selectedSubscriptionPeriodType = subscriptionPlanPeriodUiType
            },
        )
        LitresSpacer(12.dp)
        // Only plans whose subscriptionPeriodType equals the current selection are passed on, in
        // their original order. For example, with five tariffs of which two are ANNUAL and ANNUAL
        // selected, the list gets those two. If none match, it gets an empty list.
        SubscriptionPlansListView(
            isNewLanding = isNewLanding,
            plans = items.filter { it.subscriptionPeriodType == selectedSubscriptionPeriodType },
        )
        LitresSpacer(16.dp)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.subscription_plans_renewal_can_be_canceled),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture,
            textAlign = TextAlign.Center,
        )
        // The terms text gets the same customTabsOpen that was passed into this layout.
        TermsText(customTabsOpen = customTabsOpen)
    }
}

/**
 * Renders the layout for the IDE preview with empty tariff and period lists, so the switcher and
 * the plan list get no data. The anonymous CustomTabsOpen ignores every open call.
 */
@Composable
@Preview(showBackground = true)
internal fun SubscriptionPlansLayoutPreview() {
    LitresTheme {
        SubscriptionPlansLayout(
            isNewLanding = true,
            defaultSelectedPeriod = SubscriptionPlanPeriodUiType.YEAR,
            subscriptionPlanPeriodUiModels = emptyList(),
            items = emptyList(),
            customTabsOpen = object : CustomTabsOpen {
                override fun open(url: String, isUserActionRequired: Boolean) {
                    // Do nothing
                }
            }
        )
    }
}
