/*
 * Runs as a WorkManager coroutine job that uploads the latest locally stored auto bookmark for one
 * book id to the server. doWork reads the id from input data, skips books with no local bookmark
 * or one already synced, and hands the bookmark's version to syncAutoBookmark, which bumps the
 * stored version and calls BookmarkApi. Failures come back as an Either and handleSyncConflict
 * turns them into retry, success or failure. The repository is the shared state: versions and the
 * synced flag are written there between runs. Dependencies are lazily injected through Koin, and
 * doWork calls initDi before anything else uses them.
 */
package ru.calvovel.android.audiobookmark.data.datasource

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
import ru.calvovel.android.audiobookmark.data.mapper.mapToDto
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.bookmark.ErrorVersionResponse
import ru.calvovel.android.network.foundation.models.bookmark.ErrorVersionResponseDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

public class AutoBookmarkFSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val logger: Logger by inject()
    private val autoBookmarkRepository: AudioAutoBookmarkRepository by inject()
    private val bookmarkApi: BookmarkApi by inject()
    private val diInitializer: DiInitializer by inject()

    private val repository get() = autoBookmarkRepository

    /**
     * Maps each failure kind to a WorkManager Result. Only 400 and 422 also mark the bookmark as
     * synced.
     */
    private suspend fun handleSyncConflict(
        artId: Long,
        failure: NetworkFailure,
    ): Result {
        return when (failure) {
            is NetworkFailure.NoConnection -> Result.retry()
            is NetworkFailure.HttpFailure -> {
                when (failure.code) {
                    // A version conflict stores the server's version locally and retries, so the
                    // next run bumps from that value. For example, a payload reporting version 7
                    // stores 7, and the retried upload uses 8. A missing or unreadable payload
                    // stores -1, so the retry uses 0.
                    409 -> {
                        logger.d(
                            "SYNC_F_AUTO_BOOKMARK_TAG",
                            "conflict for sync position for artId: $artId"
                        )
                        val data = failure.payload?.data
                        val errorVersionResponse: ErrorVersionResponse? = if (data == null) {
                            null
                        } else {
                            // kotlinx.serialization's SerializationException extends
                            // IllegalArgumentException, so malformed JSON lands in this catch and
                            // counts as no payload.
                            try {
                                // ignoreUnknownKeys keeps extra server fields from failing the
                                // decode.
                                Json { ignoreUnknownKeys = true }
                                    .decodeFromString<ErrorVersionResponseDto>(data)
                                    .dataResponseDto
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }
                        if (errorVersionResponse == null) {
                            repository.updateVersionForBook(-1L, artId)
                        } else {
                            repository.updateVersionForBook(errorVersionResponse.version, artId)
                        }
                        return Result.retry()
                    }

                    422, 400 -> {
                        // mark the position as synced and finish without retrying
                        repository.setSyncWithServer(artId)
                        return Result.success()
                    }

                    else -> {
                        logger.d(
                            "SYNC_F_AUTO_BOOKMARK_TAG",
                            "error with sync position for artId: $artId with errorCode: ${failure.code}"
                        )
                        // Any other HTTP code ends the work without marking the bookmark synced,
                        // so it stays pending locally.
                        return Result.failure()
                    }
                }
            }
        }
    }

    /**
     * Writes the next version before uploading: null becomes 0 and n becomes n+1. It then rereads
     * the bookmark so the request is built from the repository's current record. If that record is
     * gone, it reports success and doWork marks the book synced.
     */
    private suspend fun syncAutoBookmark(
        localVersion: Long?,
        artId: Long
    ): Either<NetworkFailure, Unit> {
        if (localVersion != null) {
            repository.updateVersionForBook(localVersion + 1, artId)
        } else {
            repository.updateVersionForBook(0L, artId)
        }
        val localAutoBookmarkDomain = repository.getLastAutoBookmarkLocal(artId)
            ?: return Either.Right(Unit)

        return try {
            val response =
                bookmarkApi.createOrUpdateAudioPosition(artId, localAutoBookmarkDomain.mapToDto())
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (exception: IOException) {
            // SSLPeerUnverifiedException is itself an IOException. It gets an extra warning but is
            // still reported as NoConnection, which leads to a retry.
            if (exception is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java)
                    .w("Got error $exception on request")
            }
            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            // The error body can be consumed only once, so it is read into a string here. That
            // string is reused for parsing and kept in errorBody.
            val bodyString = exception.response()?.errorBody()?.string()
            val errorResponse = bodyString?.let {
                errorResponse(it)
            }

            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = exception,
                    foundationError = errorResponse?.error,
                    headers = exception.response()?.headers()?.toMap() ?: mapOf(),
                    payload = errorResponse?.payload,
                    errorBody = bodyString
                )
            )
        }
    }

    override suspend fun doWork(): Result {
        diInitializer.initDi(AutoBookmarkFSyncWorker::class.java)

        // -1 marks a missing id, so an id that really is -1 is also rejected.
        val artId = inputData.getLong(AUTO_BOOKMARK_PARAM_BOOK_ID, -1L)
        if (artId == -1L) {
            logger.d("SYNC_F_AUTO_BOOKMARK_TAG", "AutoBookmarkFSyncWorker start  failed for book: $artId")
            return Result.failure()
        }
        logger.d("SYNC_F_AUTO_BOOKMARK_TAG", "AutoBookmarkFSyncWorker start for book: $artId")
        val localAutoBookmarkDomain = repository.getLastAutoBookmarkLocal(artId)
        // Nothing to upload counts as success, so WorkManager does not reschedule the job.
        if (localAutoBookmarkDomain == null || localAutoBookmarkDomain.synchronizedWithServer) {
            logger.d("SYNC_F_AUTO_BOOKMARK_TAG", "Local bookmark is null. Returning")
            return Result.success()
        }
        val resp = syncAutoBookmark(localAutoBookmarkDomain.version, artId)
        return if (resp is Either.Left) {
            handleSyncConflict(artId, resp.value)
        } else {
            // The synced flag is set only after the server accepted the position.
            repository.setSyncWithServer(artId)
            Result.success()
        }
    }

    public companion object {
        /**
         * The key callers must put the book id under in the work's input data, as a Long.
         */
        public const val AUTO_BOOKMARK_PARAM_BOOK_ID: String = "auto_bookmark_param_book_id"
    }
}
