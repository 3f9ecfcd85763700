/*
 * Analytics event for cancelling subscription prolongation from the user profile, optionally
 * reporting the tariff id.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

internal data class ProfileCancelSubscriptionClick(
    val tariffId: Int?,
    override val source: SourceInternal = SourceInternal.UserProfileSubscription,
    override val name: String = "lk_subscription_cancel_prolongation_click",
) : SubscriptionLandingEvent {
    override fun getAsParams(): Map<String, Any> = super.getAsParams() + buildMap<String, Any> {
        // A null tariffId adds no tarif_id key, leaving only the inherited params.
        tariffId?.let {
            put("tarif_id", it)
        }
    }
}
