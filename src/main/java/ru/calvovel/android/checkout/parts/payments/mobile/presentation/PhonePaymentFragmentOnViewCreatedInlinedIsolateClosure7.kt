/*
 * Turns a UI state flow into a flow of adapter item lists. Collecting it collects the upstream
 * through ItemsCollector, so every state emission produces one list emission, even when the list
 * is unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PhonePaymentFragmentOnViewCreatedInlinedIsolateClosure7(
    private val upstream: Flow<PhonePaymentViewModel.UiState>,
) : Flow<List<DelegateAdapterItem>> {
    override suspend fun collect(collector: FlowCollector<List<DelegateAdapterItem>>) {
        upstream.collect(ItemsCollector(collector))
    }
}
