/*
 * Pairs a push token with the time it was sent to the server.
 */
package ru.calvovel.android.push.data

data class LocalToken(
    val token: String,
    val sendTime: Long,
)
