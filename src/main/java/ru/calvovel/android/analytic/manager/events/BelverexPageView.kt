/*
 * Landing page-view event, using the interface's default source-only parameters.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class BelverexPageView(
    override val source: SourceInternal,
    override val name: String = AbonnementLandingEvent.BELVEREX_PAGE_VIEW
):AbonnementLandingEvent
