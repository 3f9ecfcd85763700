/*
 * Turns a flow of UI states into a flow of their payment failures, one value per state, so null
 * and repeated failures pass through unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentFailure

/**
 * Maps UI states to their payment failures.
 */
class NewCardPaymentFragmentOnViewCreatedInlinedIsolateClosure5(private val flow: Flow<NewCardViewModel.UiState>) :
  Flow<CardPaymentFailure?> {
  override suspend fun collect(collector: FlowCollector<CardPaymentFailure?>) {
    // Suspends until the source flow completes; errors from the source reach the caller.
    flow.collect(NewCardPaymentFragmentIsolate5Collector(collector))
  }
}
