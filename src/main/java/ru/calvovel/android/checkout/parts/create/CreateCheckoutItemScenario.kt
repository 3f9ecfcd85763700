/*
 * Creates a checkout item from a start request. For a product, it sends Start to the creation
 * state handler, waits for its first terminal state and returns that as Either; a top-up never
 * reaches the handler.
 */
package ru.calvovel.android.checkout.parts.create

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.create.product.domain.CreateCheckoutProductStateHandler
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductFailure
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductMsg
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductState
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

/**
 * Held as Lazy so the handler is obtained only when a product checkout first runs.
 */
public class CreateCheckoutItemScenario(
    private val checkoutProductStateHandler: Lazy<CreateCheckoutProductStateHandler>,
) {

    public suspend operator fun invoke(
        userPaymentInfo: UserPaymentInfo,
        info: StartCheckoutInfo,
    ): Either<CreateCheckoutProductFailure, CheckoutItem> =
        when (info) {
            is StartCheckoutInfo.TopUp -> {
                // Top-up creation is always refused with the Creating failure.
                Either.Left(CreateCheckoutProductFailure.Creating)
            }
            is StartCheckoutInfo.Product -> {
                // Start is sent before the flow is read; first() suspends until a Terminal state
                // arrives and then stops collecting, and it throws NoSuchElementException if the
                // flow ends without one.
                checkoutProductStateHandler.value
                    .let { handler ->
                        handler.handle(CreateCheckoutProductMsg.Start(info))
                        // Wait for the first terminal state after starting creation
                        handler.stateFlow
                            .filterIsInstance<CreateCheckoutProductState.Terminal>()
                            .first()
                    }.let {
                        // No else branch here, so Completed and Error are the only terminal
                        // outcomes: an item becomes Right, a failure becomes Left.
                        when (it) {
                            is CreateCheckoutProductState.Terminal.Completed ->
                                Either.Right(it.createdItem)
                            is CreateCheckoutProductState.Terminal.Error ->
                                Either.Left(it.failure)
                        }
                    }
            }
        }
}
