/*
 * Extension helpers for Media3's DownloadManager and DownloadRequest. Two helpers turn manager
 * callbacks into coroutine forms: a one-shot wait for initialization, and flows of changed or
 * removed downloads. A request's data bytes carry DownloadData as JSON; toJson writes it and
 * getDownloadData reads it back. Another helper copies a request under a new URI, and one decides
 * which exceptions count as reasons to delete a chapter.
 */
package ru.calvovel.android.playerx.downloader.extensions

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.ParserException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.playerx.downloader.domain.models.DownloadData
import java.io.FileNotFoundException

@UnstableApi
suspend fun DownloadManager.awaitInitialization() {
    // onInitialized fires only once, so an already initialized manager must return here or the
    // coroutine would never resume.
    if (isInitialized()) {
        return
    }
    return suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : DownloadManager.Listener {
            // The listener removes itself before resuming, and cancellation also removes it, so no
            // listener is left behind in either case.
            override fun onInitialized(downloadManager: DownloadManager) {
                downloadManager.removeListener(this)
                cont.safeResume(Unit)
            }
        }
        this.addListener(listener)
        cont.invokeOnCancellation { this.removeListener(listener) }
    }
}

@UnstableApi
fun DownloadRequest.copyWithUri(uri: Uri): DownloadRequest {
    // Keeps the same id and every other field; only the URI changes.
    val downloadRequestBuilder =
        DownloadRequest.Builder(this.id, uri)
            .setData(this@copyWithUri.data)
            .setMimeType(this@copyWithUri.mimeType)
            .setKeySetId(this@copyWithUri.keySetId)
            .setStreamKeys(this@copyWithUri.streamKeys)
            .setCustomCacheKey(this@copyWithUri.customCacheKey)

    val byteRange = this.byteRange
    // The builder takes ranges as separate values, so each range is copied only when the source
    // request has one.
    if (byteRange != null) {
        downloadRequestBuilder.setByteRange(byteRange.offset, byteRange.length)
    }
    val timeRange = this.timeRange
    if (timeRange != null) {
        downloadRequestBuilder
            .setTimeRange(timeRange.startPositionUs, timeRange.durationUs)
    }
    return downloadRequestBuilder.build()
}

@UnstableApi
fun DownloadRequest.getDownloadData() =
    Json.decodeFromString<DownloadData>(data.decodeToString())

@UnstableApi
fun DownloadRequest.getDownloadDataOrNull() =
    runCatching { getDownloadData() }.getOrNull()

@OptIn(UnstableApi::class)
fun Throwable.isExceptionForDeleteChapter(): Boolean {
    return when (this) {
        is FileNotFoundException -> true
        is UnrecognizedInputFormatException -> true
        is ParserException -> { message?.contains("Searched too many bytes") == true }
        else -> false
    }
}

fun DownloadData.toJson() = Json.encodeToString(this)

@UnstableApi
fun DownloadManager.watchOnDownloadChange(): Flow<Download> = callbackFlow {
    val listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            trySend(download)
        }
    }
    addListener(listener)
    awaitClose { removeListener(listener) }
}

@UnstableApi
fun DownloadManager.watchOnDownloadRemove(): Flow<Download> = callbackFlow {
    val listener = object : DownloadManager.Listener {
        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            trySend(download)
        }
    }
    addListener(listener)
    awaitClose { removeListener(listener) }
}
