/*
 * Refreshes the default analytics data collector after a subscription purchase, choosing which
 * update to run by campaign; any other campaign leaves it untouched.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.core.models.Campaign

class UpdateAnalyticsDefaultParamsAfterSubscriptionPurchaseUseCase(
    private val dataCollector: DefaultDataCollector
)  {

    /**
     * The call is not suspending. The card purchase scenario invokes it only for Belverex.
     */
    operator fun invoke(campaign: Campaign) {
        when (campaign) {
            Campaign.LitresSubscription -> dataCollector.updateSubscription()
            Campaign.Belverex -> dataCollector.updateAbonenment()
            else -> {}
        }
    }
}
