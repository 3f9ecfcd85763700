/*
 * Presents a flow of nullable payment states as a flow of Terminal states only. Each downstream
 * collector is wrapped in TerminalFilteringCollector, so nulls and other states never reach it.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState

class PhonePaymentViewModelInvokeSuspendInlinedFilterIsInstanceClosure2x1(private val source: Flow<MobilePaymentState?>) : Flow<MobilePaymentState.Terminal> {
    override suspend fun collect(collector: FlowCollector<MobilePaymentState.Terminal>) {
        source.collect(TerminalFilteringCollector(collector))
    }
}
