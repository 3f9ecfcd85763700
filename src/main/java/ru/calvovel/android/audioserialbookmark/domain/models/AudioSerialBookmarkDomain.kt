/*
 * Holds a titled chapter playback position with server-sync and deletion flags.
 */
package ru.calvovel.android.audioserialbookmark.domain.models

import java.util.Date
import java.util.UUID

/**
 * Unless given, id is a random UUID, lastUpdatedAt is the construction time in epoch milliseconds,
 * and both flags start false.
 */
data class AudioSerialBookmarkDomain(
    val artId: Long,
    val chapterId: Long,
    val percent: Float,
    val positionInSeconds: Int,
    val title: String,
    val id: String = UUID.randomUUID().toString(),
    val lastUpdatedAt: Long = Date().time,
    val synchronizedWithServer: Boolean = false,
    val markToDelete: Boolean = false,
)
