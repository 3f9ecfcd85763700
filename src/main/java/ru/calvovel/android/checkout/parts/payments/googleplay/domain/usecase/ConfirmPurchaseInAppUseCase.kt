/*
 * Confirms a paid one-time in-app purchase through the repository and reduces the outcome to
 * success or a ConfirmError. Network failures are split by retry chance: HTTP 500 and a missing
 * connection become NonTerminalError, and every other HTTP code becomes
 * TerminalError.FoundationNetworkError. A success is logged for support and returns Unit.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.Unit

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.InAppPurchaseRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@StabilityInferred(parameters = 0)
class ConfirmPurchaseInAppUseCase(
    private val repository: InAppPurchaseRepository,
    private val logger: Logger
) {

    suspend operator fun invoke(
        orderId: Int,
        purchaseItem: PurchaseItemDomain.Product,
        inAppPurchaseInfo: InAppPurchaseInfo
    ): Either<ConfirmError, Unit> {
        return when (val result = repository.confirmPurchaseInApp(
            orderId,
            purchaseItem,
            inAppPurchaseInfo
        )) {
            is Either.Left -> Either.Left(
                when (val failure = result.value) {
                    is NetworkFailure.HttpFailure -> {
                        // A server-side error may be temporary, so the confirmation can be retried
                        when (failure.code) {
                            // Only exactly 500 counts as retryable; a 503 or a 404, for example,
                            // falls to the else branch and is treated as terminal.
                            INTERNAL_SERVER_ERROR_CODE -> ConfirmError.NonTerminalError
                            else -> ConfirmError.TerminalError.FoundationNetworkError
                        }
                    }

                    is NetworkFailure.NoConnection -> ConfirmError.NonTerminalError
                }
            )

            is Either.Right -> {
                // The support log takes the order id from inAppPurchaseInfo, not from the orderId
                // parameter sent to the repository.
                logger.i(
                    "checkout",
                    "logs4support::Purchasing one time inapp success for ${inAppPurchaseInfo.orderId}"
                )

                Either.Right(Unit)
            }
        }
    }

    companion object {
        private const val INTERNAL_SERVER_ERROR_CODE = 500
    }
}
