/*
 * Turns a checkout product into a custom set request: it gathers the purchased ids from the item
 * and forwards them, with an optional sequence id, to the payment repository, returning its Either
 * unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getAllPurchasedIds
import ru.calvovel.android.checkout.parts.payments.websitelitres.customset.WebSiteLitresPaymentRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class RequestCustomSetUseCase(
    private val paymentRepository: WebSiteLitresPaymentRepository,
) {

    suspend operator fun invoke(
        checkoutItem: CheckoutItem.Product,
    ): Either<CatalitNetworkFailure, String> {
        // Only a Bulk.Sequence item supplies a sequence id; for every other product the safe cast
        // yields null, so the repository receives null.
        val sequenceId = (checkoutItem as? CheckoutItem.Product.OneTime.Bulk.Sequence)?.sequenceId
        return paymentRepository.getCustomSetId(
            ids = checkoutItem.getAllPurchasedIds(),
            sequenceId = sequenceId
        )
    }
}
