/*
 * Forwards each collected message to the wrapper, paired with whatever state the wrapper's
 * StateFlow holds when this collector runs.
 */
package ru.calvovel.android.selvenix.analytics

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg

internal class MsgAnalyticsCollector(
    private val wrapper: AnalyticsStateHandlerWrapper
) : FlowCollector<SelveNixMsg> {
    override suspend fun emit(value: SelveNixMsg) {
        wrapper.sendAnalytics(value, wrapper.stateFlow.value)
    }
}
