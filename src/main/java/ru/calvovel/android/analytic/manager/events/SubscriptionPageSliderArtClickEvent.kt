/*
 * Reports a click on an art in the subscription page slider, carrying its type and id.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionPageSliderArtClickEvent(
    val artType: String,
    val artId: Long,
    override val source: SourceInternal,
    override val name: String = "subscription_page_slider_art_click"
) : SubscriptionLandingEvent {

    /**
     * Appends art_type and id to the base params, and these two win on a shared key; artId 42
     * sends "id" as 42.
     */
    override fun getAsParams(): Map<String, Any> {
        return super.getAsParams() + mapOf("art_type" to artType, "id" to artId)
    }
}
