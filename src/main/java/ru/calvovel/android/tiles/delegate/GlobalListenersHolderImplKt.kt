/*
 * Period handed to contentPositionFlow by the position progress subscription.
 */
package ru.calvovel.android.tiles.delegate

internal const val PLAYER_POSITION_UPDATE_PERIOD = 5_000L
