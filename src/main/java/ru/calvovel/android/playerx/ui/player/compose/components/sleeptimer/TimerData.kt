/*
 * Lists the fixed sleep timer durations, each value holding its minutes.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

enum class TimerData(val value: Int) {
    FIVE_MIN(5),
    TEN_MIN(10),
    FIFTEEN_MIN(15),
    THIRTY_MIN(30),
    FORTY_FIVE_MIN(45),
    ONE_HOUR(60)
}
