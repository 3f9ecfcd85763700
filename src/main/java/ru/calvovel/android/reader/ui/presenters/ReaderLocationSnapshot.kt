/*
 * Holds a reader position and the index of its table-of-contents chapter, and either may be null.
 */
package ru.calvovel.android.reader.ui.presenters

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.core.models.reader.BookPosition

@StabilityInferred(parameters = 0)
data class ReaderLocationSnapshot(val currentPosition: BookPosition?, val currentTocChapterIndex: Int?) {
}
