/*
 * Holds the playback speed saved for one art, keyed by artId.
 */
package ru.calvovel.android.playerspeed.model

data class PlayerSpeedDomain(
    val artId: Long,
    val speed: Float
)
