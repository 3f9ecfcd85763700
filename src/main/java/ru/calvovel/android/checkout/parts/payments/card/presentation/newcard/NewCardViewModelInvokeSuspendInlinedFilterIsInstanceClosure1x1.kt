/*
 * Exposes a flow of card payment states as a flow of only their Progress values, by wrapping each
 * downstream collector in a type filter.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState

class NewCardViewModelInvokeSuspendInlinedFilterIsInstanceClosure1x1(
    private val flow: Flow<CardPaymentState>
) : Flow<CardPaymentState.Progress> {

    override suspend fun collect(collector: FlowCollector<CardPaymentState.Progress>) {
        flow.collect(ProgressFilterCollector(collector))
    }
}
