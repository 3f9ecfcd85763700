/*
 * Pairs a whole-number percent with an audio serial progress value.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.core.models.book.Progress

public data class SerialReadProgress (
    val percent: Int,
    val progress: Progress.AudioSerialProgress
)
