/*
 * Audio auto-bookmark for an art at a chapter, percent and second offset; each new instance
 * defaults to a fresh UUID, current epoch milliseconds, unsynced and not marked for deletion.
 */
package ru.calvovel.android.core.models.book.domain

import java.util.Date
import java.util.UUID

data class AudioAutoBookmarkDomain(
    val chapterIndex: Int,
    val chapterId: Long? = null,
    val artId: Long,
    val percent: Float,
    val positionInSeconds: Int,
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = Date().time,
    val synchronizedWithServer: Boolean = false,
    val markToDelete: Boolean = false,
    val version: Long?,
    val deviceName: String?,
    val episodeNumber: Int? = null,
)
