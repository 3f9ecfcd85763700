/*
 * Contract for one suspending step that sets up an audio player connection.
 */
package ru.calvovel.android.splash.providers

interface AudioPlayerConnectionInitializer {
    suspend fun initConnection()
}
