package ru.calvovel.android.core.models

/**
 * A book as a top item of a list (a sequence's or a collection's first arts): id, cover, title,
 * availability and kind.
 */
interface TopArt {
    val hubId: Long

    fun getCoverUrl(): String

    fun getTitle(): String

    fun getIsAvailable(): Boolean

    fun isAudio(): Boolean

    fun isAnyPodcast(): Boolean
}
