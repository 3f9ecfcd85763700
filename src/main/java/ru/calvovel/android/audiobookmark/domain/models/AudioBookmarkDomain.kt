/*
 * Holds one audio bookmark that a user placed in a book.
 */
package ru.calvovel.android.audiobookmark.domain.models

import androidx.compose.runtime.Immutable
import java.util.Date
import java.util.UUID

/**
 * Unless passed, id is a fresh random UUID and createdAt is the current epoch milliseconds; both
 * the sync flag and the delete flag start false.
 */
@Immutable
data class AudioBookmarkDomain (
    val chapterIndex: Int,
    val artId: Long,
    val percent: Float,
    val positionInSeconds: Int,
    val title: String,
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = Date().time,
    val synchronizedWithServer: Boolean = false,
    val markToDelete: Boolean = false,
)
