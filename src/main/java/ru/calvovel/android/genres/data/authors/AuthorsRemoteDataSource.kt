/*
 * Fetches popular authors from AuthorApi and turns the outcome into an Either, so the two handled
 * exception types never reach the caller. A success yields the response payload's data list. An
 * IOException becomes a no-connection failure. An HttpException becomes an HTTP failure carrying
 * the parsed error body's error and payload plus the response headers.
 */
package ru.calvovel.android.genres.data.authors

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.models.author.authorshort.AuthorShort
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class AuthorsRemoteDataSource(
    private val authorApi: AuthorApi
) {

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    suspend fun requestPopularAuthors(): Either<NetworkFailure, List<AuthorShort>> {
        // Exceptions of any type other than IOException and HttpException are not caught here.
        return try {
            val result = authorApi.getPopularAuthors()
            Either.Right(result.payload.data)
        } catch (exception: IOException) {
            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            // When the exception has no response or no error body, errorBody is null, so the error
            // and payload passed on are null too.
            val errorBody = exception.response()?.errorBody()?.errorResponse()
            val foundationError = errorBody?.error
            // With no response the headers become an empty map, so HttpFailure always gets a
            // non-null map.
            val responseHeaders = exception.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    exception,
                    foundationError,
                    responseHeaders,
                    errorBody?.payload
                )
            )
        }
    }
}
