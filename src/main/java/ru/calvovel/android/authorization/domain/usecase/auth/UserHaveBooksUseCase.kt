/*
 * Calls getArtsSuspended(1) and reports whether the returned payload holds any data. Transport and
 * HTTP errors come back as a NetworkFailure on the Left instead of being thrown.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class UserHaveBooksUseCase(private val myBooksApi: MyBooksApi) {

    suspend operator fun invoke(): Either<NetworkFailure, Boolean> {
        val result: Either<NetworkFailure, ArtResponse> = try {
            Either.Right(myBooksApi.getArtsSuspended(1))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once and kept, because the same string is both parsed and
            // stored raw. With no response or body, the error and payload fields stay null.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
        // A failure passes through unchanged. Success becomes true only when payload.data is
        // non-empty, so an empty list gives false.
        return when (val response = result) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(response.value.payload.data.isNotEmpty())
        }
    }
}
