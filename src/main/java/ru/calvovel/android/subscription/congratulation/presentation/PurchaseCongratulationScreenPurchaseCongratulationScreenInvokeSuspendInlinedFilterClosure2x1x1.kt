/*
 * Filters a Boolean flow so that collectors receive only true values.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseCongratulationScreenPurchaseCongratulationScreenInvokeSuspendInlinedFilterClosure2x1x1(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the source anew, and false values are dropped.
        source.collect(BooleanFilterCollector(collector))
    }
}
