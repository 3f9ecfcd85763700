/*
 * Fetches saved rebills from the purchase API for the payment system ids of the given types and
 * wraps the outcome in Either: converted rebills on success, a NetworkFailure otherwise. I/O
 * errors become NoConnection, while HTTP errors become HttpFailure carrying the parsed error body
 * and the response headers.
 */
package ru.calvovel.android.checkout.parts.rebill.data

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.checkout.parts.rebill.domain.UserRebillRepository
import ru.calvovel.android.checkout.parts.rebill.model.RebillType
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.rebill.RebillsFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class UserRebillRepositoryImpl(
    private val purchaseApi: PurchaseApi,
) : UserRebillRepository {

    override suspend fun requestRebills(
        rebillTypes: Set<RebillType>,
    ): Either<NetworkFailure, List<RebillInfo>> {
        val response: RebillsFoundationResponse

        try {
            response = purchaseApi.getRebills(rebillTypes.map(RebillType::paymentSystemId))
        } catch (exception: IOException) {
            return Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            // The error and headers are read only when a response is present; without one, the
            // error is null and the headers are an empty map.
            val error = exception.response()?.errorBody()?.errorResponse()?.error
            val headers = exception.response()?.headers()?.toMap() ?: emptyMap()
            return Either.Left(NetworkFailure.HttpFailure(exception, error, headers))
        }

        // Only I/O and HTTP exceptions are turned into Left; any other exception propagates to the
        // caller.
        return Either.Right(response.payload.data.convert())
    }
}
