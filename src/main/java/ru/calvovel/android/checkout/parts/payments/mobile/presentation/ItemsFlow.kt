/*
 * Maps a flow of phone payment UI states to their adapter item lists. Collecting it collects the
 * source and forwards each state's items through ItemsFlowCollector.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ItemsFlow(
    private val source: Flow<PhonePaymentViewModel.UiState>
) : Flow<List<DelegateAdapterItem>> {

    override suspend fun collect(collector: FlowCollector<List<DelegateAdapterItem>>) {
        source.collect(ItemsFlowCollector(collector))
    }
}
