/*
 * Flow body that collects the untyped source flow through PriceConfigCollector, forwarding each
 * state's nullable priceButtonConfig to the given collector until the source completes.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig

class PlayerXFragmentObservePriceConfigInlinedTransformPartStateClosure(
    private val flow: Flow<Any?>,
) : suspend (FlowCollector<PriceButtonConfig?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PriceButtonConfig?>) {
        flow.collect(PriceConfigCollector(collector))
    }
}
