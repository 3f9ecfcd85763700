/*
 * Posts one analytics event to the backend and returns an Either instead of throwing for network
 * and HTTP errors. postEvent gets the super sid, has the converter build the request, and posts
 * it. IOException becomes NoConnection. HttpException becomes HttpFailure, carrying the parsed
 * error, the headers and the raw body. A second pass then decodes that raw body as a
 * SendEventNetworkErrorContainer and may fill in a missing foundation error from its first detail
 * entry.
 */
package ru.calvovel.android.analytics.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase
import ru.calvovel.android.analytics.domain.LitresAnalyticsRemoteRepository
import ru.calvovel.android.analytics.domain.models.AnalyticsEvent
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AnalyticsApi
import ru.calvovel.android.network.foundation.models.FoundationError
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class LitresAnalyticsRemoteRepositoryImpl(
    private val analyticsApi: AnalyticsApi,
    private val converter: Converter,
    private val logger: Logger,
    private val getSuperSidUseCase: CreateOrGetSuperSidUseCase
) : LitresAnalyticsRemoteRepository {

    @OptIn(ExperimentalSerializationApi::class)
    private val json: Json by lazy {
        Json {
            // For a non-nullable field that has a default, a null or unknown value falls back to
            // that default instead of failing the decode; here this Json is only used for
            // decoding.
            coerceInputValues = true
            encodeDefaults = false
        }
    }

    override suspend fun postEvent(event: AnalyticsEvent): Either<NetworkFailure, Unit> {
        // These two calls sit outside the try, so any exception they throw propagates to the
        // caller rather than becoming a Left.
        val superSid = getSuperSidUseCase()
        val analyticsEventRequest = converter.toNetworkAnalyticsEvent(event, superSid)
        val result: Either<NetworkFailure, Unit> = try {
            analyticsApi.postEvent(analyticsEventRequest).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (exception: IOException) {
            // SSLPeerUnverifiedException is an IOException subclass, so it is caught here. It gets
            // an extra log line through a Koin-resolved Logger but is still reported as
            // NoConnection.
            if (exception is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).d("Got error $exception on request")
            }
            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            // The body is read into a string once and reused both for errorResponse and as raw
            // text, since an OkHttp ResponseBody cannot be read twice.
            val errorBodyString = exception.response()?.errorBody()?.string()
            val errorResponse = errorBodyString?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    exception,
                    errorResponse?.error,
                    exception.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBodyString
                )
            )
        }
        return when (result) {
            is Either.Right -> result
            is Either.Left -> {
                val value = result.value
                // Only an HttpFailure with a non-null raw body is reworked; NoConnection and
                // body-less failures are returned as they are.
                if (value is NetworkFailure.HttpFailure) {
                    val errorBody = value.errorBody
                    if (errorBody != null) {
                        val foundationError = value.foundationError
                        // Malformed JSON or an unexpected shape is logged and treated as no
                        // detail, which leaves the original failure unchanged.
                        val decodedErrorDto = try {
                            json.decodeFromString<SendEventNetworkErrorContainer>(errorBody)
                                .detail.firstOrNull()
                        } catch (exception: SerializationException) {
                            logger.d(exception, "error on parsing")
                            null
                        } catch (exception: IllegalArgumentException) {
                            logger.d(exception, "error on parsing")
                            null
                        }
                        logger.d("got error from backend for sending event $decodedErrorDto")
                        Either.Left(
                            when {
                                decodedErrorDto == null -> value
                                // A null foundationError also counts as empty. Example: a detail
                                // entry with loc ["body","event"], msg "field required" and type
                                // "value_error" gives errorType "value_error field required" and
                                // title "body,event". An existing errorType is kept.
                                foundationError?.errorType.isNullOrEmpty() -> value.copy(
                                    foundationError = FoundationError(
                                        errorType = "${decodedErrorDto.type} ${decodedErrorDto.message}",
                                        title = decodedErrorDto.location.joinToString(","),
                                    )
                                )
                                else -> value
                            }
                        )
                    } else {
                        result
                    }
                } else {
                    result
                }
            }
        }
    }

}
