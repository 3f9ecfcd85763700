/*
 * Uploads one book's locally stored reading position to the server as a WorkManager job and
 * records the outcome locally. doWork checks the input, loads the local position and skips
 * positions that are missing or already synced. It then passes the position to syncBookPosition,
 * which sends it with a bumped version and turns exceptions into an Either. handleSyncConflict
 * maps that Either to a WorkManager result and writes the new version and the synced flag. All
 * collaborators come lazily from Koin, and doWork calls initDi before it reads any other of them.
 */
package ru.calvovel.android.bookposition.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.bookposition.data.BookPositionMapper
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateLocalSyncedStatusForBookFPositionUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateVersionForBookPositionUseCase
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.fb3readercommon.readerUtils.ReaderPointerFormatter
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.bookmark.ErrorVersionResponseDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * Holds the same string that doWork uses as a literal key for the book id, but doWork does not
 * reference this constant, so renaming only one of them breaks the lookup.
 */
const val BOOK_POSITION_SYNC_TEXT_ART_ID = "BOOK_POSITION_SYNC_TEXT_ART_ID"
/**
 * Key for the optional spine index; doWork also reads it by its literal string.
 */
const val BOOK_POSITION_SYNC_TEXT_SPINE = "BOOK_POSITION_SYNC_TEXT_SPINE"

class TextBookPositionSyncWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Each injected field is resolved by Koin on first access, not when the worker is built.
     */
    private val logger: Logger by inject()
    private val bookmarkApi: BookmarkApi by inject()
    private val getBookPositionFromLocalUseCase: GetBookPositionFromLocalUseCase by inject()
    private val updateVersionForBookPositionUseCase: UpdateVersionForBookPositionUseCase by inject()
    private val bookPositionMapper: BookPositionMapper by inject()
    private val updateLocalSyncedStatusUseCase: UpdateLocalSyncedStatusForBookFPositionUseCase by inject()
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): ListenableWorker.Result {
        // Runs before any other injected field is read, so Koin resolves none of them until initDi
        // returns. Only diInitializer itself must already be resolvable at this point.
        diInitializer.initDi(TextBookPositionSyncWorker::class.java)
        // -1 marks a missing value: a missing artId ends the job, and a missing spine only skips
        // the EPUB pointer rewrite below.
        val artId = inputData.getLong("BOOK_POSITION_SYNC_TEXT_ART_ID", -1)
        val spine = inputData.getInt("BOOK_POSITION_SYNC_TEXT_SPINE", -1)
        if (artId == -1L) {
            logger.d("SYNC_AUTO_BOOKMARK_WORKER_TAG",
                "TextBookPositionSyncWorker start failed for. ArtId is unknown")
            // failure() is final, so WorkManager does not retry a job that has no book id.
            return ListenableWorker.Result.failure()
        } else {
            logger.d("SYNC_AUTO_BOOKMARK_WORKER_TAG",
                "TextBookPositionSyncWorker start for book: $artId")
        }
        val localPosition = getBookPositionFromLocalUseCase.invoke(artId)
        // With no stored position there is nothing to upload, so the job counts as done.
        if (localPosition == null) {
            logger.d("SYNC_AUTO_BOOKMARK_WORKER_TAG", "Local auto bookmark is null, returning")
            return ListenableWorker.Result.success()
        }
        if (localPosition.syncedWithServer) {
            logger.d("SYNC_AUTO_BOOKMARK_WORKER_TAG", "Local auto bookmark is synced, returning")
            return ListenableWorker.Result.success()
        }
        // For an EPUB with a known spine, the pointer is rewritten with that spine. The rewritten
        // copy is also what handleSyncConflict uses for the version and synced updates, so sending
        // and storing start from the same version.
        val domainForRequest = if (spine != -1 && localPosition.isEpub) {
            localPosition.copy(
                pointer = ReaderPointerFormatter.formatPositionToEpub(localPosition.pointer, null, spine)
            )
        } else localPosition
        val response = syncBookPosition(domainForRequest, artId)
        return handleSyncConflict(domainForRequest, response)
    }

    private suspend fun handleSyncConflict(
        localPosition: BookPositionDomain,
        response: Either<NetworkFailure, Unit>
    ): ListenableWorker.Result {
        when (response) {
            is Either.Left -> {
                when (val failure = response.value) {
                    is NetworkFailure.HttpFailure -> {
                        // A 400 is treated as final: the position is marked synced so it is not
                        // sent again. A 409 is a version conflict. Any other code fails the job
                        // without retry.
                        when (failure.code) {
                            400 -> {
                                updateLocalSyncedStatusUseCase.invoke(true, localPosition.artId)
                                return ListenableWorker.Result.success()
                            }
                            409 -> {
                                updateVersionFromErrorPayload(localPosition, failure)
                                // The retry reruns doWork, which reloads the position with the
                                // version just stored and sends that version plus one.
                                return ListenableWorker.Result.retry()
                            }
                            else -> {
                                logger.d("SYNC_AUTO_BOOKMARK_WORKER_TAG",
                                    "error with sync position for artId: ${localPosition.artId} with errorCode: ${failure.code}")
                                return ListenableWorker.Result.failure()
                            }
                        }
                    }
                    is NetworkFailure.NoConnection -> {
                        // Network errors, including the SSL case logged in syncBookPosition, lead
                        // to a retry.
                        return ListenableWorker.Result.retry()
                    }
                }
            }
            is Either.Right -> {
                logger.d("SYNC_AUTO_BOOKMARK_WORKER_TAG",
                    "Position sync success for artId: ${localPosition.artId}}")
                // Must match the version sent in syncBookPosition: stored 4 becomes 5, and a
                // missing version becomes the 0 that was sent.
                updateVersionForBookPositionUseCase.invoke(
                    localPosition.version?.plus(1) ?: 0,
                    localPosition.artId
                )
                // The synced flag is set only after the version is stored; later runs then stop at
                // the synced check in doWork.
                updateLocalSyncedStatusUseCase.invoke(true, localPosition.artId)
            }
        }
        return ListenableWorker.Result.success()
    }

    private suspend fun syncBookPosition(
        localPosition: BookPositionDomain,
        artId: Long
    ): Either<NetworkFailure, Unit> {
        // The request carries the stored version plus one, or 0 when none is stored; after success
        // the stored version becomes that plus one, or 0, so e.g. stored 4 is sent as 5 and then
        // saved as 5.
        val updatedPosition = bookPositionMapper.mapDomainToRequestDto(
            localPosition.copy(version = localPosition.version?.plus(1) ?: 0)
        )
        // IOException becomes NoConnection and HttpException becomes HttpFailure. Any other
        // exception leaves this method uncaught.
        try {
            bookmarkApi.createOrUpdateTextPosition(
                artId,
                updatedPosition
            ).throwIfNotSuccess()
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it still yields NoConnection; it
            // only adds a warning through Koin's global logger.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            return Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once as a string and reused both for parsing and as the raw
            // text in the failure.
            val errorJsonStr = e.response()?.errorBody()?.string()
            val response = if (errorJsonStr != null) errorResponse(errorJsonStr) else null
            val errorCode = response?.error
            // Headers fall back to an empty map when the exception carries no response.
            val errorHeaders = e.response()?.headers()?.toMap() ?: emptyMap()
            val errorPayload = response?.payload
            return Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorCode,
                    errorHeaders,
                    errorPayload,
                    errorJsonStr
                )
            )
        }
        return Either.Right(Unit)
    }

    internal suspend fun updateVersionFromErrorPayload(
        localPosition: BookPositionDomain,
        error: NetworkFailure.HttpFailure
    ) {
        logger.d(
            "SYNC_AUTO_BOOKMARK_WORKER_TAG",
            "conflict for sync position for artId: ${localPosition.artId}"
        )
        // Decodes the payload's data string as ErrorVersionResponseDto and ignores unknown keys. A
        // missing payload, missing data or a decode error all leave this null.
        val dataResponseDto = error.payload?.data?.let { data ->
            try {
                val responseDto = Json {
                    ignoreUnknownKeys = true
                }.decodeFromString<ErrorVersionResponseDto>(data)
                responseDto.dataResponseDto
            } catch (e: SerializationException) {
                logger.d(e, "SYNC_AUTO_BOOKMARK_WORKER_TAG",
                    "Sync text position serialization exception")
                null
            } catch (e: IllegalArgumentException) {
                logger.d(e, "SYNC_AUTO_BOOKMARK_WORKER_TAG",
                    "Sync text position illegal args exception")
                null
            }
        }
        // The server's version is passed as is: if the server reports 7, 7 is passed and the retry
        // sends 8. Null is passed when nothing was decoded; if that clears the stored version, the
        // retry sends 0.
        updateVersionForBookPositionUseCase.invoke(dataResponseDto?.version, localPosition.artId)
    }
}
