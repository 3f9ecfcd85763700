/*
 * Declares a suspend lookup that returns a series' purchase prices and in-app name, or a typed
 * failure.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.repo

import ru.calvovel.android.core.utils.Either

interface CreateCheckoutProductRepository {

    suspend fun requestSeriesPurchaseInfo(
        sequenceId: Long,
        isAudioSequence: Boolean,
    ): Either<RequestCheckoutProductFailure, PurchaseInfo>

}
