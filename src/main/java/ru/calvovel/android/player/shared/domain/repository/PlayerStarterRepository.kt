/*
 * Lets callers suspend until the player service is initialized, or stop it.
 */
package ru.calvovel.android.player.shared.domain.repository

interface PlayerStarterRepository {
    suspend fun waitServiceInitialize()
    fun stopService()
}
