/*
 * Activates the Wink subscription through the subscription API and reports the outcome as an
 * Either instead of throwing: Right(Unit) on success, or a NetworkFailure in Left for I/O and HTTP
 * errors.
 */
package ru.calvovel.android.features.wink.data

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.wink.domain.WinkRepository
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class WinkRepositoryImpl(
    private val subscriptionApi: SubscriptionApi
): WinkRepository {

    override suspend fun activateWinkSubscription(): Either<NetworkFailure, Unit> {
        return try {
            val response = subscriptionApi.activateWinkSubscription()
            response.throwIfNotSuccess()

            Either.Right(Unit)
        } catch (ioEx: IOException) {
            Either.Left(NetworkFailure.NoConnection(ioEx))
        } catch (httpEx: HttpException) {
            // The error body is read once into a string and reused; when there is no response or
            // body, errorCode, payload and rawErrorMessage are null and the headers are empty.
            val errorBodyString = httpEx.response()?.errorBody()?.string()
            val zipzapErrorResponse = errorBodyString?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    throwable = httpEx,
                    errorCode = zipzapErrorResponse?.error,
                    httpHeaders = httpEx.response()?.headers()?.toMap().orEmpty(),
                    payload = zipzapErrorResponse?.payload,
                    rawErrorMessage = errorBodyString
                )
            )
        }
    }
}
