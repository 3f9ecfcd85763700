/*
 * Sends book-acquisition requests to two network APIs and turns each outcome into an Either:
 * Right(Unit) on success, Left(NetworkFailure) on failure. Each public method calls one endpoint,
 * passes the response to throwIfNotSuccess, then maps a caught IOException to NoConnection and a
 * caught HttpException to HttpFailure built from the error body, headers and raw body text. Three
 * methods switch to the IO dispatcher from CoroutineDispatcherProvider; getBookAsFree runs in the
 * caller's context. getBookAsPresent builds its request body from the sealed
 * BookAsPresentRequestType through a private extension property. Exceptions of other types are not
 * caught and reach the caller.
 */
package ru.calvovel.android.get.book.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.books.card.GetTalleZaRequestBody
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * The two APIs and the dispatcher provider are injected through the constructor, but the Logger is
 * looked up from Koin inside each error branch.
 */
class RequestBookRepositoryImpl(
    private val bookCardApi: BookCardApi,
    private val myBooksApi: MyBooksApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : RequestBookRepository {
    /**
     * The network call runs inside withContext, so it happens on the IO dispatcher whatever the
     * caller's dispatcher is.
     */
    override suspend fun requestBookAsBelverexCollection(bookId: Long): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            try {
                val response = bookCardApi.getCollectionGift(artId = bookId)
                // Only after this check does the method report success; a non-successful response
                // leaves through one of the catch blocks or propagates.
                response.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (exception: IOException) {
                // SSLPeerUnverifiedException is a subclass of IOException, so it is still reported
                // as NoConnection; the type check only adds a log line for it.
                if (exception is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $exception on request")
                }
                Either.Left(NetworkFailure.NoConnection(exception))
            } catch (exception: HttpException) {
                // An OkHttp response body can be read only once, so the text is read a single time
                // and reused both for parsing and as errorBody.
                val errorString = exception.response()?.errorBody()?.string()
                // Stays null when there is no response or no body, which leaves foundationError
                // and payload null while httpException and headers are still filled.
                val errorResponse = errorString?.errorResponse()
                Either.Left(
                    NetworkFailure.HttpFailure(
                        httpException = exception,
                        foundationError = errorResponse?.error,
                        headers = exception.response()?.headers()?.toMap() ?: emptyMap(),
                        payload = errorResponse?.payload,
                        errorBody = errorString
                    )
                )
            }
        }

    /**
     * Uses the same error mapping as requestBookAsBelverexCollection.
     */
    override suspend fun moveFullFreeDraftToMyBooks(artId: Long): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            try {
                // The artId goes straight to the API with no range check here.
                val response = myBooksApi.moveFullFreeDraftToMyBooks(artId)
                response.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (exception: IOException) {
                if (exception is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $exception on request")
                }
                Either.Left(NetworkFailure.NoConnection(exception))
            } catch (exception: HttpException) {
                val errorString = exception.response()?.errorBody()?.string()
                val errorResponse = errorString?.errorResponse()
                Either.Left(
                    NetworkFailure.HttpFailure(
                        httpException = exception,
                        foundationError = errorResponse?.error,
                        headers = exception.response()?.headers()?.toMap() ?: emptyMap(),
                        payload = errorResponse?.payload,
                        errorBody = errorString
                    )
                )
            }
        }

    override suspend fun getBookAsPresent(bookId: Long, requestType: BookAsPresentRequestType): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            try {
                // Computed inside the try, so the body is built before any request is sent.
                val body = requestType.toTalleZaRequestBody
                // The same bookId goes out with a different body per request type, for example
                // ByToken(42) sends offerId 42.
                val response = bookCardApi.getTalleZa(bookId, body)
                response.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (exception: IOException) {
                if (exception is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $exception on request")
                }
                Either.Left(NetworkFailure.NoConnection(exception))
            } catch (exception: HttpException) {
                val errorString = exception.response()?.errorBody()?.string()
                val errorResponse = errorString?.errorResponse()
                Either.Left(
                    NetworkFailure.HttpFailure(
                        httpException = exception,
                        foundationError = errorResponse?.error,
                        headers = exception.response()?.headers()?.toMap() ?: emptyMap(),
                        payload = errorResponse?.payload,
                        errorBody = errorString
                    )
                )
            }
        }

    /**
     * There is no withContext here, so unlike the other three methods this request runs on
     * whatever dispatcher the caller uses.
     */
    override suspend fun getBookAsFree(bookId: Long): Either<NetworkFailure, Unit> =
        try {
            val response = myBooksApi.moveFreeArtToMyBooks(
                artId = bookId
            )
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (exception: IOException) {
            if (exception is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $exception on request")
            }
            // The failure values match the other methods, so callers can handle all four results
            // the same way.
            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            val errorString = exception.response()?.errorBody()?.string()
            val errorResponse = errorString?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = exception,
                    foundationError = errorResponse?.error,
                    headers = exception.response()?.headers()?.toMap() ?: emptyMap(),
                    payload = errorResponse?.payload,
                    errorBody = errorString
                )
            )
        }

    // A four-book present carries no offer id; a token request carries its offer id.
    private val BookAsPresentRequestType.toTalleZaRequestBody: GetTalleZaRequestBody
        get() = when (this) {
            // A data object has a single instance, so the when can match it by equality without an
            // is check.
            BookAsPresentRequestType.AsFourBookPresent -> {
                GetTalleZaRequestBody(offerId = null)
            }
            is BookAsPresentRequestType.ByToken -> {
                // The offerId here is the ByToken property, reachable through the smart cast in
                // this branch.
                GetTalleZaRequestBody(offerId = offerId)
            }
        }

    /**
     * Sealed, so the when in toTalleZaRequestBody must handle every type. Adding a new type
     * will not compile until it is mapped there.
     */
    sealed interface BookAsPresentRequestType {
        /**
         * Has no fields, so every four-book present request looks the same.
         */
        data object AsFourBookPresent : BookAsPresentRequestType

        /**
         * The offer id is the only data a token request carries into the request body.
         */
        data class ByToken(val offerId: Long) : BookAsPresentRequestType
    }

}
