/*
 * Passes only the state of each UI data value downstream, one state per value, in the order the
 * values arrive.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import kotlinx.coroutines.flow.FlowCollector

class UiStateMappingCollector(
    private val collector: FlowCollector<WebSiteLitresViewModel.WebSiteLitresUIState>,
) : FlowCollector<WebSiteLitresViewModel.UiData> {
    override suspend fun emit(value: WebSiteLitresViewModel.UiData) {
        collector.emit(value.state)
    }
}
