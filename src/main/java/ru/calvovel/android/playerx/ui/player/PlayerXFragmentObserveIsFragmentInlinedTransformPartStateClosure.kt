/*
 * Flow body that collects the untyped source flow through IsFragmentCollector, so the given
 * collector receives one Boolean per upstream state.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerXFragmentObserveIsFragmentInlinedTransformPartStateClosure(
    private val flow: Flow<Any?>,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        flow.collect(IsFragmentCollector(collector))
    }
}
