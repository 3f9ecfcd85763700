/*
 * Click event for choosing a subscription plan, with rate defaulting to BOOKSHELF and source to
 * SourceInternal.Profile.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic
import ru.calvovel.android.core.models.analytic.SourceInternal

internal data class SelectSubscriptionTokenBookButtonClick(
    val rate: SubscriptionPlanTypeAnalytic = SubscriptionPlanTypeAnalytic.BOOKSHELF,
    override val source: SourceInternal = SourceInternal.Profile,
    override val name: String = "lk_choose_click"
) : SubscriptionLandingEvent {

    /**
     * Appends a rate entry from rate.paramName to the inherited map; an inherited rate key would
     * be replaced.
     */
    override fun getAsParams(): Map<String, Any> =
        super.getAsParams() + mapOf("rate" to rate.paramName)
}
