/*
 * Analytics event for a collection click on the belverex page, sending only the parent parameters.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class BelverexPageClickCollection(
    override val source: SourceInternal,
    override val name: String = "belverex_page_click_collection"
) : AbonnementLandingEvent
