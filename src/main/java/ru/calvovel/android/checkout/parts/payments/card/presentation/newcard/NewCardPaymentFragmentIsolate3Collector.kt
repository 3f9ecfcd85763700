package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the loading flag of each UI state to the downstream collector.
 */
class NewCardPaymentFragmentIsolate3Collector(private val collector: FlowCollector<Boolean>) :
  FlowCollector<NewCardViewModel.UiState> {
  /**
   * Every state yields one flag, so repeated equal flags pass through unfiltered; downstream must
   * deduplicate if needed.
   */
  override suspend fun emit(value: NewCardViewModel.UiState) {
    collector.emit(value.loading)
  }
}
