/*
 * Pairs a page and its selection with a position and offset; needUpdate is mutable, starts true,
 * and counts in equality.
 */
package ru.calvovel.android.reader.gesture.selection.model

import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderSelection

data class SelectionRenderInfo(
    val pagePosition: Int,
    val offset: Int,
    val readerPage: ReaderPage,
    val selection: ReaderSelection,
    var needUpdate: Boolean = true,
)
