package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseSetDomain
import ru.calvovel.android.checkout.domain.model.PurchaseSetFailure
import ru.calvovel.android.checkout.domain.repository.PurchaseSetRepository
import ru.calvovel.android.core.utils.Either

/**
 * Wraps the repository call so callers get an Either even for items that have no purchase set
 * type.
 */
class RequestPurchaseSetUseCase(
    private val paymentRepository: PurchaseSetRepository
) {
    suspend operator fun invoke(
        checkoutItem: CheckoutItem.Product.OneTime
    ): Either<PurchaseSetFailure, PurchaseSetDomain> {
        // Items without a purchase set type, or a missing response, end up as a timeout failure
        return toPurchaseSetType(checkoutItem)?.let {
            // Only reached when the item maps to a type; a null from here also falls through to
            // the timeout failure below.
            paymentRepository.requestPurchaseSet(it)
        } ?: Either.Left(PurchaseSetFailure.Timeout)
    }
}
