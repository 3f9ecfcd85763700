/*
 * Immutable session snapshot in which book id, type and result may be null while every flag always
 * holds a value.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.models

data class TrackerSessionInfo(
    val bookId: Long?,
    val bookType: TrackerBookType?,
    val playResult: TrackerPlayResult?,
    val isStarted: Boolean,
    val isEnd: Boolean,
    val isFromSynchro: Boolean,
    val isSubcrBook: Boolean,
    val isAudioSerial: Boolean,
)
