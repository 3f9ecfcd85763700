/*
 * Analytics event for cancelling belverex auto-renewal, reporting whether a card is saved.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class BelverexAutoRenewalCancel(
    val hasSaveCard: Boolean,
    val monetizationType: String = "belverex",
    override val source: SourceInternal = SourceInternal.BelverexLanding,
    override val name: String = "belverex_autorenewal_cancel",
) : AbonnementLandingEvent {

    /**
     * Map plus lets these entries replace any same-named keys from the parent parameters, and the
     * flag is sent as a number, so true gives save_card=1.
     */
    override fun getAsParams(): Map<String, Any> = super.getAsParams() + mapOf(
        "monetization_type" to monetizationType,
        "save_card" to if (hasSaveCard) 1 else 0,
    )
}
