package ru.calvovel.android.features.talleza.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.talleza.domain.TalleZaFailure
import ru.calvovel.android.features.talleza.domain.model.TalleZaDataDomain
import ru.calvovel.android.features.talleza.domain.model.ReceiveTalleZaDomain
import ru.calvovel.android.features.talleza.domain.model.toDomain
import ru.calvovel.android.features.talleza.domain.repository.TalleZaRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.TalleZaApi
import ru.calvovel.android.network.foundation.models.talleza.TalleZaErrorContainer
import ru.calvovel.android.network.foundation.models.talleza.TalleZaReceiveResponse
import ru.calvovel.android.network.foundation.models.talleza.TalleZaResponse
import ru.calvovel.android.network.foundation.models.talleza.FoundationErrorData
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.HttpFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

/**
 * jsonsSerializationHolders supplies the Json instance that mapHttpFailure uses to parse HTTP
 * error bodies.
 */
class TalleZaRepositoryImpl internal constructor(
    private val talleZaApi: TalleZaApi,
    private val logger: Logger,
    private val jsonsSerializationHolders: JsonsSerializationHolders,
) : TalleZaRepository {

    override suspend fun getInformationAboutTalleZa(giftId: String): Either<TalleZaFailure, TalleZaDataDomain> {
        // Only IOException and HttpException are caught here, so any other exception thrown by the
        // call propagates to the caller.
        val result: Either<NetworkFailure, TalleZaResponse> = try {
            Either.Right(talleZaApi.getTalleZaData(giftId))
        } catch (e: IOException) {
            noConnection(e)
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
        return when (result) {
            is Either.Left -> {
                val failure = result.value
                Either.Left(
                    if (failure is HttpFailure) {
                        failure.errorBody?.let {
                            mapHttpFailure(it, failure)
                        } ?: TalleZaFailure.NetworkError(failure)
                    } else {
                        TalleZaFailure.NetworkError(failure)
                    }
                )
            }

            is Either.Right -> Either.Right(result.value.payload.data.toDomain())
        }
    }

    /**
     * Same error mapping as getInformationAboutTalleZa; changes to one should be kept in step
     * with the other.
     */
    override suspend fun receiveTalleZa(giftId: String): Either<TalleZaFailure, ReceiveTalleZaDomain> {
        val result: Either<NetworkFailure, TalleZaReceiveResponse> = try {
            Either.Right(talleZaApi.receiveTalleZa(giftId))
        } catch (e: IOException) {
            noConnection(e)
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
        return when (result) {
            is Either.Left -> {
                val failure = result.value
                Either.Left(
                    if (failure is HttpFailure) {
                        failure.errorBody?.let {
                            mapHttpFailure(it, failure)
                        } ?: TalleZaFailure.NetworkError(failure)
                    } else {
                        TalleZaFailure.NetworkError(failure)
                    }
                )
            }

            is Either.Right -> Either.Right(result.value.payload.data.toDomain())
        }
    }

    private fun mapHttpFailure(errorBody: String, failure: HttpFailure): TalleZaFailure {
        // A body that is not valid JSON, or does not fit TalleZaErrorContainer, is logged at debug
        // level and treated as null, so the status code alone decides the result.
        val errorJson: FoundationErrorData? = try {
            jsonsSerializationHolders
                .networkJson
                .decodeFromString<TalleZaErrorContainer>(errorBody)
                .error
        } catch (e: SerializationException) {
            logger.d(e, "error on parsing")
            null
        } catch (e: IllegalArgumentException) {
            logger.d(e, "error on parsing")
            null
        }

        val code = failure.code

        // Branches are tried in order, so the with-data variants must stay above the bare 404 and
        // 422 cases or they would never be reached. For example, a 422 whose parsed error has data
        // with artType 1 yields UserAlreadyHasArtErrorWithData with the flag true. A 404 with an
        // unparseable body yields GiftAlreadyReceivedError, and a 500 yields NetworkError.
        return when {
            errorJson != null && code == 404 && errorJson.data != null -> {
                val data = errorJson.data
                // The cover address is built by prefixing data.coverUrl with a fixed host string.
                TalleZaFailure.TalleZaErrorWithData.GiftAlreadyReceivedErrorWithData("https://cdn.books.example" + data?.coverUrl)
            }

            errorJson != null && code == 422 && errorJson.data != null -> {
                val data = errorJson.data
                TalleZaFailure.TalleZaErrorWithData.UserAlreadyHasArtErrorWithData(
                    "https://cdn.books.example" + data?.coverUrl,
                    errorJson.data?.artType == 1
                )
            }

            code == 404 -> TalleZaFailure.GiftAlreadyReceivedError
            code == 422 -> TalleZaFailure.UserAlreadyHasArtError

            else -> {
                TalleZaFailure.NetworkError(failure)
            }
        }
    }

    // Certificate pinning failures are logged before being reported as a missing connection
    private fun noConnection(e: IOException): Either<NetworkFailure, Nothing> {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
        }
        return Either.Left(NetworkFailure.NoConnection(e))
    }

    private fun HttpException.httpFailure(): HttpFailure {
        // The error body is read into a string once here. That same string is both parsed by
        // errorResponse and stored on the HttpFailure, where mapHttpFailure parses it again.
        val errorBody = response()?.errorBody()?.string()
        val errorResponse = errorBody?.let { errorResponse(it) }
        val errorData = errorResponse?.error
        // A missing response gives empty headers rather than null.
        val headers = response()?.headers()?.toMap() ?: emptyMap()
        val errorPayload = errorResponse?.payload
        return HttpFailure(
            this,
            errorData,
            headers,
            errorPayload,
            errorBody
        )
    }
}
