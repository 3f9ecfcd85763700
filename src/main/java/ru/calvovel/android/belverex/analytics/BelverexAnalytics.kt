/*
 * Declares the analytics calls for the subscription screen: passing landing events through and
 * logging the click that opens the cancel flow.
 */
package ru.calvovel.android.belverex.analytics

import ru.calvovel.android.analytic.manager.events.AbonnementLandingEvent
import ru.calvovel.android.core.models.Belverex

interface BelverexAnalytics {
    fun track(event: AbonnementLandingEvent)
    fun onClickOpenBelverexCancelFlow(belverex: Belverex)
}
