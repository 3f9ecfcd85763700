/*
 * Holds a chapter playback position with sync and deletion flags and nullable version, device and
 * episode data.
 */
package ru.calvovel.android.audioserialbookmark.domain.models

import java.util.Date
import java.util.UUID

/**
 * Unless given, id is a fresh random UUID and lastUpdatedAt the construction time in epoch
 * milliseconds.
 */
data class AudioSerialAutoBookmarkDomain(
    val chapterId: Long,
    val artId: Long,
    val percent: Float,
    val positionInSeconds: Int,
    val id: String = UUID.randomUUID().toString(),
    val lastUpdatedAt: Long = Date().time,
    val synchronizedWithServer: Boolean = false,
    val markToDelete: Boolean = false,
    val version: Long?,
    val deviceName: String?,
    val episodeNumber: Int?
)
