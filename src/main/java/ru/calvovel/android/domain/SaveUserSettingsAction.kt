/*
 * Starts the settings save in the scenario's coroutine scope and keeps the job on the scenario so
 * the cancel action can stop it.
 */
package ru.calvovel.android.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import rx.Emitter
import rx.functions.Action1

class SaveUserSettingsAction(
    private val cs : SaveUserSettingsObservableScenario,
    private val value: String,
    private val type: UserSettingsRepository.Type
) : Action1<Any?> {
    override fun call(emitter: Any?) {
        // Each call overwrites cs.job, so only the most recent launch can be cancelled.
        cs.job = cs.scope.launch(
            block = SaveUserSettingsObservableScenarioInvokeClosure1x1(cs, value, type, emitter as Emitter<Unit>)
        )
    }
}
