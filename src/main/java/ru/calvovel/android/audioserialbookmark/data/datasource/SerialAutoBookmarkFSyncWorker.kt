/*
 * Pushes one art's local auto bookmark to the server from a WorkManager background job, but only
 * when that bookmark is not yet marked as synchronized. doWork reads the art id from the input
 * data and loads the local bookmark. It then calls syncAutoBookmark, which bumps the stored
 * version, uploads the bookmark through BookmarkApi and turns IO and HTTP exceptions into
 * NetworkFailure values. A Left result goes to handleSyncConflict, which chooses retry, success or
 * failure. On a 409 it first rewrites the stored version so that the retried upload carries a
 * version derived from the server's.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.audioserialbookmark.data.mapper.mapToDto
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.bookmark.ErrorVersionResponseDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class SerialAutoBookmarkFSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        /**
         * Key for the art id in the worker's input data; doWork reads it as a Long.
         */
        const val SERIAL_AUTO_BOOKMARK_PARAM_ART_ID = "serial_auto_bookmark_param_art_id"
    }

    val logger: Logger by inject()
    private val repository: AudioSerialAutoBookmarkRepository by inject()
    val bookmarkApi: BookmarkApi by inject()
    val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        // Runs before the repository or API is first used in this run.
        diInitializer.initDi(SerialAutoBookmarkFSyncWorker::class.java)
        val artId = inputData.getLong(SERIAL_AUTO_BOOKMARK_PARAM_ART_ID, -1L)

        // -1 is the default when the key is absent, so a missing id ends the work as a failure
        // with no retry.
        if (artId == -1L) {
            logger.d(
                "SYNC_F_SERIAL_AUTO_BOOKMARK_TAG",
                "SerialAutoBookmarkFSyncWorker failed for art: $artId",
            )
            return Result.failure()
        }

        logger.d(
            "SYNC_F_SERIAL_AUTO_BOOKMARK_TAG",
            "SerialAutoBookmarkFSyncWorker start for art: $artId",
        )

        val localBookmark = getRepository().getLastAutoBookmarkLocal(artId)
        // With no bookmark or one already synchronized, there is nothing to upload, so the work
        // succeeds.
        if (localBookmark == null || localBookmark.synchronizedWithServer) {
            logger.d(
                "SYNC_F_SERIAL_AUTO_BOOKMARK_TAG",
                "Local bookmark is null. Returning",
            )
            return Result.success()
        }

        val result = syncAutoBookmark(
            version = localBookmark.version,
            artId = artId,
        )
        // Only a Right result reaches setSyncWithServer; every Left is resolved by the conflict
        // handler.
        if (result is Either.Left) {
            return handleSyncConflict(artId, result.value)
        }
        getRepository().setSyncWithServer(artId)
        return Result.success()
    }

    private suspend fun syncAutoBookmark(
        version: Long?,
        artId: Long,
    ): Either<NetworkFailure, Unit> {
        // The stored version is raised before the upload: 4 becomes 5, and null becomes 0.
        if (version != null) {
            getRepository().updateVersionForBook(version + 1, artId)
        } else {
            getRepository().updateVersionForBook(0L, artId)
        }
        // Reread so the DTO carries the new version; if the row is gone, Right is returned and
        // doWork marks the art as synced.
        val dataToSync = getRepository().getLastAutoBookmarkLocal(artId)
            ?: return Either.Right(Unit)

        try {
            val body = dataToSync.mapToDto()
            val response = bookmarkApi.createOrUpdateSerialArtAudioPosition(artId, body)
            response.throwIfNotSuccess()
            return Either.Right(Unit)
        } catch (ex: IOException) {
            // SSLPeerUnverifiedException extends IOException, so after the warning it is still
            // reported as NoConnection.
            if (ex is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $ex on request")
            }
            return Either.Left(NetworkFailure.NoConnection(ex))
        } catch (ex: HttpException) {
            // The error body is read once as a string and parsed; the string, headers, parsed
            // error and payload all go into HttpFailure.
            val errorString = ex.response()?.errorBody()?.string()
            val errorResponse = errorString?.let { errorResponse(it) }
            val error = errorResponse?.error
            return Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = ex,
                    headers = ex.response()?.headers()?.toMap() ?: mapOf(),
                    foundationError = error,
                    payload = errorResponse?.payload,
                    errorBody = errorString,
                ),
            )
        }
    }

    internal suspend fun handleSyncConflict(
        artId: Long,
        failure: NetworkFailure,
    ): Result {
        // Failures that are not HTTP failures, such as NoConnection, are retried.
        if (failure !is NetworkFailure.HttpFailure) {
            return Result.retry()
        }

        return when (failure.code) {
            409 -> {
                logger.d(
                    "SYNC_F_SERIAL_AUTO_BOOKMARK_TAG",
                    "conflict for sync position for artId: $artId",
                )

                // The payload data is decoded while ignoring unknown keys; any
                // IllegalArgumentException during decoding gives null instead of failing the work.
                val errorResponseDto = failure.payload?.data?.let {
                    try {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString<ErrorVersionResponseDto>(it).dataResponseDto
                    } catch (ex: IllegalArgumentException) {
                        null
                    }
                }

                // -1 makes the next syncAutoBookmark send 0, while a server version of 7 makes it
                // send 8.
                if (errorResponseDto == null) {
                    getRepository().updateVersionForBook(-1L, artId)
                } else {
                    getRepository().updateVersionForBook(
                        errorResponseDto.version,
                        artId,
                    )
                }

                Result.retry()
            }

            // These codes are marked as synced, so the rejected bookmark is never resent.
            422,
            400,
            -> {
                getRepository().setSyncWithServer(artId)
                Result.success()
            }

            else -> {
                // Other codes end the work without retry and leave the bookmark unsynchronized.
                logger.d(
                    "SYNC_F_SERIAL_AUTO_BOOKMARK_TAG",
                    "error with sync position for artId: $artId with errorCode: ${failure.code}",
                )
                Result.failure()
            }
        }
    }

    /**
     * Gives this accessor the JVM name repositoryInstance.
     */
    @JvmName("repositoryInstance")
    private fun getRepository() = repository
}
