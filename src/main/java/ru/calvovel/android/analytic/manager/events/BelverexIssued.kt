/*
 * Models an abonnement landing analytic event that carries a duration in months and a price.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

internal data class BelverexIssued(
    val durationInMonths: Int,
    val price: Int,
    override val source: SourceInternal,
    override val name: String = "belverex_issued",
) : AbonnementLandingEvent {
    /**
     * Map plus lets these entries replace any same-named keys from the inherited params.
     */
    override fun getAsParams(): Map<String, Any> =
        super.getAsParams() + mapOf("duration" to durationInMonths, "price" to price)
}
