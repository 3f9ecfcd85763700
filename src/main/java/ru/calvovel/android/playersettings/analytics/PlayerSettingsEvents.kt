/*
 * Defines the three player-settings analytics event names and a map that pairs each of them with
 * the same value imported from the analytics base utilities.
 */
package ru.calvovel.android.playersettings.analytics

import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

internal const val PLAYER_SETTINGS_OPEN = "player_settings_open"
internal const val PLAYER_SETTINGS_CLOSE = "player_settings_close"
internal const val PLAYER_SETTINGS_PLAYBACK_INTERRUPT = "player_settings_playback_interrupt"


internal val playerSettingsEvents = mapOf(
    PLAYER_SETTINGS_OPEN to onlyLitresEvents,
    PLAYER_SETTINGS_CLOSE to onlyLitresEvents,
    PLAYER_SETTINGS_PLAYBACK_INTERRUPT to onlyLitresEvents,
)
