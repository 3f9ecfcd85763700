/*
 * Closed set of reading states; Progress and Finished both record whether the book is text.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed interface BookReading {
    data class Progress(
        val isTextBook: Boolean,
        val percentageValue: Float,
        val percentageString: String,
        val leftString: RemainingContentExtraData = RemainingContentExtraData.None
    ) : BookReading

    data object None : BookReading
    data class Finished(val isTextBook: Boolean, val text: String) : BookReading
}
