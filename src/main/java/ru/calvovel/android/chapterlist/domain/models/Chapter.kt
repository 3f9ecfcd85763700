/*
 * Holds one chapter's list data: position, title, duration, size, download state, playback flags
 * and availability, which defaults to Available.
 */
package ru.calvovel.android.chapterlist.domain.models

data class Chapter(
    val id: Long,
    val index: Int,
    val title: String,
    val durationInSec: Long,
    val state: ChapterState,
    val isReadyForListen: Boolean,
    val isPlaying: Boolean,
    val fileSizeInBytes: Long,
    val availability: ChapterAvailability = ChapterAvailability.Available,
    val chapterId: Long? = null,
)
