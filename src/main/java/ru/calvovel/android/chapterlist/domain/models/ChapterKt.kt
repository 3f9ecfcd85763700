/*
 * Maps a nullable downloader state to ChapterState for the chapter list.
 */
@file:JvmName("ChapterKt")

package ru.calvovel.android.chapterlist.domain.models

import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

/**
 * Queued and just-started downloads map to Downloading(0f); an active download keeps its percent.
 */
fun ChapterDownloadState?.toChapterState(): ChapterState =
    when (this) {
        is ChapterDownloadState.Downloaded -> ChapterState.Downloaded
        is ChapterDownloadState.StartDownload,
        is ChapterDownloadState.Queued,
            -> ChapterState.Downloading(0f)

        is ChapterDownloadState.Downloading -> ChapterState.Downloading(percent)
        is ChapterDownloadState.Failed -> ChapterState.NotDownloaded
        is ChapterDownloadState.Stopped -> ChapterState.NotDownloaded
        is ChapterDownloadState.Removing -> ChapterState.NotDownloaded
        is ChapterDownloadState.Unknown -> ChapterState.NotDownloaded
        // A null receiver maps to NotDownloaded, as do the failed, stopped, removing and unknown
        // states.
        null -> ChapterState.NotDownloaded
    }
