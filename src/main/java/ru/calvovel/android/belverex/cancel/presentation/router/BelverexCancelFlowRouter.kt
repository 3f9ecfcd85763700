/*
 * Navigation contract for the cancel flow: bind and unbind a host fragment, open the interview or
 * result dialog, and open store subscriptions.
 */
package ru.calvovel.android.belverex.cancel.presentation.router

import androidx.fragment.app.Fragment
import ru.calvovel.android.belverex.cancel.domain.result.BelverexCancelResultCodes

interface BelverexCancelFlowRouter {
    fun attach(fragment: Fragment)
    fun detach()
    fun startFlow()
    fun showSuccessResult(@BelverexCancelResultCodes.Codes resultCode: Int)
    fun showGooglePlaySubscriptions()
}
