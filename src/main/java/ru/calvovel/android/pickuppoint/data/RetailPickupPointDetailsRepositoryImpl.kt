/*
 * Fetches one retail pickup point by id through RetailCheckoutApi and converts it with
 * RetailPickupPointsMapper into a domain model wrapped in Either. Transport and HTTP errors become
 * NetworkFailure values at the call site, so the mapper only sees successful payloads.
 */
package ru.calvovel.android.pickuppoint.data

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.models.retail.RetailPickupPointWithoutDeliveryDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.RetailCheckoutApi
import ru.calvovel.android.network.foundation.models.rateil.RetailPickupPointDetailsResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.pickuppoint.domain.RetailPickupPointDetailsRepository

class RetailPickupPointDetailsRepositoryImpl(
    private val retailCheckoutApi: RetailCheckoutApi,
    private val mapper: RetailPickupPointsMapper
) : RetailPickupPointDetailsRepository {
    /**
     * Returns Left on network or HTTP failure, and also when the mapper rejects the coordinates
     * of a successful response (an HttpFailure carrying no exception).
     */
    override suspend fun getRetailPickupPointById(pickupPointId: String): Either<NetworkFailure, RetailPickupPointWithoutDeliveryDomain> {
        // Exceptions other than IOException and HttpException are not caught here and propagate to
        // the caller.
        val response: Either<NetworkFailure, RetailPickupPointDetailsResponse> = try {
            Either.Right(retailCheckoutApi.getPickupPointById(pickupPointId))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // Collect the error body, its parsed form and the headers of the failed call
            val errorBody = e.response()?.errorBody()?.string()
            // The body is read once into a string and reused for both parsing and the failure,
            // because an OkHttp body stream can be consumed only once.
            val parsedError = errorBody?.let { errorResponse(it) }
            // A missing response gives an empty header map rather than null.
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    headers,
                    parsedError?.payload,
                    errorBody
                )
            )
        }
        // The message embeds pickupPointId, so id 42 gives "pickup point 42 has invalid
        // coordinates". The code reuses HTTP_OK because the server answered successfully.
        return when (response) {
            is Either.Left -> response
            is Either.Right -> mapper.map(response.value.payload.data)?.let { Either.Right(it) }
                ?: Either.Left(
                    NetworkFailure.HttpFailure(
                        code = HTTP_OK,
                        message = "pickup point $pickupPointId has invalid coordinates",
                        exception = null
                    )
                )
        }
    }

    private companion object {
        const val HTTP_OK = 200
    }
}
