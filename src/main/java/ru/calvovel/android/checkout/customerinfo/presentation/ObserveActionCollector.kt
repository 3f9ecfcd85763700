/*
 * Handles actions collected from a flow: on CloseScreen it posts the carried arguments as a
 * fragment result, then calls onDone.
 */
package ru.calvovel.android.checkout.customerinfo.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class ObserveActionCollector(
    private val navigator: ComposeFeatureNavigator,
    private val onDone: () -> Unit,
) : FlowCollector<CustomerInfoUiAction> {
    override suspend fun emit(value: CustomerInfoUiAction) {
        when (value) {
            is CustomerInfoUiAction.CloseScreen -> {
                // Listeners registered for this request key on the host fragment's fragment
                // manager get the args under the data key.
                navigator.hostFragment.setFragmentResult(
                    "customer_info_updated_result_key",
                    bundleOf(
                        "customer_info_updated_result_data_key" to value.args
                    )
                )
                // Runs only after the result is set, so it is already posted when onDone acts.
                onDone()
            }
        }
    }
}
