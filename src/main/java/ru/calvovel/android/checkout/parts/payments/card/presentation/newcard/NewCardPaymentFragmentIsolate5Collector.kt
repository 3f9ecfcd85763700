package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentFailure

/**
 * Forwards the payment failure of each UI state to the downstream collector.
 */
class NewCardPaymentFragmentIsolate5Collector(private val collector: FlowCollector<CardPaymentFailure?>) :
  FlowCollector<NewCardViewModel.UiState> {
  /**
   * A null failure is forwarded as-is, so collectors see null whenever a state carries no failure.
   */
  override suspend fun emit(value: NewCardViewModel.UiState) {
    collector.emit(value.failure)
  }
}
