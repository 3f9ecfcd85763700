/*
 * Hides the SID button and reports the blocked SDK version to analytics only while eventSent is
 * still false, then sets that flag. It then tears down the button's running state and notifies the
 * button's observers.
 */
package org.koin.generated.DefaultKy

import android.view.View
import sid.sdk.auth.view.SIDButton

class ResultHandler(val button: SIDButton) : () -> Unit {
    override fun invoke() {
        // start hide
        val button = this@ResultHandler.button

        button.visibility = View.GONE

        if (!button.eventSent) {
            button.eventSent = true
            button.analyticsHolder.trackBlockedVersion(HideReason.SDK_VERSION)
        }
        // Teardown runs only while the observable reports no pending change. setChanged is called
        // before notifyObservers so the observers are told.
        val notChanged = button.observable.hasChanged().not()
        if (notChanged) {
            Logger.log("SIDButton", "start hide")

            button.visibility = View.GONE
            button.clearState()
            button.shown = false
            button.job?.cancel()
            button.running = false
            button.handler?.removeCallbacks(button.hideRunnable)
            button.connector?.let { UnbindServiceAction(it, button) }
            button.observable.setChanged()
            button.observable.notifyObservers()
        }
    }
}
