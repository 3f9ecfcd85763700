/*
 * Exclusives-click event on the landing page; it reports only its source, as the interface default
 * does.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class BelverexPageClickExclusives(
    override val source: SourceInternal,
    override val name: String = AbonnementLandingEvent.BELVEREX_PAGE_CLICK_EXCLUSIVES
):AbonnementLandingEvent
