/*
 * Names the five event strings sent by the mini-player analytics, where PLAYER_ROLL_UP_CLICK lacks
 * the miniplayer_ prefix the other four share.
 */
package ru.calvovel.android.playerx.analytics.miniplayer

object MiniPlayerEvents {
    const val MINIPLAYER_OPEN = "miniplayer_open"
    const val MINIPLAYER_BUTTON_REWIND_CLICK = "miniplayer_button_rewind_click"
    const val MINIPLAYER_BUTTON_PLAY_CLICK = "miniplayer_button_play_click"
    const val MINIPLAYER_BUTTON_PAUSE_CLICK = "miniplayer_button_pause_click"
    const val PLAYER_ROLL_UP_CLICK = "player_roll_up_click"
}
