/*
 * Moves a completed Media3 download record from one file id to another and announces the move.
 * relink runs on the IO dispatcher and reads the old entry from a DefaultDownloadIndex. It goes on
 * only if that entry is STATE_COMPLETED and its request data holds a book id. It then builds a
 * copy keyed by the new file id, with a URI rebuilt from book and new file id. It inserts the copy
 * and deletes the old entry in one database transaction, then emits ChapterFileRelinked through
 * DownloadStateDataSource. An IOException is logged, recorded, and counted as no relink.
 */
package ru.calvovel.android.playerx.downloader.data

import android.database.sqlite.SQLiteDatabase

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadStateDataSource
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.extensions.copyWithUri
import ru.calvovel.android.playerx.downloader.extensions.getDownloadDataOrNull

@UnstableApi
class DownloadedFileRelinker(
    private val databaseProvider: DatabaseProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val downloadStateDataSource: DownloadStateDataSource,
    private val logger: Logger,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {
    /**
     * Built on the same databaseProvider whose writable database writeRelinkAtomically wraps in a
     * transaction.
     */
    private val downloadIndex: DefaultDownloadIndex = DefaultDownloadIndex(databaseProvider)

    private fun Download.buildRelinkedDownload(bookId: Long, newFileId: Long): Download {
        // For new file 42 the request id becomes "42" and the URI is rebuilt from bookId and 42.
        val newRequest = request
            .copyWithId(newFileId.toString())
            .copyWithUri(LitresAudioUri.from(bookId, newFileId).sourceUri)

        // A fresh progress object: only bytesDownloaded and percentDownloaded carry over.
        val newProgress = DownloadProgress().apply {
            bytesDownloaded = this@buildRelinkedDownload.bytesDownloaded
            percentDownloaded = this@buildRelinkedDownload.percentDownloaded
        }

        // Keeps state, start time, length and reasons from the old entry, but stamps the update
        // time with now.
        return Download(
            newRequest, state, startTimeMs, System.currentTimeMillis(), contentLength,
            stopReason, failureReason, newProgress
        )
    }

    private fun relinkCompletedDownload(oldFileId: Long, newFileId: Long): Long? {
        // Returns null when nothing is stored under the old id or it is not finished, so partial
        // downloads are never moved.
        val oldDownload = downloadIndex.getDownload(oldFileId.toString())
            ?.takeIf { it.state == Download.STATE_COMPLETED }
            ?: return null
        return oldDownload.relinkDownload(oldFileId, newFileId)
    }

    private fun Download.relinkDownload(oldFileId: Long, newFileId: Long): Long? {
        // The book id comes from the request's own data and feeds both the new URI and the emitted
        // event.
        val bookId = request.getDownloadDataOrNull()?.bookId
        if (bookId == null) {
            logger.e("player_x", "Relink to $newFileId skipped: no bookId in ${request.id} data")
            return null
        }

        // bookId is returned so relink knows an event must be emitted.
        writeRelinkAtomically(buildRelinkedDownload(bookId, newFileId), oldFileId)
        logger.i("player_x", "Relinked download $oldFileId to $newFileId for book:$bookId")
        return bookId
    }

    /** Inserts the new download and removes the old one inside a single transaction. */
    private fun writeRelinkAtomically(relinkedDownload: Download, oldFileId: Long) {
        val writableDatabase: SQLiteDatabase = this@DownloadedFileRelinker.databaseProvider.writableDatabase
        writableDatabase.beginTransaction()
        try {
            this@DownloadedFileRelinker.downloadIndex.putDownload(
                relinkedDownload
            )
            this@DownloadedFileRelinker.downloadIndex.removeDownload(oldFileId.toString())
            // Marked successful only after both the insert and the removal return.
            writableDatabase.setTransactionSuccessful()
            return
        } finally {
            // Runs even if a write throws, so an unmarked transaction rolls back and neither entry
            // changes.
            writableDatabase.endTransaction()
        }
    }

    /**
     * Transfers a completed download from [oldFileId] to [newFileId].
     *
     * @return true if the relink was applied (and a download event was emitted),
     * false if no download was rebound.
     */
    suspend fun relink(oldFileId: Long, newFileId: Long): Boolean {
        return withContext(coroutineDispatcherProvider.io()) {
            // Only IOException is caught here; other exceptions propagate out of relink.
            val bookId = try {
                relinkCompletedDownload(oldFileId, newFileId)
            } catch (e: IOException) {
                logger.e(e, "player_x", "Relink download $oldFileId to $newFileId failed")
                firebaseCrashlytics.recordException(e)
                null
            }

            // No event is emitted when the relink was skipped or failed.
            bookId?.let {
                downloadStateDataSource.emitOtherBookEvent(
                    OtherBookEvent.ChapterFileRelinked(bookId, oldFileId, newFileId)
                )
            }
            // True only when the entry was moved and the event emitted.
            bookId != null
        }
    }
}
