/*
 * Checks a point on a given page against quotes, returning a float paired with an optional note,
 * or null.
 */
package ru.calvovel.android.reader.gesture.selection.callbacks

import ru.calvovel.android.reader.entities.ReaderSelectionNote

interface QuoteActions {
    fun isTouchInsideQuote(x: Float, y: Float, pagePosition: Int): Pair<Float, ReaderSelectionNote?>?
}
