/*
 * Event name strings passed to the settings analytics tracker.
 */
package ru.calvovel.android.playersettings.ui

const val EVENT_PARAM_NAME_ACTION_OPEN = "player_settings_open"
const val EVENT_PARAM_NAME_ACTION_CLOSE = "player_settings_close"
const val EVENT_PARAM_NAME_ACTION_PLAYBACK_INTERRUPT = "player_settings_playback_interrupt"
