/*
 * Turns a UI state flow into a Boolean flow of loading flags. Each collect starts a new collection
 * of the upstream and wraps the downstream collector in LoadingCollector.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhonePaymentFragmentOnViewCreatedInlinedIsolateClosure(
    private val upstream: Flow<PhonePaymentViewModel.UiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoadingCollector(collector))
    }
}
