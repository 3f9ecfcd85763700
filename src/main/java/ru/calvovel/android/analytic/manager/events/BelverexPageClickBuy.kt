/*
 * Analytics event for a buy click on the belverex page, carrying the chosen duration.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class BelverexPageClickBuy(
    val durationInMonths: Int,
    override val source: SourceInternal,
    override val name: String = "belverex_page_click_buy"
) : AbonnementLandingEvent {

    /**
     * The month count is sent under the duration key, so 12 gives duration=12, added over the
     * parent parameters.
     */
    override fun getAsParams(): Map<String, Any> = super.getAsParams() + mapOf(
        "duration" to durationInMonths
    )
}
