/*
 * Passes every state it receives to the wrapper's state-based sendAnalytics. Repeated states of
 * the same class are already dropped upstream.
 */
package ru.calvovel.android.selvenix.analytics

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.selvenix.core.states.SelveNixState

internal class StateAnalyticsCollector(
    private val wrapper: AnalyticsStateHandlerWrapper
) : FlowCollector<SelveNixState> {
    override suspend fun emit(value: SelveNixState) {
        wrapper.sendAnalytics(value)
    }
}
