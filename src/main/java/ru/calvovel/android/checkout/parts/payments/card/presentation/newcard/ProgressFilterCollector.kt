/*
 * Forwards to the wrapped collector only the Progress values of a card payment state flow,
 * silently dropping every other state.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState

class ProgressFilterCollector(
    private val collector: FlowCollector<CardPaymentState.Progress>
) : FlowCollector<CardPaymentState> {

    override suspend fun emit(value: CardPaymentState) {
        if (value is CardPaymentState.Progress) {
            collector.emit(value)
        }
    }
}
