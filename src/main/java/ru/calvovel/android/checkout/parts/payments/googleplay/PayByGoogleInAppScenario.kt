/*
 * Runs one Google Play in-app payment through the shared state handler and suspends until that
 * payment ends. The caller picks an entrypoint, either a new purchase or a resume from an
 * in-progress state. invoke turns it into the matching start message and passes it to the handler.
 * It then waits on the handler's state flow for the first terminal state and maps that to the
 * general payment result.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.utils.mapToPaymentState
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

class PayByGoogleInAppScenario(
    private val stateHandler: GooglePlayPaymentStateHandler,
) {

    suspend operator fun invoke(
        entrypoint: Entrypoint
    ): GeneralPaymentState.Terminal {
        // Each entrypoint maps to exactly one start message, and NewPayment passes its four fields
        // on unchanged.
        val startingEntry = when (entrypoint) {
            is Entrypoint.RestorePayment -> GooglePlayPaymentMsg.Start.RestorePayment(entrypoint.state)
            is Entrypoint.NewPayment -> GooglePlayPaymentMsg.Start.NewPayment(
                entrypoint.orderId,
                entrypoint.inAppName,
                entrypoint.purchaseItem,
                entrypoint.paymentEventBuilder
            )
        }
        // Progress states are dropped by the filter below, so if the handler never emits a
        // terminal state, invoke stays suspended.
        stateHandler.handle(startingEntry)
        // Wait for the first terminal state of the payment flow
        return stateHandler
            .stateFlow
            .filterIsInstance<GooglePlayPaymentState.Terminal>()
            .first()
            .let(::mapToPaymentState)
    }

    sealed class Entrypoint {
        data class NewPayment(
            val orderId: Int,
            val inAppName: String,
            val purchaseItem: PurchaseItemDomain.Product,
            val paymentEventBuilder: PaymentEventBuilder,
        ) : Entrypoint()

        /**
         * Carries an in-progress state so the flow resumes from it instead of starting a new
         * order.
         */
        data class RestorePayment(
            val state: GooglePlayPaymentState.Progress,
        ) : Entrypoint()
    }
}
