/*
 * Analytics event for a click on an art item on the belverex page, sending art_type and id on top
 * of the parent parameters.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

data class BelverexPageClickArt(
    val artType: String,
    val artId: Long,
    override val source: SourceInternal,
    override val name: String = "belverex_page_click_art"
) : AbonnementLandingEvent {

    override fun getAsParams(): Map<String, Any> = super.getAsParams() + mapOf(
        "art_type" to artType,
        "id" to artId
    )

    companion object {
        // Arguments map by position: the art type's nameParam becomes artType, hubId becomes
        // artId, and name keeps its default, so hubId 42 is sent as id=42.
        fun of(
            hubId: Long,
            analyticArtType: AnalyticArtType,
            sourceInternal: SourceInternal
        ): BelverexPageClickArt = BelverexPageClickArt(
            analyticArtType.nameParam,
            hubId,
            sourceInternal
        )
    }
}
