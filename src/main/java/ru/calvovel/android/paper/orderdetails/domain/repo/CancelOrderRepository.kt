/*
 * Contract for cancelling a retail order by its number, returning Unit or a network failure.
 */
package ru.calvovel.android.paper.orderdetails.domain.repo

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface CancelOrderRepository {
    suspend fun cancelOrder(retailNumber: Long): Either<NetworkFailure, Unit>
}
