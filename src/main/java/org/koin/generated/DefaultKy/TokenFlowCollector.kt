/*
 * Coroutine block that collects ramStorage's errorView flow, handing each value to a
 * TokenStateCollector bound to the view model, until the flow ends or the scope is cancelled.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class TokenFlowCollector(
    private val viewModel: TokenViewModel,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.ramStorage as FlowStateHolder).errorView.collect(TokenStateCollector(viewModel))
    }
}
