/*
 * Analytics event for a tap on the go-to-payment button of the subscription landing, with its
 * source and event name given defaults.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic
import ru.calvovel.android.core.models.analytic.SourceInternal

internal data class GoToPaymentButtonClick(
    val rate: SubscriptionPlanTypeAnalytic,
    override val source: SourceInternal = SourceInternal.LitresSubscriptionLanding,
    override val name: String = "click_go_to_payment_button",
) : SubscriptionLandingEvent {
    /**
     * The right-hand map wins on equal keys, so rate replaces any inherited rate entry.
     */
    override fun getAsParams(): Map<String, Any> = super.getAsParams() + mapOf("rate" to rate.paramName)
}
