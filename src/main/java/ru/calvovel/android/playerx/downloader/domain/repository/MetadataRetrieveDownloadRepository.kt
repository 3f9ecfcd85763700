/*
 * Internal, non-suspending contract that starts metadata retrieval for a media3 Download with its
 * chapter state.
 */
package ru.calvovel.android.playerx.downloader.domain.repository

import androidx.media3.exoplayer.offline.Download
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

internal interface MetadataRetrieveDownloadRepository {
    fun asyncRetrieveMetadata(
        download: Download,
        state: ChapterDownloadState
    )
}
