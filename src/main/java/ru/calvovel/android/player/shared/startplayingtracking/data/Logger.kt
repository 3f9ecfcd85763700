/*
 * Contract for writing a single text message to a log.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

interface Logger {
    fun log(message: String)
}
