/*
 * Contract supplying two strings: a playback mode and a network connection type.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

interface BookTimeTrackerDataProvider {
    val playingType: String
    val connectionType: String
}
