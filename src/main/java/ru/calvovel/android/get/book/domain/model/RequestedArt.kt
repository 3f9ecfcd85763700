/*
 * Identifies the art a user asks for. Every variant carries artId, which the use cases pass to the
 * repository.
 */
package ru.calvovel.android.get.book.domain.model

sealed interface RequestedArt {
    val artId: Long

    data class Book(override val artId: Long, val isAudio: Boolean) : RequestedArt
    data class Podcast(override val artId: Long) : RequestedArt
    data class AudioTts(override val artId: Long, val linkedTextBookId: Long) : RequestedArt
}
