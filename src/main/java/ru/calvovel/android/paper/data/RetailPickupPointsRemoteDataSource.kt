/*
 * Requests pickup points for one city from the checkout API, given cost and weight as strings, and
 * returns either the list of pickup point records or a NetworkFailure. IOException becomes
 * NoConnection. HttpException becomes HttpFailure, carrying the exception, the parsed error body
 * and the response headers. Any other exception propagates to the caller.
 */
package ru.calvovel.android.paper.data

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.RetailCheckoutApi
import ru.calvovel.android.network.foundation.models.rateil.RetailPickupPointDataResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class RetailPickupPointsRemoteDataSource(private val checkoutApi: RetailCheckoutApi) {

    suspend fun getPickupPointListForCity(
        cityId: String,
        cost: String,
        weight: String
    ): Either<
            NetworkFailure,
            List<RetailPickupPointDataResponse>
            > = try {
        // Arguments are passed by name, so the string parameters cost and weight cannot be swapped
        // by position.
        val response = checkoutApi.getPickupPointsForCity(
            cityId = cityId,
            cost = cost,
            weight = weight
        )
        Either.Right(response)
    } catch (e: IOException) {
        Either.Left(NetworkFailure.NoConnection(e))
    } catch (e: HttpException) {
        // The error body can be read only once, so it is parsed a single time
        val errorResponse = e.response()?.errorBody()?.errorResponse()
        Either.Left(
            NetworkFailure.HttpFailure(
                httpException = e,
                foundationError = errorResponse?.error,
                headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                payload = errorResponse?.payload
            )
        )
    }.map {
        // Keeps only payload.data from the successful response.
        it.payload.data
    }
}
