/*
 * Calls the URL decoder API and turns the outcome into an Either. Network and HTTP errors become
 * NetworkFailure values on the left, and a successful response becomes a DecodedUrlDomain on the
 * right. The try expression first yields an intermediate Either, and the trailing when maps its
 * right side through toDecodedUrlDomain.
 */
package ru.calvovel.android.redirect.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.models.DecodedUrlDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UrlDecoderApi
import ru.calvovel.android.network.foundation.models.url.DecodedUrlResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.redirect.domain.repository.UrlDecoderRepository

class UrlDecoderRepositoryImpl(
    private val urlDecoderApi: UrlDecoderApi,
) : UrlDecoderRepository {

    override suspend fun decodeUrl(url: String): Either<NetworkFailure, DecodedUrlDomain> {
        return when (val decodeResult = try {
            Either.Right(urlDecoderApi.decodeObjectUrl(url))
        } catch (e: IOException) {
            // Only SSL peer verification failures are logged, with a Logger looked up from Koin at
            // that moment, yet every IOException becomes NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into rawErrorBody, then both parsed and passed raw to
            // HttpFailure.
            val rawErrorBody = e.response()?.errorBody()?.string()
            val requestFailedErrorResponse = rawErrorBody?.errorResponse()
            val errorCode =
                requestFailedErrorResponse?.error
            val responseHeaders =
                e.response()?.headers()?.toMap() ?: mapOf()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    errorCode,
                    responseHeaders,
                    requestFailedErrorResponse?.payload,
                    rawErrorBody
                )
            )
        }) {
            is Either.Left -> Either.Left(decodeResult.value)
            is Either.Right -> Either.Right(decodeResult.value!!.payload.data.toDecodedUrlDomain())
        }
    }
}
