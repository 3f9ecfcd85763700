/*
 * Coroutine body that picks the loader from the model's paywallType. It sets the matching loading
 * state before awaiting the load, so the view shows a spinner first. Only the art loader receives
 * requestDataStrategy.
 */
package ru.calvovel.android.paywall.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class PaywallViewModelLoadPaywallDataClosure(
    private val model: PaywallViewModel,
    private val requestDataStrategy: RequestDataStrategy,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (model.paywallType) {
            is PaywallType.ArtPaywall -> {
                model.mutableUiState.value = PaywallUiState.ArtPaywallLoading
                // The explicit cast restates the type the branch has already checked on the
                // model's property.
                model.loadArtPaywallData(requestDataStrategy, model.paywallType as PaywallType.ArtPaywall)
            }

            is PaywallType.SequencePaywall -> {
                model.mutableUiState.value = PaywallUiState.SequencePaywallLoading
                model.loadSequencePaywallData(model.paywallType as PaywallType.SequencePaywall)
            }
        }
    }
}
