/*
 * Wraps a flow of UI states as a flow of their loading flags, one flag per state, in the same
 * order.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps UI states to their loading flags.
 */
class NewCardPaymentFragmentOnViewCreatedInlinedIsolateClosure3(private val flow: Flow<NewCardViewModel.UiState>) :
  Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call starts its own collection of the source flow.
    flow.collect(NewCardPaymentFragmentIsolate3Collector(collector))
  }
}
