/*
 * Declares one analytics call for each step of the subscription cancel flow: opening and closing
 * the form, choosing a reason, clicking a button and disabling prolongation.
 */
package ru.calvovel.android.belverex.cancel.analytics

import ru.calvovel.android.analytic.manager.events.AbonnementLandingEvent
import ru.calvovel.android.core.models.Belverex

interface BelverexCancelFlowAnalytics {
    fun track(event: AbonnementLandingEvent)

    fun onFlowOpened(belverex: Belverex?)
    fun onFlowClosedByUser(belverex: Belverex?)
    fun onReasonSelected(reason: String, belverex: Belverex?)
    fun onClickBelverexCancelButton(belverex: Belverex?)
    fun onClickBelverexSaveButton(belverex: Belverex?)
    fun onClickOpenGooglePlayButton(belverex: Belverex?)
    fun onBelverexProlongationDisabled(belverex: Belverex?)
}
