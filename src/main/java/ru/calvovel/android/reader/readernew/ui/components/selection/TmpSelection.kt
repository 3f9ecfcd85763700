/*
 * Immutable value grouping a page index and offset, horizontal and vertical pixel offsets, the
 * reader page and its selection.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.runtime.Immutable
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderSelection

@Immutable
data class TmpSelection(
    val page: Int,
    val pageOffset: Int,
    val leftOffsetPx: Float,
    val topOffsetPx: Int,
    val readerPage: ReaderPage,
    val selection: ReaderSelection
)
