/*
 * Checks whether the user has any books by requesting one result from MyBooksApi and reporting
 * whether its data list is non-empty. Network and HTTP errors come back as NetworkFailure values
 * instead of being thrown.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class UserHaveBooksUseCase(
    val myBooksApi: MyBooksApi
) {

    suspend operator fun invoke(): Either<NetworkFailure, Boolean> {
        return try {
            val response = myBooksApi.getArtsSuspended(1)
            // Returns true when the payload's data list has any entries, so an empty list gives
            // Right(false) rather than a failure.
            Either.Right(response.payload.data.isNotEmpty())
        } catch (exception: IOException) {
            // An IOException means the request did not complete, so it maps to NoConnection.
            Either.Left(
                NetworkFailure.NoConnection(exception)
            )
        } catch (exception: HttpException) {
            // Wraps the HTTP error with the parsed server error (null when there is no response or
            // error body) and the response headers (an empty map when absent); other exception
            // types are not caught and reach the caller.
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = exception,
                    foundationError = exception.response()
                        ?.errorBody()
                        ?.errorResponse()
                        ?.error,
                    headers = exception.response()?.headers()?.toMap().orEmpty()
                )
            )
        }
    }
}
