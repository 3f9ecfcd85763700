/*
 * Cancels the scenario's stored save job if one was launched, and otherwise does nothing.
 */
package ru.calvovel.android.domain

import rx.functions.Action0

class CancelSaveUserSettingsAction(
    private val cs : SaveUserSettingsObservableScenario
) : Action0 {
    override fun call() {
        cs.job?.cancel()
    }
}
