/*
 * Fetches city suggestions for a search query from the checkout API and returns an Either: a list
 * of city records on success, or a NetworkFailure built from the caught exception. Exceptions
 * other than IOException and HttpException are not caught and reach the caller.
 */
package ru.calvovel.android.paper.data

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.RetailCheckoutApi
import ru.calvovel.android.network.foundation.models.rateil.RetailCitySuggestionDataResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class RetailCitiesRemoteDataSource(private val checkoutApi: RetailCheckoutApi) {

    suspend fun getRetailCitiesSuggestList(query: String?): Either<
            NetworkFailure,
            List<RetailCitySuggestionDataResponse>
            > = try {
        // A null query is passed to the API call unchanged.
        val response = checkoutApi.getCitiesSuggest(query)
        Either.Right(response)
    } catch (e: IOException) {
        // IOException is reported as NoConnection, keeping the exception as its cause.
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
        // Unwraps the list from payload.data of the successful response.
        it.payload.data
    }
}
