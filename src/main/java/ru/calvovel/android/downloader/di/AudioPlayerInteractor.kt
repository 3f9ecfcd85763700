/*
 * Contract for querying and pausing playback and refreshing the player's book.
 */
package ru.calvovel.android.downloader.di

interface AudioPlayerInteractor {
    fun isPlaying(): Boolean
    fun pause()
    fun refreshBookInPlayer()
}
