/*
 * Reports network downloads of a book file to the tracking scenarios, acting as a Media3
 * TransferListener. A transfer counts only when it runs over the network and its DataSpec carries
 * a Long in customData, which is read as the book id. When a transfer initializes, it starts
 * download-time tracking for that book. On each chunk, it passes the chunk's byte count and the
 * response's content-length to the progress scenario. The start and end callbacks do nothing.
 */
package ru.calvovel.android.playerx.domain

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.SetProgressDownloadTimeTrackerScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTimeScenario

@UnstableApi internal class PlayerUpstreamDownloadObserver(
    private val startTrackingBookFileDownloadTimeScenario: StartTrackingTimeScenario,
    private val setProgressDownloadTimeTracker: SetProgressDownloadTimeTrackerScenario,
) : TransferListener {

    override fun onTransferInitializing(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
        // Reads from a local file or cache return here, so only network fetches are timed.
        if(!isNetwork) {
            return
        }
        dataSpec.bookId()?.let {
            startTrackingBookFileDownloadTimeScenario.invoke(it)
        }
    }

    override fun onTransferStart(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {}

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        if(!isNetwork) {
            return
        }
        // Progress is sent only when the content-length header has a value that parses as a Long.
        // A missing or non-numeric header skips that chunk.
        dataSpec.bookId()?.let { bookId ->
            source.responseHeaders["content-length"]?.firstOrNull()?.toLongOrNull()?.let { contentLength ->
                setProgressDownloadTimeTracker.invoke(bookId, bytesTransferred.toLong(), contentLength)
            }
        }
    }

    override fun onTransferEnd(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {}

    /**
     * Null or any non-Long customData yields null, so such a transfer is ignored.
     */
    private fun DataSpec.bookId(): Long? = if(customData is Long) customData as Long else null
}
