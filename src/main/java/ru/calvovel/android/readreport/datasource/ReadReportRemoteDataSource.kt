/*
 * Sends aggregated reading statistics for three content kinds to the remote API and turns any
 * failure into a ReadReportRemoteException. Each send method converts database aggregate entities
 * into one request DTO and calls the matching ReadReportApi endpoint. It catches I/O and HTTP
 * exceptions as NetworkFailure values. Those failures then pass through toRemoteException via
 * mapLeft, which logs them and picks the domain error. The send methods share no state beyond the
 * injected API and logger, so the code needs no particular call order.
 */
package ru.calvovel.android.readreport.datasource

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ReadReportApi
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsAudioRequestDto
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsPdfWebtoonRequestDto
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsTextRequestDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.readreport.convertor.mapToAggregateReadReportAudioRequestDto
import ru.calvovel.android.readreport.convertor.mapToAggregateReadReportPdfWebtoonRequestDto
import ru.calvovel.android.readreport.convertor.mapToAggregateReadReportTextRequestDto
import ru.calvovel.android.readreport.model.ReadReportRemoteException

class ReadReportRemoteDataSource(
    private val readReportApi: ReadReportApi,
    private val logger: Logger
) {

    /**
     * Every failure is logged with its code and message before it is mapped, so each failed send
     * writes one error log entry.
     */
    fun toRemoteException(failure: NetworkFailure): ReadReportRemoteException {
        val code = failure.getCodeOrNull()
        val message = "Foundation. Error on sending report with code: $code. Message: ${failure.getErrorMessage()}"
        logger.e("ReadReport", message)
        // A lost connection becomes NetworkException, and HTTP failures are chosen by status. For
        // example, 409 gives ConflictException, 422 gives BadRequestException, and 503 falls
        // through to UnknownException carrying 503.
        return when (failure) {
            is NetworkFailure.NoConnection -> ReadReportRemoteException.NetworkException
            is NetworkFailure.HttpFailure -> when (failure.code) {
                409 -> ReadReportRemoteException.FoundationException.ConflictException
                422 -> ReadReportRemoteException.FoundationException.BadRequestException
                else -> ReadReportRemoteException.UnknownException(failure.code)
            }
        }
    }

    /**
     * Returns Right(Unit) when neither the call nor the success check throws. An empty list still
     * sends a request, holding an empty DTO list. Exceptions other than IOException and
     * HttpException are not caught here and reach the caller.
     */
    suspend fun sendAPdfOrWebtoonAggregateReadReport(
        reports: List<ReadReportDbAggregateEntity>
    ): Either<ReadReportRemoteException, Unit> =
        try {
            val data = AggregateStatisticsPdfWebtoonRequestDto(
                reports.map { it.mapToAggregateReadReportPdfWebtoonRequestDto() }
            )
            // Any HttpException thrown by the call or by throwIfNotSuccess is handled by the
            // HttpException branch below.
            readReportApi.sendPdfOrWebtoonAggregateReadReport(data)
                .throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            // Peer verification failures are logged separately before being reported as no connection
            if (e is SSLPeerUnverifiedException) {
                // The logger here is looked up from Koin rather than taken from the constructor.
                // This warning comes in addition to the error that toRemoteException logs later.
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            // SSLPeerUnverifiedException is an IOException, so it also ends here and is reported
            // as no connection.
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into a local and reused, because an OkHttp response body
            // can be consumed only once. It is null when there is no response or no body.
            val errorBody = e.response()?.errorBody()?.string()
            // When there is no body, nothing is parsed, so HttpFailure receives null for both
            // error and payload.
            val response = errorBody?.let { errorResponse(it) }
            // The Left built here is a NetworkFailure, and the trailing mapLeft converts it
            // through toRemoteException into the returned error type.
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    response?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    response?.payload,
                    errorBody
                )
            )
        }.mapLeft { toRemoteException(it) }


    /**
     * Follows the same flow and error handling as the PDF/webtoon method, but builds the audio
     * request DTO.
     */
    suspend fun sendAudioListenAggregateReadReport(
        reports: List<ReadReportDbAggregateEntity>
    ): Either<ReadReportRemoteException, Unit> =
        try {
            val data = AggregateStatisticsAudioRequestDto(
                reports.map { it.mapToAggregateReadReportAudioRequestDto() }
            )
            // Audio reports go to their own endpoint, separate from the PDF/webtoon and text
            // endpoints.
            readReportApi.sendAudioAggregateReadReport(data)
                .throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            // Peer verification failures are logged separately before being reported as no connection
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val response = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    response?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    response?.payload,
                    errorBody
                )
            )
        }.mapLeft { toRemoteException(it) }

    /**
     * Follows the same flow for FB3 or EPUB text reports, mapping each entity to the text request
     * DTO.
     */
    suspend fun sendFb3OrEpubAggregateReadReport(
        reports: List<ReadReportDbAggregateEntity>
    ): Either<ReadReportRemoteException, Unit> =
        try {
            val data = AggregateStatisticsTextRequestDto(
                reports.map { it.mapToAggregateReadReportTextRequestDto() }
            )
            readReportApi.sendFb3OrEpubAggregateReadReport(data)
                .throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            // Peer verification failures are logged separately before being reported as no connection
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val response = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    response?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    response?.payload,
                    errorBody
                )
            )
        }.mapLeft { toRemoteException(it) }
}
