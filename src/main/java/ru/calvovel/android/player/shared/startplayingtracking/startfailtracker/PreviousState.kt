/*
 * Playback states that come before a start; value is the string sent as previous_state.
 */
package ru.calvovel.android.player.shared.startplayingtracking.startfailtracker

enum class PreviousState(val value: String) {
        FIRST_PLAY("first_play"),
        AFTER_PAUSE("after_pause"),
        AFTER_ESC("after_esc")
}
