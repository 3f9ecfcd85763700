/*
 * Fetches the server's saved listening position for a book and schedules background syncs of its
 * bookmarks and of its position. The fetch wraps the API call in an Either, turns I/O and HTTP
 * errors into NetworkFailure values, and then keeps only a successful result. Each sync method
 * builds a one-time WorkManager request, keyed by book id. Each request waits three seconds, and
 * for a connected network, before its worker runs. The two syncs use separate work names and input
 * keys, so a sync of one kind never replaces a sync of the other.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.audiobookmark.data.mapper.mapToDomain
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioPositionDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class BookmarkNetworkDataSource(
    private val bookmarkApi: BookmarkApi,
    private val logger: Logger
) {
    /**
     * Returns null both when the server has no position and when the call fails, because any Left
     * is dropped at the end. Exceptions other than IOException and HttpException are not caught
     * and propagate to the caller.
     */
    suspend fun requestAutoBookmark(artId: Long): AudioAutoBookmarkDomain? {
        val response: Either<NetworkFailure, AudioPositionDto?> = try {
            Either.Right(value = bookmarkApi.getAudioPositionForArt(bookId = artId))
        } catch (e: IOException) {
            // Every IOException becomes NoConnection, including SSL peer-verification failures.
            // Only the SSL case is also logged as a warning, through a logger fetched from Koin.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(value = NetworkFailure.NoConnection(exception = e))
        } catch (e: HttpException) {
            // The error body is read as a string and parsed for the foundation error and payload;
            // a null at any step leaves those fields null.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.errorResponse()

            val err = errorResponse?.error

            val headers = e.response()?.headers()?.toMap().orEmpty()
            val payload = errorResponse?.payload

            val failure = NetworkFailure.HttpFailure(
                httpException = e,
                foundationError = err,
                headers = headers,
                payload = payload,
                errorBody = errorBody,
            )

            Either.Left(value = failure)
        }
        // A success whose DTO, payload or data is null also yields null; otherwise the data is
        // mapped with the requested artId.
        return response.rightOrNull()?.payload?.data?.mapToDomain(artId = artId)
    }

    /**
     * Schedules a sync of the book's audio bookmarks
     */
    fun syncAudioBookmark(bookId: Long) {
        logger.d("bookmarks syncFBookmarks planned for book: $bookId")
        val data = Data.Builder().putLong(PARAM_BOOK_ID, bookId).build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequestBuilder<BookmarkFSyncWorker>()
            .setInputData(data)
            .setInitialDelay(FIRST_LAUNCH_DELAY, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag(TAG_BOOKMARK_FSYNC)
            .build()

        val workManager = WorkManager.getInstance(context = CoreDependencyStorage.coreDependency.context)
        // REPLACE under a per-book name debounces the sync: for book 42 the name is
        // 42_work_f_sync_bookmarks_name, so a second call within the 3 s delay cancels the pending
        // request and starts the delay again.
        workManager.beginUniqueWork(
            "${bookId}_$WORKER_NAME_BOOKMARK_F_SYNC",
            ExistingWorkPolicy.REPLACE, request
        ).enqueue()
    }

    /**
     * Schedules a sync of the book's listening position
     */
    fun syncAudioPosition(bookId: Long) {
        logger.d("position syncFBookmarks planned for book: $bookId")
        val data = Data.Builder().putLong(PARAM_AUTO_BOOKMARK_BOOK_ID, bookId).build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequestBuilder<AutoBookmarkFSyncWorker>()
            .setInputData(data)
            .setInitialDelay(FIRST_LAUNCH_DELAY, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag(TAG_POSITION_FSYNC)
            .build()

        val workManager = WorkManager.getInstance(
            context = CoreDependencyStorage.coreDependency.context
        )
        workManager.beginUniqueWork(
            "${bookId}_$WORKER_NAME_POSITION_F_SYNC",
            ExistingWorkPolicy.REPLACE,
            request
        ).enqueue()
    }

    companion object {

        private const val TAG_BOOKMARK_FSYNC = "work_f_sync_bookmarks_tag"
        private const val WORKER_NAME_BOOKMARK_F_SYNC = "work_f_sync_bookmarks_name"

        private const val TAG_POSITION_FSYNC = "work_f_sync_position_tag"
        private const val WORKER_NAME_POSITION_F_SYNC = "work_position_f_sync_name"

        private const val PARAM_BOOK_ID = "bookmark_param_book_id"
        private const val PARAM_AUTO_BOOKMARK_BOOK_ID = "auto_bookmark_param_book_id"

        /**
         * Initial delay, in seconds, for both syncs; with REPLACE, repeated calls keep pushing the
         * run back by this amount.
         */
        private const val FIRST_LAUNCH_DELAY = 3L // seconds
    }
}
