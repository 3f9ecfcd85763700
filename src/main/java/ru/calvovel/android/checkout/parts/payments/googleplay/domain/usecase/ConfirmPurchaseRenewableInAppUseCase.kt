/*
 * Confirms a renewable subscription purchase through PurchaseDataRepository and turns the
 * repository's NetworkFailure into a ConfirmError the checkout can act on. Invoking it logs the
 * attempt and waits for the repository call. It then either classifies the failure or logs the
 * order id and returns Right(Unit).
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.PurchaseDataRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class ConfirmPurchaseRenewableInAppUseCase(
    private val purchaseDataRepository: PurchaseDataRepository,
    private val logger: Logger
) {

    suspend operator fun invoke(
        inApp: InAppPurchaseInfo,
        checkoutItem: CheckoutItem.Product.Renewable.LitresSubscription
    ): Either<ConfirmError, Unit> {
        val tag = "checkout"
        logger.d(tag, "ConfirmPurchaseRenewable")
        val result = purchaseDataRepository.confirmPurchaseRenewableInApp(inApp,checkoutItem)
        return when (result) {
            is Either.Left -> {
                // This is an expression with no else, so the compiler forces every NetworkFailure
                // case to be handled. For example, HTTP 500 or no connection gives
                // NonTerminalError, while 404 or 503 gives TerminalError.FoundationNetworkError.
                val error = when (val failure = result.value) {
                    is NetworkFailure.HttpFailure -> if (failure.code == INTERNAL_SERVER_ERROR_CODE) ConfirmError.NonTerminalError else ConfirmError.TerminalError.FoundationNetworkError
                    is NetworkFailure.NoConnection -> ConfirmError.NonTerminalError
                }
                Either.Left(error)
            }
            is Either.Right -> {
                // The order id is logged at info level only on success; failures return without
                // logging here.
                logger.i(tag, "logs4support::Purchasing renewable inapp success for ${inApp.orderId}")
                Either.Right(Unit)
            }
        }
    }

    companion object {
        /**
         * Among HTTP failures, only this exact status counts as non-terminal.
         */
        private const val INTERNAL_SERVER_ERROR_CODE = 500
    }
}
