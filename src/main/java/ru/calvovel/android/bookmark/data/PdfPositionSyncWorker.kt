/*
 * Uploads the locally stored PDF reading position for one art to the server from a WorkManager
 * job, then records the outcome locally. doWork reads the art id from the input data, loads the
 * local position and stops early when nothing is left to upload. syncAutoBookmark sends the
 * position with its version raised by one and turns exceptions into an Either. handleResponse maps
 * that Either to a WorkManager Result and either marks the position synced or changes its stored
 * version.
 */
package ru.calvovel.android.bookmark.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.bookmark.domain.pdf.usecase.SetSyncWithServerPdfPositionUseCase
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.bookmark.ErrorVersionResponseDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.pdfposition.data.PdfBookPositionMapper
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionVersionUseCase

class PdfPositionSyncWorker(
    context: Context,
    private val workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        /**
         * Input-data key for the art id, read as a Long; a missing key reads as -1, and doWork
         * fails on that or on any value at or below zero.
         */
        const val PDF_POSITION_ART_ID_ARG = "PDF_POSITION_ART_ID_ARG"
    }

    private val bookmarkApi: BookmarkApi by inject()
    private val logger: Logger by inject()
    private val setSyncWithServerUseCase: SetSyncWithServerPdfPositionUseCase by inject()
    private val getLocalPositionUseCase: GetPdfBookPositionFromLocalUseCase by inject()
    private val updateVersionUseCase: UpdatePdfBookPositionVersionUseCase by inject()
    private val positionMapper: PdfBookPositionMapper by inject()
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        // Called before any other injected field is read, because inject() resolves each
        // dependency lazily on first access.
        diInitializer.initDi(PdfPositionSyncWorker::class.java)

        val artId = workerParams.inputData.getLong(PDF_POSITION_ART_ID_ARG, -1L)
        if (artId <= 0) {
            logger.e("pdf_reader", "Position sync error. Missing arguments = $PDF_POSITION_ART_ID_ARG")
            return Result.failure()
        }
        logger.e("pdf_reader", "Position sync start for $PDF_POSITION_ART_ID_ARG = $artId")

        val positionLocal = getLocalPositionUseCase(artId)
        // Having no position, or one already flagged as synchronized, counts as success, so
        // WorkManager does not run the job again.
        if (positionLocal == null || positionLocal.synchronizedWithServer) {
            logger.e("pdf_reader", "Local not synced position is null. Returning")
            return Result.success()
        }

        return handleResponse(positionLocal, syncAutoBookmark(position = positionLocal))
    }

    private suspend fun handleResponse(
        position: PdfBookPositionDomain,
        response: Either<NetworkFailure, Unit>,
    ): Result {
        return when (response) {
            is Either.Left -> when (val failure = response.value) {
                is NetworkFailure.HttpFailure -> when (failure.code) {
                    // A 400 is treated as final: the position is marked synced so later runs skip
                    // it instead of resending data the server rejected.
                    400 -> {
                        setSyncWithServerUseCase(position)
                        Result.success()
                    }

                    409 -> {
                        logger.e("pdf_reader", "conflict for sync position for artId: ${position.artId}")
                        // The conflict payload may carry the server's current version; a decoding
                        // error (kotlinx SerializationException is an IllegalArgumentException)
                        // yields null instead of failing the job.
                        val data = failure.payload?.data?.let {
                            try {
                                Json { ignoreUnknownKeys = true }
                                    .decodeFromString<ErrorVersionResponseDto>(it).dataResponseDto
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }

                        // Stores the server's version, or null when it is unavailable, then
                        // retries; the next upload sends that value plus one (server 7 gives 8,
                        // null gives 0).
                        updateVersionUseCase(position.artId, data?.version)
                        Result.retry()
                    }

                    else -> {
                        // Any other HTTP code ends the job without a retry and leaves the position
                        // unsynchronized locally.
                        logger.d("pdf_reader", "error with sync position for artId: ${position.artId} with errorCode: ${failure.code}")
                        Result.failure()
                    }
                }

                is NetworkFailure.NoConnection -> Result.retry()
            }

            is Either.Right -> {
                logger.e("pdf_reader", "Position sync success for ${position.artId}")
                setSyncWithServerUseCase(position)
                // After a successful upload the local version becomes version + 1 (4 → 5), or 0
                // when it was null.
                updateVersionUseCase(position.artId, (position.version?.plus(1)) ?: 0)
                Result.success()
            }
        }
    }

    private suspend fun syncAutoBookmark(position: PdfBookPositionDomain): Either<NetworkFailure, Unit> {
        return runCatching {
            // The DTO carries version + 1, or 0 when the version is null, which is the same value
            // handleResponse stores after a successful upload.
            bookmarkApi.createOrUpdatePdfPosition(
                artId = position.artId,
                position = positionMapper.mapDomainToDto(
                    position.copy(version = position.version?.plus(1) ?: 0)
                )
            )
                .throwIfNotSuccess()
            Either.Right(Unit)
        }.getOrElse { error ->
            when (error) {
                is IOException -> {
                    // SSL peer verification errors are also logged as a warning, but like any
                    // IOException they become NoConnection and the job is retried.
                    if (error is SSLPeerUnverifiedException) {
                        KoinJavaComponent.get<Logger>(Logger::class.java).w(error, "Got error $error on request")
                    }
                    Either.Left(NetworkFailure.NoConnection(error))
                }

                is HttpException -> {
                    // The error body is read only once here, since an OkHttp body can be consumed
                    // just once; its raw text and parsed form both go into HttpFailure.
                    val errorBody = error.response()?.errorBody()?.string()
                    val errorResponse = errorBody?.errorResponse()
                    val apiError = errorResponse?.error
                    // Missing response headers become an empty map, so HttpFailure always receives
                    // a non-null map.
                    val headers = error.response()?.headers()?.toMap() ?: mapOf()
                    val payload = errorResponse?.payload
                    Either.Left(
                        NetworkFailure.HttpFailure(
                            error,
                            apiError,
                            headers,
                            payload,
                            errorBody
                        )
                    )
                }

                else -> throw error
            }
        }
    }
}
