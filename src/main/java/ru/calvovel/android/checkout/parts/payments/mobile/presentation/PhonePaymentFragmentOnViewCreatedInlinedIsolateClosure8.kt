/*
 * Terminal collector that hands every emitted list of adapter items to the CompositeAdapter
 * through submitList. Fed by the item-list flow, it keeps the adapter contents in step with each
 * UI state.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PhonePaymentFragmentOnViewCreatedInlinedIsolateClosure8(private val adapter: CompositeAdapter) :
    FlowCollector<List<DelegateAdapterItem>> {
    override suspend fun emit(value: List<DelegateAdapterItem>) {
        adapter.submitList(value)
    }
}
