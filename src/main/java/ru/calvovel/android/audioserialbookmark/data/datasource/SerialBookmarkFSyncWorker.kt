/*
 * Reconciles one book's serial-chapter audio bookmarks between local storage and the server.
 * doWork fetches the server list and flags for deletion any previously synced local bookmarks that
 * the server no longer has. It then sorts the local unsynced bookmarks into create, delete and
 * update groups and sends one request per bookmark, group by group. Failed requests are logged and
 * left out. Server state is merged with the successful changes and written back through the
 * repository. Dependencies are lazy Koin injections, and diInitializer.initDi runs first.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import java.util.Date
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.audioserialbookmark.data.mapper.mapToDomain
import ru.calvovel.android.audioserialbookmark.data.mapper.parseTimeToString
import ru.calvovel.android.audioserialbookmark.data.mapper.toRequestDto
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarkUpdateRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarksDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * Tag shared by every log line of this worker.
 */
private const val SYNC_F_SERIAL_BOOKMARK_TAG = "SYNC_F_SERIAL_BOOKMARK_TAG"

/**
 * Needs a book id under SERIAL_BOOKMARK_PARAM_BOOK_ID in its input data. It returns failure only
 * when that id is absent or the server list cannot be read; failed individual post, delete or
 * patch calls still end in success.
 */
class SerialBookmarkFSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * All three are resolved on first access, and that access comes after initDi has run in
     * doWork.
     */
    private val logger by inject<Logger>()
    private val repository by inject<AudioSerialBookmarkRepository>()
    private val bookmarkApi by inject<BookmarkApi>()

    private val diInitializer by inject<DiInitializer>()

    override suspend fun doWork(): Result {
        diInitializer.initDi(SerialBookmarkFSyncWorker::class.java)
        // -1 stands for a missing key, so a real book id of -1 would also be rejected.
        val bookId = inputData.getLong(SERIAL_BOOKMARK_PARAM_BOOK_ID, -1)
        if (bookId == -1L) {
            logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "SerialBookmarkFSyncWorker failed for book: $bookId")
            return Result.failure()
        }
        logger.d(SYNC_F_SERIAL_BOOKMARK_TAG,"SerialBookmarkFSyncWorker start for book: $bookId")
        // Only IOException and HttpException become Left; any other exception leaves doWork
        // uncaught.
        val result: Either<NetworkFailure, SerialChapterAudioBookmarksDto> = try {
            Either.Right(bookmarkApi.getAudioBookmarksForSerialChapters(bookId))
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
        /* Нет смысла в синхронизации если ошибка прочтения */
        if (result is Either.Left) {
            logger.d(
                SYNC_F_SERIAL_BOOKMARK_TAG,
                "Failed with fetch serial bookmark for book: $bookId. Error is ${result.value.getErrorMessage()}"
            )
        }
        // A failed fetch or a null payload or data ends the run. An empty data list does not: it
        // goes on with an empty server list.
        val serverResponse = result.rightOrNull() ?: return Result.failure()
        val serverBookmarks = serverResponse.payload?.data?.map { it.mapToDomain(bookId) }
            ?: return Result.failure()

        /* Закладки, удалённые на сервере, помечаем на удаление локально */
        detektDeletedBookmarksOnServerAndDeleteInLocal(bookId, serverBookmarks)

        val local = repository.getNotSyncBookmarks(bookId)

        logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "------")
        logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Start resolving local not synced serial bookmark status")
        // Index by id for the lookups below; if ids are duplicated, the later server entry wins.
        val mapServerBookmark: MutableMap<String, AudioSerialBookmarkDomain> = mutableMapOf()
        serverBookmarks.forEach { serverBookmark ->
            mapServerBookmark[serverBookmark.id] = serverBookmark
        }
        val toPost = mutableListOf<AudioSerialBookmarkDomain>()
        val toDelete = mutableListOf<AudioSerialBookmarkDomain>()
        val toPatch = mutableListOf<AudioSerialBookmarkDomain>()

        // Each bookmark is decided as follows. Absent on server and not marked goes to post.
        // Absent on server and marked is skipped and not saved here. Present and marked goes to
        // delete. Present with a newer local lastUpdatedAt goes to patch. Present with an equal or
        // older local time is left as the server copy.
        local.forEach { notSyncBookmark ->
            logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "notSyncBookmark: $notSyncBookmark")
            val serverBookmark = mapServerBookmark[notSyncBookmark.id]
            if (serverBookmark == null) {
                /* нет на сервере но локально не удалена */
                if (!notSyncBookmark.markToDelete) {
                    toPost.add(notSyncBookmark)
                    logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "New bookmark added: ${notSyncBookmark.id}")
                }
            } else {
                /* есть на сервере и удалена */
                if (notSyncBookmark.markToDelete) {
                    toDelete.add(notSyncBookmark)
                    logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Bookmark to delete: ${notSyncBookmark.id}")
                } else {
                    /* есть на сервере и не удалена */
                    if (notSyncBookmark.lastUpdatedAt > serverBookmark.lastUpdatedAt) {
                        /* обновлена локально */
                        toPatch.add(notSyncBookmark)
                        logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Bookmark to patch: ${notSyncBookmark.id}")
                    } else {
                        /* не обновлена локально */
                        logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Bookmark not modified: ${notSyncBookmark.id}")
                    }
                }
            }
        }
        logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "------")
        // With nothing to send, the server list is saved as it is.
        if (toPost.isEmpty() && toDelete.isEmpty() && toPatch.isEmpty()) {
            resumeCompleteSyncSuccessResult(serverBookmarks)
            return Result.success()
        }

        /* Post */
        val successBookmarksPosted = postBookmarksOnServer(toPost)
        /* Delete */
        val successBookmarksDeleted = deleteBookmarksOnServer(toDelete)
        /* Patch */
        val successBookmarksPatched = patchBookmarksOnServer(toPatch)

        // Starts from every server bookmark keyed by id, minus those with local deletes or patches;
        // successful post, delete and patch results are added, so failed local changes are left out of the save list.
        val resultForSave = mapServerBookmark.toMutableMap()
        (toDelete + toPatch).forEach { resultForSave.remove(it.id) }

        (successBookmarksPosted + successBookmarksDeleted + successBookmarksPatched).forEach {
            // Example: server {A,B,D}, patch B succeeds, delete D fails, post C succeeds. D was
            // removed from the map and is never re-added, so the saved list is {A, patched B, C}.
            resultForSave[it.id] = it
        }

        // The result is success even when some server calls failed; those bookmarks stay unsynced
        // for a later run.
        resumeCompleteSyncSuccessResult(resultForSave.values.toList())
        return Result.success()
    }

    /**
     * Sends only a fresh timestamp and the title. The same timestamp becomes the local
     * lastUpdatedAt on success, so the local copy matches what the server received.
     */
    private suspend fun patchBookmarksOnServer(toPatch: List<AudioSerialBookmarkDomain>): MutableList<AudioSerialBookmarkDomain> {
        val successBookmarksPatched = mutableListOf<AudioSerialBookmarkDomain>()
        toPatch.forEach {
            // Epoch milliseconds, taken per bookmark, so each request in the loop may carry a
            // different time.
            val time = Date().time
            val patchDto = SerialChapterAudioBookmarkUpdateRequestDto(
                parseTimeToString(time),
                it.title
            )
            val result: Either<NetworkFailure, Unit> = try {
                val body = bookmarkApi.updateAudioBookmarkForSerialChapter(it.chapterId, it.id, patchDto)
                // A bookmark counts as patched only if throwIfNotSuccess returns normally.
                body.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                Either.Left(e.noConnection())
            } catch (e: HttpException) {
                Either.Left(e.httpFailure())
            }
            if (result is Either.Left) {
                logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Patch bookmark: ${it.id} on server ended with error: ${result.value.getErrorMessage()}")
            } else {
                logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Patch bookmark: ${it.id} on server success")
                // The original object in toPatch is not changed; the copy carries the synced flag
                // and the new time.
                successBookmarksPatched.add(it.copy(synchronizedWithServer = true, lastUpdatedAt = time))
            }
        }
        return successBookmarksPatched
    }

    /**
     * A successful delete returns the bookmark still flagged markToDelete, now with
     * synchronizedWithServer set, and it is saved that way.
     */
    private suspend fun deleteBookmarksOnServer(toDelete: List<AudioSerialBookmarkDomain>): MutableList<AudioSerialBookmarkDomain> {
        val successBookmarksDeleted = mutableListOf<AudioSerialBookmarkDomain>()
        toDelete.forEach {
            val result: Either<NetworkFailure, Unit> = try {
                val body = bookmarkApi.deleteAudioBookmarkForSerialChapter(it.chapterId, it.id)
                body.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                Either.Left(e.noConnection())
            } catch (e: HttpException) {
                Either.Left(e.httpFailure())
            }
            if (result is Either.Left) {
                logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Delete bookmark: ${it.id} on server ended with error: ${result.value.getErrorMessage()}")
            } else {
                logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Delete bookmark: ${it.id} on server success")
                successBookmarksDeleted.add(it.copy(synchronizedWithServer = true, markToDelete = true))
            }
        }
        return successBookmarksDeleted
    }

    /**
     * The body is built by toRequestDto. After success the bookmark keeps its local id, which the
     * merge step uses as the key.
     */
    private suspend fun postBookmarksOnServer(toPost: List<AudioSerialBookmarkDomain>): MutableList<AudioSerialBookmarkDomain> {
        val successBookmarksPosted = mutableListOf<AudioSerialBookmarkDomain>()
        toPost.forEach {
            val result: Either<NetworkFailure, Unit> = try {
                val body = bookmarkApi.createAudioBookmarkForSerialChapter(it.chapterId, it.toRequestDto())
                body.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                Either.Left(e.noConnection())
            } catch (e: HttpException) {
                Either.Left(e.httpFailure())
            }
            if (result is Either.Left) {
                logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "Post bookmark: ${it.id} on server ended with error: ${result.value.getErrorMessage()}")
            } else {
                logger.d(SYNC_F_SERIAL_BOOKMARK_TAG,"Post bookmark: ${it.id} on server success")
                // Only the synced flag changes; title and time stay as they were locally.
                successBookmarksPosted.add(it.copy(synchronizedWithServer = true))
            }
        }
        return successBookmarksPosted
    }

    /**
     * Internal, with a single repository write of the whole list; it is called once at the end of
     * each successful path.
     */
    internal suspend fun resumeCompleteSyncSuccessResult(resultForSave: List<AudioSerialBookmarkDomain>) {
        logger.d(SYNC_F_SERIAL_BOOKMARK_TAG, "resumeCompleteSyncSuccessResult: $resultForSave")
        repository.saveBookmarkLocal(resultForSave)
    }

    /**
     * Only bookmarks already synchronized are considered, so local ones never sent to the server
     * are not treated as server deletions. Example: synced local {A,B}, server {A}: B is saved
     * with markToDelete true. An empty server list flags every synced local bookmark.
     */
    private suspend fun detektDeletedBookmarksOnServerAndDeleteInLocal(
        bookId: Long,
        serverBookmarks: List<AudioSerialBookmarkDomain>
    ) {
        val localBookmarks = repository.getBookmarks(bookId).filter { it.synchronizedWithServer }
        val notDeletedOnServer = serverBookmarks.map { it.id }.toSet()
        // The set holds the ids the server still has; synced local bookmarks outside it are the
        // ones flagged.
        val toDelete = localBookmarks.filter { it.id !in notDeletedOnServer }.map { it.copy(markToDelete = true) }
        // Called even when toDelete is empty.
        repository.saveBookmarkLocal(toDelete)
    }

    /* Сетевая ошибка без ответа сервера; SSL-ошибки дополнительно логируются */
    private fun IOException.noConnection(): NetworkFailure {
        if (this is SSLPeerUnverifiedException) {
            // Uses a global Koin lookup rather than the injected logger, and logs this case at
            // error level.
            KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $this on request")
        }
        return NetworkFailure.NoConnection(this)
    }

    /* Ошибка HTTP с разбором тела ошибки и заголовков ответа */
    private fun HttpException.httpFailure(): NetworkFailure {
        // The body is read once into a string, then both parsed and passed on raw, since an OkHttp
        // body cannot be read twice.
        val errorBody = response()?.errorBody()?.string()
        val errorResponse: ErrorResponse? = errorBody?.let { errorResponse(it) }
        // Falls back to an empty map when the exception carries no response.
        val headers = response()?.headers()?.toMap() ?: emptyMap()
        return NetworkFailure.HttpFailure(this, errorResponse?.error, headers, errorResponse?.payload, errorBody)
    }

    companion object {
        /**
         * Input data key the caller must set to the book id as a Long.
         */
        const val SERIAL_BOOKMARK_PARAM_BOOK_ID = "serial_bookmark_param_book_id"
    }
}
