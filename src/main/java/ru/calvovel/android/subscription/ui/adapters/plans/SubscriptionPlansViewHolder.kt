/*
 * Puts a LitresSubscriptionPlansItem on screen by setting Compose content on the holder's
 * ComposeView. That content wraps SubscriptionPlansLayout in LitresTheme and always starts on the
 * ANNUAL period.
 */
package ru.calvovel.android.subscription.ui.adapters.plans

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.subscription.ui.adapters.plans.compose.SubscriptionPlansLayout
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType

class SubscriptionPlansViewHolder(
    private val composeView: ComposeView,
    private val customTabsOpen: CustomTabsOpen,
) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: LitresSubscriptionPlansItem) {
        // Each bind calls setContent again and replaces the content with one built from the new
        // item. The customTabsOpen fixed at construction is reused for every item this holder
        // shows.
        composeView.setContent {
            LitresTheme {
                SubscriptionPlansLayout(
                    isNewLanding = item.isNewLanding,
                    defaultSelectedPeriod = SubscriptionPlanPeriodUiType.ANNUAL,
                    items = item.tariffs,
                    subscriptionPlanPeriodUiModels = item.subscriptionPlanPeriodUiModels,
                    customTabsOpen = customTabsOpen,
                )
            }
        }
    }

}
