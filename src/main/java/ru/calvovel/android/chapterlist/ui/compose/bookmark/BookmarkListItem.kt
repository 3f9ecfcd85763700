/*
 * One bookmark row; @Immutable marks it as stable for Compose, and the chapter fields default to
 * null.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.runtime.Immutable

@Immutable
data class BookmarkListItem(
    val id: String,
    val positionInSeconds: Int,
    val title: String,
    val chapterNumber: Int?,
    val chapterIndex: Int? = null,
    val chapterId: Long? = null,
    val isAudioSerial: Boolean = false
)
