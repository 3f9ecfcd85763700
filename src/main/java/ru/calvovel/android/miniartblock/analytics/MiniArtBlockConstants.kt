/*
 * Holds the event id MiniArtBlockAnalytics sends when the mini reader opens.
 */
package ru.calvovel.android.miniartblock.analytics

object MiniArtBlockConstants {
    const val MINI_READER_OPEN = "minireader_open"
}
