/*
 * Holds draft recording progress in hours and minutes, and the expected duration may be absent.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter.model

data class DraftChapterData(
    val recordedHours: Long,
    val recordedMin: Long,
    val expectedHours: Long?,
    val expectedMin: Long?,
    val frequency: Int,
    val dateOfStart: String,
    val lastTimeUpdate: String,
)
