package ru.calvovel.android.shared.library.data

import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.LibraryApi
import ru.calvovel.android.network.foundation.models.library.CancelRequestFromLibraryBody
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.shared.library.domain.LibraryRepository
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Implementation of [LibraryRepository] that interacts with a [LibraryApi].
 *
 * This repository covers library requests for books, removing users from the library and library visits.
 * It handles API calls and error processing on the IO dispatcher.
 *
 * @param libraryApi The API service for library operations.
 * @param coroutineDispatcherProvider Provider for coroutine dispatchers (used for background execution).
 */
class LibraryRepositoryImpl(
    private val libraryApi: LibraryApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LibraryRepository {
    /**
     * Sends a visit to the user's library.
     *
     * @return A [Either.Right] containing `Unit` if the visit was successful,
     *         or a [Either.Left] with a [NetworkFailure] if an error occurred.
     */
    override suspend fun sendLibraryVisit(): Either<NetworkFailure, Unit> = withContext(coroutineDispatcherProvider.io()) {
        // Only IOException and HttpException are caught; any other exception from the call
        // propagates to the caller.
        try {
            val resp = libraryApi.sendLibraryVisit()
            // A non-successful response is turned into an exception here so that it reaches the
            // HttpException branch below.
            resp.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException extends IOException, so it falls into this branch; it is
            // logged as a warning, then reported like any other lost connection.
            if (e is SSLPeerUnverifiedException) {
                // The logger is resolved from Koin on each failure rather than injected, so a
                // Logger must be registered before this branch runs.
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            // Every IOException, SSL failures included, maps to NoConnection with the original
            // exception kept as the cause.
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // errorBody() can be read only once, so the text is kept in errString and reused both
            // for parsing and as the failure's source.
            val errString = e.response()?.errorBody()?.string()
            // Null when the body is missing or errorResponse() yields null; error and payload are
            // then null while source still keeps the raw text.
            val parsedErrors = errString?.errorResponse()?.let {
                it.error to it.payload
            }
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = parsedErrors?.first,
                    headers = e.response()?.headers()?.toMap() ?: mapOf(),
                    payload = parsedErrors?.second,
                    errorBody = errString
                )
            )
        }
    }

    /**
     * Creates a new library request for a specific book.
     *
     * @param bookId The ID of the book to request.
     * @return A [Either.Right] containing the `isInstant` flag of the created request,
     *         or a [Either.Left] with a [NetworkFailure] if an error occurred.
     */
    override suspend fun createLibraryRequest(bookId: Long): Either<NetworkFailure, Boolean> = withContext(coroutineDispatcherProvider.io()) {
        return@withContext try {
            val resp = libraryApi.createLibraryRequest(bookId)
            // Unlike the other calls, this response is not passed through throwIfNotSuccess; only
            // an IOException or HttpException thrown by the call becomes a Left, and the flag is
            // read straight from payload.data.
            Either.Right(resp.payload.data.isInstant)
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errString = e.response()?.errorBody()?.string()
            val parsedErrors = errString?.errorResponse()?.let {
                it.error to it.payload
            }
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = parsedErrors?.first,
                    headers = e.response()?.headers()?.toMap() ?: mapOf(),
                    payload = parsedErrors?.second,
                    errorBody = errString
                )
            )
        }
    }

    /**
     * Removes a user from the library using their PUID.
     *
     * @param puid The PUID of the user to remove.
     * @return A [Either.Right] containing `Unit` if the operation was successful,
     *         or a [Either.Left] with a [NetworkFailure] if an error occurred.
     */
    override suspend fun deleteUserFromLibrary(puid: Int): Either<NetworkFailure, Unit> = withContext(coroutineDispatcherProvider.io()) {
        try {
            val resp =  libraryApi.deleteUserFromLibrary(puid)
            // A non-successful status ends up in the HttpException branch below rather than
            // returning Right.
            resp.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errString = e.response()?.errorBody()?.string()
            val parsedErrors = errString?.errorResponse()?.let {
                it.error to it.payload
            }
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = parsedErrors?.first,
                    headers = e.response()?.headers()?.toMap() ?: mapOf(),
                    payload = parsedErrors?.second,
                    errorBody = errString
                )
            )
        }
    }

    /**
     * Cancels a library request for a specific book.
     *
     * @param bookId The ID of the book for which to cancel the request.
     * @return A [Either.Right] containing `Unit` if the request was successfully canceled,
     *         or a [Either.Left] with a [NetworkFailure] if an error occurred.
     */
    override suspend fun cancelRequestFromLibrary(bookId: Long): Either<NetworkFailure, Unit> = withContext(coroutineDispatcherProvider.io()) {
        try {
            // The book ID is sent wrapped in a request body rather than passed as a bare argument.
            val resp = libraryApi.cancelLibraryRequest(CancelRequestFromLibraryBody(bookId))
            // A non-successful status ends up in the HttpException branch below rather than
            // returning Right.
            resp.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errString = e.response()?.errorBody()?.string()
            val parsedErrors = errString?.errorResponse()?.let {
                it.error to it.payload
            }
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = parsedErrors?.first,
                    headers = e.response()?.headers()?.toMap() ?: mapOf(),
                    payload = parsedErrors?.second,
                    errorBody = errString
                )
            )
        }
    }
}
