/*
 * Reads media3 download records from the ExoPlayer download index on the IO dispatcher.
 * getAllDownloads drains the manager's index cursor into a list. getAllDownloadsLazy pages through
 * the raw table with getCursor in start-time order and turns each row into a Download with
 * getDownloadForCurrentRow. getRelinkedCacheKeys looks downloads up by id through the manager's
 * index. The column index constants must match the table's column order, because rows are read by
 * position.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseIOException
import androidx.media3.database.DatabaseProvider
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadCursor
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest

import java.io.IOException

import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

@UnstableApi
class DownloadDBDataSource(
    private val databaseProvider: DatabaseProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val downloadManager: DownloadManager,
) {
    /**
     * Builds a paged query for one page of rows; limit and offset are Ints written straight into
     * the SQL text, and a SQLiteException is rethrown as DatabaseIOException.
     */
    @Throws(DatabaseIOException::class)
    private fun getCursor(limit: Int, offset: Int): Cursor {
        try {
            val str =
                "SELECT * FROM ExoPlayerDownloads ORDER BY $COLUMN_START_TIME_MS ASC LIMIT $limit OFFSET $offset"
            return databaseProvider.readableDatabase.rawQuery(str, null)
        } catch (e: SQLiteException) {
            throw DatabaseIOException(e)
        }
    }

    //TODO переделать обработку ошибок в getAllDownloadsLazy и getAllDownloads
    suspend fun getAllDownloads(): Sequence<Download> = withContext(coroutineDispatcherProvider.io()) {
        // Read everything before the cursor is closed, the returned sequence outlives it
        downloadManager.downloadIndex.getDownloads().use { downloadCursor -> downloadCursor.asSequence().toList().asSequence() }
    }

    /**
     * Returns a {@link Sequence} of all downloads in the index, read page by page in order of start time.
     *
     * @return A Sequence of downloads
     * @throws DatabaseIOException
     */
    suspend fun getAllDownloadsLazy(): Sequence<Download> = withContext(coroutineDispatcherProvider.io()) {
        // The sequence builder is lazy, so withContext only covers building it; the queries run on
        // whichever thread iterates the result. Example with 250 rows: pages of 100, 100 and 50
        // are read, and 50 != 100 ends the loop. With exactly 200 rows, a third query returns 0
        // rows, and count 0 ends it.
        sequence {
            val limit = LIMIT_GET_ELEMENTS
            var count: Int
            var offset = 0
            do {
                // use closes each page's cursor before the next page is queried.
                getCursor(limit, offset).use { cursor ->
                    count = cursor.count
                    if (count > 0) {
                        while (cursor.moveToNext()) {
                            yield(getDownloadForCurrentRow(cursor))
                        }
                    }
                }
                offset += limit
            } while (count == limit)
        }
    }

    /**
     * Reads the row the cursor currently points at, by fixed column positions, so the cursor must
     * already be moved onto a row.
     */
    fun getDownloadForCurrentRow(cursor: Cursor): Download {
        val keySetId = cursor.getBlob(COLUMN_INDEX_KEY_SET_ID)
        // An empty key set id blob is passed on as null, so it counts as no key set id.
        val request: DownloadRequest =
            DownloadRequest.Builder(
                /* id = */ cursor.getString(COLUMN_INDEX_ID),
                /* uri = */ Uri.parse(cursor.getString(COLUMN_INDEX_URI))
            )
                .setMimeType(cursor.getString(COLUMN_INDEX_MIME_TYPE))
                .setKeySetId(if (keySetId.size <= 0) null else keySetId)
                .setCustomCacheKey(cursor.getString(COLUMN_INDEX_CUSTOM_CACHE_KEY))
                .setData(cursor.getBlob(COLUMN_INDEX_DATA))
                .build()
        val downloadProgress = DownloadProgress().apply {
            bytesDownloaded = cursor.getLong(COLUMN_INDEX_BYTES_DOWNLOADED)
            percentDownloaded = cursor.getFloat(COLUMN_INDEX_PERCENT_DOWNLOADED)
        }
        val state = cursor.getInt(COLUMN_INDEX_STATE)
        // A failure reason is read only for failed downloads; any other state gets
        // FAILURE_REASON_NONE whatever the column holds.
        val failureReason =
            if (state == Download.STATE_FAILED) cursor.getInt(COLUMN_INDEX_FAILURE_REASON) else Download.FAILURE_REASON_NONE
        return Download(
            /* request = */ request,
            /* state = */ state,
            /* startTimeMs = */ cursor.getLong(COLUMN_INDEX_START_TIME_MS),
            /* updateTimeMs = */ cursor.getLong(COLUMN_INDEX_UPDATE_TIME_MS),
            /* contentLength = */ cursor.getLong(COLUMN_INDEX_CONTENT_LENGTH),
            /* stopReason = */ cursor.getInt(COLUMN_INDEX_STOP_REASON),
            /* failureReason = */ failureReason,
            /* progress = */ downloadProgress
        )
    }

    /**
     * Positions follow the download table's column order; index 3 is not read here.
     */
    companion object {
        private const val COLUMN_INDEX_ID = 0
        private const val COLUMN_INDEX_MIME_TYPE = 1
        private const val COLUMN_INDEX_URI = 2
        private const val COLUMN_INDEX_CUSTOM_CACHE_KEY = 4
        private const val COLUMN_INDEX_DATA = 5
        private const val COLUMN_INDEX_STATE = 6
        private const val COLUMN_INDEX_START_TIME_MS = 7
        /**
         * Column name used in ORDER BY; it is the same column as index 7.
         */
        private const val COLUMN_START_TIME_MS = "start_time_ms"

        private const val COLUMN_INDEX_UPDATE_TIME_MS = 8
        private const val COLUMN_INDEX_CONTENT_LENGTH = 9
        private const val COLUMN_INDEX_STOP_REASON = 10
        private const val COLUMN_INDEX_FAILURE_REASON = 11
        private const val COLUMN_INDEX_PERCENT_DOWNLOADED = 12
        private const val COLUMN_INDEX_BYTES_DOWNLOADED = 13
        private const val COLUMN_INDEX_KEY_SET_ID = 14
        /**
         * Page size for getAllDownloadsLazy.
         */
        private const val LIMIT_GET_ELEMENTS = 100
    }

    /**
     * Returns a map of download id to its custom cache key.
     * If there is no download with the given id, the download does not have a custom cache key,
     * or the custom cache key equals the request id, the id will be skipped.
     *
     * @throws IOException
     * @return Map of download id-custom cache key
     */
    @Throws(IOException::class)
    suspend fun getRelinkedCacheKeys(fileIds: Collection<Long>): Map<Long, String> = withContext(coroutineDispatcherProvider.io()) {
        // Example: id 5 whose request has custom cache key "abc" yields 5 to "abc"; a missing
        // download, a null key, or a key equal to "5" drops the id.
        val cursor = downloadManager.downloadIndex
        fileIds
            .mapNotNull { fileId ->
                cursor.getDownload(fileId.toString())
                    ?.let { download ->
                        download.request.customCacheKey
                            ?.takeIf { customCache -> customCache != download.request.id }
                    }
                    ?.let { customCache -> fileId to customCache }
            }
            .toMap()
    }

    private fun DownloadCursor.asSequence(): Sequence<Download> = asSequenceInternal(DownloadCursor::moveToNext, DownloadCursor::getDownload)
    /**
     * generateSequence hands out the same cursor each time, and map reads the current row right
     * after moveToNext succeeds. The sequence ends at the first false, and it can be iterated only
     * once.
     */
    private inline fun <T> DownloadCursor.asSequenceInternal(crossinline moveToNext: DownloadCursor.() -> Boolean, crossinline mapper: DownloadCursor.() -> T): Sequence<T> {
        return generateSequence { if (moveToNext()) this else null }
            .map { it.mapper() }
    }
}
