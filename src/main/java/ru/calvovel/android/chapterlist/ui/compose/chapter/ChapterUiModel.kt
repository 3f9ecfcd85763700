/*
 * Converts a domain Chapter into the flat, immutable value the chapter list UI renders. Every
 * field is copied as is, except the chapter state, which becomes the design system's
 * DownloadState.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.domain.models.ChapterAvailability
import ru.calvovel.android.chapterlist.domain.models.ChapterState
import ru.calvovel.android.design.compose.components.DownloadState

/**
 * Equality and copy come from the data class and cover all ten fields; chapterId may be null and
 * defaults to null.
 */
data class ChapterUiModel(
    val id: Long,
    val index: Int,
    val title: String,
    val durationInSec: Long,
    val state: DownloadState,
    val isReadyForListen: Boolean,
    val isPlaying: Boolean,
    val fileSizeInBytes: Long,
    val availability: ChapterAvailability,
    val chapterId: Long? = null,
) {
    /**
     * The when over chapter.state has no else branch, so it must stay exhaustive: a new
     * ChapterState variant stops compilation here until it is mapped.
     */
    constructor(
        chapter: Chapter
    ) : this(
        id = chapter.id,
        index = chapter.index,
        title = chapter.title,
        durationInSec = chapter.durationInSec,
        state = when (val chapterState = chapter.state) {
            ChapterState.Downloaded -> DownloadState.Downloaded
            is ChapterState.Downloading -> DownloadState.Downloading(chapterState.progress)
            ChapterState.NotDownloaded -> DownloadState.NotDownloaded
        },
        isReadyForListen = chapter.isReadyForListen,
        isPlaying = chapter.isPlaying,
        fileSizeInBytes = chapter.fileSizeInBytes,
        availability = chapter.availability,
        chapterId = chapter.chapterId,
    )
}

/** The index a chapter list starts from (read by the compiled chapter callbacks). */
val defaultIndex = 0
