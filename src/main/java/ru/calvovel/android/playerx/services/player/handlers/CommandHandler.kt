/*
 * The contract for a command handler whose suspending handle returns an optional Int.
 */
package ru.calvovel.android.playerx.services.player.handlers

internal interface CommandHandler {
    suspend fun handle(): Int?
}
