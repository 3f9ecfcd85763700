/*
 * Pulls the phone failure out of each TabAuthState so that a failure stream can be fed.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure

class PhoneFailureMapCollector(
    private val collector: FlowCollector<AuthInputPhoneFailure?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as TabAuthState
        // Any step other than WaitingActions, or one with no failure, yields null downstream.
        val failure = (state.step as? TabAuthState.Step.WaitingActions)?.phoneFailure
        collector.emit(failure)
    }

}
