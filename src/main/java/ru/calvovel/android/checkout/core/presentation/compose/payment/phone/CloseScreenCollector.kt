/*
 * Receives one-shot UI actions emitted by the phone payment view model and maps each CloseScreen
 * action onto the injected navigator's popBackStackOrClose call.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiAction
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class CloseScreenCollector(
    private val composeFeatureNavigator: ComposeFeatureNavigator,
) : FlowCollector<PurchasePhonePaymentUiAction> {
    /**
     * Runs once per emitted action on the collecting coroutine, so navigation follows the order in
     * which actions arrive.
     */
    override suspend fun emit(value: PurchasePhonePaymentUiAction) {
        when (value) {
            PurchasePhonePaymentUiAction.CloseScreen -> {
                composeFeatureNavigator.popBackStackOrClose()
            }
        }
    }
}
