/*
 * Purchase-success event that adds an optional banner id to the inherited source parameter.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class BelverexPurchaseSuccess(
    val bannerId:String? = null,
    override val source: SourceInternal,
    override val name: String = AbonnementLandingEvent.BELVEREX_PURCHASE_SUCCESS
): AbonnementLandingEvent {
    override fun getAsParams(): Map<String, Any> {
        // A null bannerId adds an empty map, leaving only the source pair.
        return super.getAsParams() + (bannerId?.let {
            mapOf("banner_id" to it)
        } ?: mapOf())
    }
}
