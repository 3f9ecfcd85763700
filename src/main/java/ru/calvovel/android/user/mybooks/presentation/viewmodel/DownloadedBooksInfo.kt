/*
 * Holds downloaded-book totals: counts, audio duration split into hours and minutes, and sizes as
 * strings.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

public data class DownloadedBooksInfo(
    val countAudio: Int,
    val durationsAudioHour: Int,
    val durationsAudioMinute: Int,
    val sizeAudio: String,
    val countText: Int,
    val sizeText: String
)
