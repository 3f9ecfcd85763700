/*
 * Exposes the state handler's state flow as a callable scenario, so observers read the current
 * URL-payment state and all its later updates.
 */
package ru.calvovel.android.checkout.parts.payments.url.domain.scenario

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.checkout.parts.payments.url.domain.UrlPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState

class GetUrlPaymentStateScenario(
    private val stateHandler: UrlPaymentStateHandler
) {

    operator fun invoke(): StateFlow<UrlPaymentState> = stateHandler.stateFlow
}
