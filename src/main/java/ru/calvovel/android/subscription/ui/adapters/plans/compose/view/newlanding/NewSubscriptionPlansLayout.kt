/*
 * Sets up the new-landing subscription plans screen. It keeps the selected billing period in
 * remembered Compose state. It also works out whether any plan is a global subscription. It then
 * renders NewSubscriptionPlansLayoutContent inside the light LitresTheme.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import subscription.NewSubscriptionPlansLayoutContent
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import app.di.typed

@Composable
fun NewSubscriptionPlansLayout(
    defaultSelectedPeriod: SubscriptionPlanPeriodUiType,
    items: ImmutableList<SubscriptionPlanUiModel>,
    subscriptionPlanPeriodUiModels: ImmutableList<SubscriptionPlanPeriodUiModel>,
    showPlanCards: Boolean,
) {
    // Currently selected period, initialised once with the default one
    val state = remember { mutableStateOf(defaultSelectedPeriod) }
    // True as soon as one plan is flagged global; an empty items list gives false.
    val hasGlobalSubscription = items.any { it.isGlobalSubscription }
    // darkTheme is fixed to false, so the screen always uses the light palette. The content gets
    // the state holder itself rather than its value, so it can both read and change the selected
    // period. Because remember has no keys, a later change to defaultSelectedPeriod does not reset
    // the selection.
    LitresTheme(
        darkTheme = false,
        content = NewSubscriptionPlansLayoutContent(
            hasGlobalSubscription,
            subscriptionPlanPeriodUiModels,
            items,
            showPlanCards,
            state,
        ).typed(),
    )
}
