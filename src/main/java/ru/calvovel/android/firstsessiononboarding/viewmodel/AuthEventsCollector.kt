/*
 * Every value the flow emits, including false or null, sets the model's isAuthorized to true.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class AuthEventsCollector(
    private val model: FirstSessionOnboardingViewModel,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        model.isAuthorized = true
    }
}
