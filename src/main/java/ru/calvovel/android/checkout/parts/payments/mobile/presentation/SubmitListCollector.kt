/*
 * A terminal collector that hands each emitted item list to the composite adapter's submitList, so
 * the adapter receives the latest list on every emission from the flow it collects.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SubmitListCollector(
    private val adapter: CompositeAdapter,
) : FlowCollector<List<DelegateAdapterItem>> {
    override suspend fun emit(value: List<DelegateAdapterItem>) {
        adapter.submitList(value)
    }
}
