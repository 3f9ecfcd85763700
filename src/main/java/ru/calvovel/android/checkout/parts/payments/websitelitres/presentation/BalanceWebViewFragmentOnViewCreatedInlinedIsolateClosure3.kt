/*
 * Turns a flow of UI data into a flow of UI states by wrapping the downstream collector in
 * UiStateMappingCollector.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BalanceWebViewFragmentOnViewCreatedInlinedIsolateClosure3(
    private val flow: Flow<WebSiteLitresViewModel.UiData>,
) : Flow<WebSiteLitresViewModel.WebSiteLitresUIState> {
    override suspend fun collect(collector: FlowCollector<WebSiteLitresViewModel.WebSiteLitresUIState>) {
        // Each collect call starts its own collection of the wrapped flow.
        flow.collect(UiStateMappingCollector(collector))
    }
}
