/*
 * Cancels a retail order through the repository and turns the network-level failure into a domain
 * cancel failure. An HTTP failure is matched on the error type in its foundation error against
 * four known cancel failures, and any other type becomes Unknown. A lost connection becomes the
 * domain NoConnection.
 */
package ru.calvovel.android.paper.orderdetails.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.HttpFailure
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaCancelFailure
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaCancelFailure.RetailOrderFailedCancellation
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaCancelFailure.RetailOrderMissingPurchaseOrder
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaCancelFailure.RetailOrderNotFound
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaCancelFailure.RetailOrderUnavailableCancellation
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaCancelFailure.Unknown
import ru.calvovel.android.paper.orderdetails.domain.repo.CancelOrderRepository

class CancelOrderUseCase(
    private val cancelOrderRepository: CancelOrderRepository,
) {

    suspend operator fun invoke(retailNumber: Long): Either<WelvoViaCancelFailure, Unit> =
        cancelOrderRepository.cancelOrder(retailNumber)
            .mapLeft { failure ->
                when (failure) {
                    is HttpFailure -> {
                        // Checks run top to bottom and the first equal errorType wins. For
                        // example, an HttpFailure whose error type equals
                        // RetailOrderNotFound.errorType yields RetailOrderNotFound, while a type
                        // matching none of the four falls through to Unknown.
                        when (failure.foundationError?.errorType) {
                            RetailOrderNotFound.errorType -> {
                                RetailOrderNotFound
                            }

                            RetailOrderMissingPurchaseOrder.errorType -> {
                                RetailOrderMissingPurchaseOrder
                            }

                            RetailOrderFailedCancellation.errorType -> {
                                RetailOrderFailedCancellation
                            }

                            RetailOrderUnavailableCancellation.errorType -> {
                                RetailOrderUnavailableCancellation
                            }

                            else -> Unknown
                        }
                    }

                    is NetworkFailure.NoConnection -> {
                        // The when has no else branch, so it compiles only while these two cases
                        // cover every NetworkFailure; a new subtype needs its own mapping here.
                        WelvoViaCancelFailure.NoConnection
                    }
                }
            }
}
