/*
 * Tracks a text selection that can span several reader pages. A touch point is turned into page
 * coordinates, and ReaderPage.getSelection resolves it into start and end pointers. The per-page
 * results are published as a StateFlow map keyed by page index. The anchor fields keep the
 * pointer, position and page of each end; update rebuilds the whole map from them, selecting
 * intermediate pages in full, and then recomputes the two picker handle coordinates.
 * startSelection must run first, since update returns at once while the map is empty;
 * syncPageOffsets keeps stored offsets current after layout moves, and release packs the map into
 * a SelectionInfo.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPoint
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRenderInfo

/**
 * The offset lambdas are called at each use rather than captured, so every computation sees the
 * current layout. The Input offsets are subtracted from touch points before querying a page, while
 * the Output offsets are stored in each TmpSelection and used when mapping rects back to the
 * viewport.
 */
@Stable
class NewSelectionController(
    private val getReaderPage: (Int) -> ReaderPage?,
    private val leftOffsetForPageInput: () -> Float,
    private val leftOffsetForPageOutput: () -> Float,
    private val topOffsetForPageInput: () -> Int,
    private val topOffsetForPageOutput: () -> Int,
    private val pickerHeightPx: () -> Float,
    private val columnBoundaryX: () -> Float?,
) {
    /**
     * An empty map means no selection; otherwise each entry holds one page's selection together
     * with the offsets it was laid out with.
     */
    private val mutableSelections = MutableStateFlow<Map<Int, TmpSelection>>(emptyMap())
    val selections: StateFlow<Map<Int, TmpSelection>> = mutableSelections.asStateFlow()

    /**
     * The handles are null whenever there is no selection or the outer pages yield no rects.
     */
    private val mutablePickerStart = MutableStateFlow<PickerCoord?>(null)
    val pickerStart: StateFlow<PickerCoord?> = mutablePickerStart.asStateFlow()

    private val mutablePickerEnd = MutableStateFlow<PickerCoord?>(null)
    val pickerEnd: StateFlow<PickerCoord?> = mutablePickerEnd.asStateFlow()

    /**
     * Start anchor: its pointer, its position in page coordinates and its page index, where -1
     * means unset. A long press fills the position from selection.startPoint, but update stores
     * the raw adjusted touch point instead.
     */
    private var startPointer: String? = null
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var startPage: Int = -1

    /**
     * End anchor, kept the same way as the start anchor; the two are compared to decide which one
     * currently comes first in reading order.
     */
    private var endPointer: String? = null
    private var endX: Float = 0f
    private var endY: Float = 0f
    private var endPage: Int = -1

    /**
     * Handles come from the lowest and highest page keys: the first rect of the first page and the
     * last rect of the last page, after a column-aware sort.
     */
    private fun updatePickerCoords() {
        val snapshot = mutableSelections.value
        val pages = snapshot.keys.sorted()
        if (pages.isEmpty()) {
            mutablePickerStart.value = null
            mutablePickerEnd.value = null
            return
        }

        val first = snapshot[pages.first()] ?: return
        val last = snapshot[pages.last()] ?: return

        val boundary = columnBoundaryX()
        // Sorting puts left-column rects before right-column ones, so the first rect is where
        // reading order begins rather than merely the topmost one.
        val firstRects = first.selection.rects?.sortedColumnAware(boundary).orEmpty()
        val lastRects = last.selection.rects?.sortedColumnAware(boundary).orEmpty()

        val minSelStart = firstRects.firstOrNull()

        val maxSelEnd = lastRects.lastOrNull()

        // If either outer page has no rects, both handles are hidden together.
        if (minSelStart == null || maxSelEnd == null) {
            mutablePickerStart.value = null
            mutablePickerEnd.value = null
            return
        }

        // Anchors are ordered by page, then y, then x. For example, both on page 3 with startY 200
        // and endY 120 gives false, and the handles are swapped below.
        val isNormalOrder = startPage < endPage || (startPage == endPage && startY < endY) || (startPage == endPage && startY == endY && startX < endX)

        val startViewportX = first.leftOffsetPx + minSelStart.x
        // The handle is anchored 60% down the rect. With rect y 100 and height 20, pageOffset 500
        // and topOffsetPx 8, this gives 12 + 100 + 500 + 8 = 620.
        val startViewportY = minSelStart.height * 0.6f + minSelStart.y + first.pageOffset + first.topOffsetPx
        val startCoord =
            PickerCoord(
                viewportX = startViewportX,
                viewportY = startViewportY,
                height = minSelStart.height,
                sharpOnRight = true,
            )

        // The end handle sits at the right edge of the last rect, while the start handle uses the
        // left edge of the first one.
        val endViewportX = last.leftOffsetPx + (maxSelEnd.x + maxSelEnd.width)
        val endViewportY = maxSelEnd.height * 0.6f + maxSelEnd.y + last.pageOffset + last.topOffsetPx
        val endCoord =
            PickerCoord(
                viewportX = endViewportX,
                viewportY = endViewportY,
                height = maxSelEnd.height,
                sharpOnRight = false,
            )

        // When the anchors are reversed, the start anchor lies at the geometric end of the
        // selection, so pickerStart follows it there.
        val newStart = if (isNormalOrder) startCoord else endCoord
        val newEnd = if (isNormalOrder) endCoord else startCoord

        if (mutablePickerStart.value != newStart || mutablePickerEnd.value != newEnd) {
            mutablePickerStart.value = newStart
            mutablePickerEnd.value = newEnd
        }
    }

    /**
     * Resets to the same state as construction, so isActive becomes false and update does nothing
     * until a new startSelection.
     */
    fun clear() {
        mutableSelections.value = emptyMap()
        mutablePickerStart.value = null
        mutablePickerEnd.value = null

        startPointer = null
        startX = 0f
        startY = 0f
        startPage = -1

        endPointer = null
        endX = 0f
        endY = 0f
        endPage = -1
    }

    /** True while a selection stands (a long press found text and it was not cleared). */
    val isActive: Boolean
        get() = mutableSelections.value.isNotEmpty()

    /**
     * Long press at a point of [page] given in the page's frame (its [pageOffset] along the list
     * axis already taken off): starts a selection at the word there.
     */
    fun onLongPress(
        viewportTipX: Float,
        viewportTipY: Float,
        page: Int,
        pageOffset: Int,
    ) {
        // The page offset is added here and subtracted again in startSelection, so the page is
        // queried at viewportTipY minus topOffsetForPageInput.
        startSelection(page, pageOffset, viewportTipX, viewportTipY + pageOffset)
    }

    /** The selection the long press made, or null when it found no text. */
    fun finishComposeSelection(): SelectionInfo? = release()

    /** Moves the end of the selection to a point of [page] given in the page's frame, as onLongPress. */
    fun onDrag(
        viewportTipX: Float,
        viewportTipY: Float,
        page: Int,
        pageOffset: Int,
    ) {
        // This moves the END anchor as a direct text drag, so the input offsets are subtracted
        // rather than the picker height.
        update(PickerSide.END, viewportTipX, viewportTipY + pageOffset, page, pageOffset)
    }

    /** Ends the drag of a long-press selection: the selection as it stands, or null when there is none. */
    fun finishDrag(): SelectionInfo? = release()

    /**
     * Hit-tests against every stored rect using the current output offsets, not the ones stored in
     * each TmpSelection. Both edges are inclusive, so a point exactly on a rect border counts as
     * inside.
     */
    fun isPointInsideActive(
        viewportX: Float,
        viewportY: Float,
    ): Boolean {
        val snapshot = mutableSelections.value
        if (snapshot.isEmpty()) return false
        val loX = leftOffsetForPageOutput()
        val loY = topOffsetForPageOutput()
        for ((_, sel) in snapshot) {
            val offsetY = sel.pageOffset + loY
            for (r in sel.selection.rects.orEmpty()) {
                val x1 = loX + r.x
                val y1 = offsetY + r.y
                val x2 = x1 + r.width
                val y2 = y1 + r.height
                if (viewportX in x1..x2 && viewportY in y1..y2) return true
            }
        }
        return false
    }

    /**
     * Reads the state without clearing it. Top and bottom come from the first rect of the lowest
     * page and the last rect of the highest page, in the reader's own order, and are in page
     * coordinates without pageOffset; a rect with y 40 and height 18 gives a bottom of 58.
     */
    fun release(): SelectionInfo? {
        val snapshot = mutableSelections.value
        val sortedPages = snapshot.keys.sorted()
        if (sortedPages.isEmpty()) return null

        val orderedSelections =
            sortedPages.mapNotNull { page ->
                snapshot[page]
            }

        val first = orderedSelections.firstOrNull() ?: return null
        val last = orderedSelections.last()
        val minSelStart = first.selection.rects?.firstOrNull() ?: return null
        val maxSelEnd = last.selection.rects?.lastOrNull() ?: return null

        return SelectionInfo(
            renderInfo =
                orderedSelections.map { selection ->
                    SelectionRenderInfo(
                        pagePosition = selection.page,
                        offset = selection.pageOffset,
                        readerPage = selection.readerPage,
                        selection = selection.selection,
                    )
                },
            selectionTop = minSelStart.y,
            selectionBottom = maxSelEnd.y + maxSelEnd.height,
        )
    }

    /**
     * On a hit, any earlier selection is replaced by a single-page one and both anchors are set
     * from it. When nothing is found, even after the nearby search, all state is left unchanged.
     */
    fun startSelection(
        page: Int,
        pageOffset: Int,
        viewportX: Float,
        viewportY: Float,
    ) {
        val readerPage = getReaderPage(page) ?: return
        val loX = leftOffsetForPageInput()
        val loY = topOffsetForPageInput()
        val loX2 = leftOffsetForPageOutput()
        val loY2 = topOffsetForPageOutput()

        val adjustedX = viewportX - loX
        val adjustedY = viewportY - pageOffset - loY

        // This is a zero-length query, with both ends at the same touch point.
        val initial = readerPage.getSelection(ReaderPoint(adjustedX, adjustedY), ReaderPoint(adjustedX, adjustedY))

        val selection =
            if (initial == null || isSelectionEmptyOrStale(readerPage, initial)) {
                findNearbySelection(readerPage, adjustedX, adjustedY)
            } else {
                initial
            }

        if (selection != null) {
            startPointer = selection.startPointer
            startX = selection.startPoint.x
            startY = selection.startPoint.y
            startPage = page

            endPointer = selection.endPointer
            endX = selection.endPoint.x
            endY = selection.endPoint.y
            endPage = page

            val sel =
                TmpSelection(
                    page = page,
                    pageOffset = pageOffset,
                    leftOffsetPx = loX2,
                    topOffsetPx = loY2,
                    readerPage = readerPage,
                    selection = selection,
                )
            // The whole map is replaced, so selections on other pages are dropped.
            mutableSelections.value = mapOf(page to sel)
            updatePickerCoords()
        }
    }

    companion object {
        /**
         * A result counts as a miss when either pointer is null or empty, when it has no rects, or
         * when it collapses onto the page's start pointer.
         */
        private fun isSelectionEmptyOrStale(
            page: ReaderPage,
            selection: ReaderSelection,
        ): Boolean {
            val pageStart = page.startPointer
            val selStart = selection.startPointer
            val selEnd = selection.endPointer
            val isEmptyByPointers = selStart.isNullOrEmpty() || selEnd.isNullOrEmpty()
            val isEmptyByRects = selection.rects.isNullOrEmpty()
            // This catches a zero-length result sitting at the page's start pointer.
            val isAtPageStart = (selStart == pageStart) && ((selStart == selEnd) || isEmptyByRects)
            return isEmptyByPointers || isEmptyByRects || isAtPageStart
        }

        /**
         * Probes every 10 px in direction dir, up to 1500 px (150 probes), and stops as soon as it
         * leaves bounds. startX itself is not probed, because the offset begins at 10.
         */
        private fun findSelectionAlongLine(
            page: ReaderPage,
            startX: Float,
            y: Float,
            dir: Float,
            bounds: ClosedFloatingPointRange<Float>,
        ): ReaderSelection? {
            var offset = 10f
            while (offset <= 1500f) {
                val currentX = startX + dir * offset
                if (currentX !in bounds) break
                val selection = page.getSelection(ReaderPoint(currentX, y), ReaderPoint(currentX, y))
                if (selection != null && !isSelectionEmptyOrStale(page, selection)) {
                    return selection
                }
                offset += 10f
            }
            return null
        }
    }

    /**
     * Searches square rings on a 10 px grid out to ring 20, which is 200 px in each direction;
     * ring 0 is the touch point itself. Ring r holds 8r cells, sorted so that the cells nearest by
     * Manhattan distance are tried first.
     */
    private fun findNearbySelection(
        page: ReaderPage,
        x: Float,
        y: Float,
    ): ReaderSelection? {
        val maxRing = 20
        for (ring in 0..maxRing) {
            val offsets =
                if (ring == 0) {
                    listOf(Pair(0, 0))
                } else {
                    val list = mutableListOf<Pair<Int, Int>>()
                    // Top and bottom
                    for (ox in -ring..ring) {
                        list.add(Pair(ox, ring))
                        list.add(Pair(ox, -ring))
                    }
                    // Left and right
                    for (oy in (-ring + 1)..(ring - 1)) {
                        list.add(Pair(ring, oy))
                        list.add(Pair(-ring, oy))
                    }
                    // For ring 1 this order is (0,1), (0,-1), (1,0), (-1,0), followed by the four
                    // corners.
                    list.distinct().sortedWith(ShellCellComparator())
                }
            for ((ox, oy) in offsets) {
                val cx = x + ox * 10f
                val cy = y + oy * 10f
                // Negative coordinates are skipped
                if (cx < 0 || cy < 0) continue

                val selection = page.getSelection(ReaderPoint(cx, cy), ReaderPoint(cx, cy))
                if (selection != null && !isSelectionEmptyOrStale(page, selection)) {
                    return selection
                }
            }
        }
        return null
    }

    /**
     * Orders cells by Manhattan distance. sortedWith is stable, so cells at equal distance keep
     * the order in which they were added.
     */
    private class ShellCellComparator : Comparator<Pair<Int, Int>> {
        override fun compare(
            a: Pair<Int, Int>,
            b: Pair<Int, Int>,
        ): Int =
            compareValues(
                kotlin.math.abs(
                    a.first,
                ) + kotlin.math.abs(a.second),
                kotlin.math.abs(b.first) + kotlin.math.abs(b.second),
            )
    }

    /**
     * Pages missing from offsets keep their stored offset. The map is republished, and the handles
     * recomputed, only when at least one offset actually changed; LinkedHashMap keeps the existing
     * page order.
     */
    fun syncPageOffsets(offsets: Map<Int, Int>) {
        val snapshot = mutableSelections.value
        if (snapshot.isEmpty()) return
        val updated = LinkedHashMap<Int, TmpSelection>(snapshot.size)
        var changed = false
        for ((page, sel) in snapshot) {
            val newOffset = offsets[page]
            if (newOffset != null && newOffset != sel.pageOffset) {
                updated[page] = sel.copy(pageOffset = newOffset)
                changed = true
            } else {
                updated[page] = sel
            }
        }
        if (changed) {
            mutableSelections.value = updated
            updatePickerCoords()
        }
    }

    /**
     * Moves one anchor to a new point and rebuilds the selection across every page between the two
     * anchors.
     */
    fun update(
        side: PickerSide,
        viewportTipX: Float,
        viewportTipY: Float,
        page: Int,
        pageOffset: Int,
        isFromPickerDrag: Boolean = false,
    ) {
        if (mutableSelections.value.isEmpty()) return

        var adjX = viewportTipX
        var adjY = viewportTipY

        if (isFromPickerDrag) {
            // When dragging the picker, X is used as is; Y is shifted by the page offset
            // and the picker height.
            adjX = viewportTipX
            // Picker drags skip the input left and top offsets and subtract pickerHeightPx along
            // with the page offset.
            adjY = viewportTipY - pageOffset - pickerHeightPx()
        } else {
            // When selecting text directly, the viewport offsets are subtracted to get the
            // page-relative coordinates expected by ReaderPage.getSelection.
            adjX = viewportTipX - leftOffsetForPageInput()
            adjY = viewportTipY - pageOffset - topOffsetForPageInput()
        }

        val targetPage = getReaderPage(page) ?: return

        var selection: ReaderSelection? = targetPage.getSelection(ReaderPoint(adjX, adjY), ReaderPoint(adjX, adjY))
        if (selection == null || isSelectionEmptyOrStale(targetPage, selection)) {
            // Try to snap horizontally to the nearest text
            val boundary = columnBoundaryX()
            // A known boundary keeps the search inside the column that was touched. With boundary
            // 540 and adjX 600, the range is 540 to Float.MAX_VALUE; with adjX 300, it is 0 to
            // 539.
            val leftMin =
                if (boundary != null && adjX >= boundary) {
                    boundary
                } else {
                    0f
                }
            val rightMax =
                if (boundary != null && adjX < boundary) {
                    boundary - 1f
                } else {
                    Float.MAX_VALUE
                }

            // END searches leftward first and START rightward first; each then falls back to the
            // opposite direction.
            val preferredDir = if (side == PickerSide.END) -1f else 1f
            selection = findSelectionAlongLine(targetPage, adjX, adjY, preferredDir, leftMin..rightMax)
            if (selection == null) {
                selection = findSelectionAlongLine(targetPage, adjX, adjY, -preferredDir, leftMin..rightMax)
            }
        }
        // When no text is found, the anchors and the published map stay unchanged.
        if (selection == null) return

        // The raw adjusted touch point is stored as the anchor position, not the selection's own
        // point.
        when (side) {
            PickerSide.START -> {
                startX = adjX
                startY = adjY
                startPage = page
            }

            PickerSide.END -> {
                endX = adjX
                endY = adjY
                endPage = page
            }
        }

        val isNormalOrder = startPage < endPage || (startPage == endPage && startY < endY) || (startPage == endPage && startY == endY && startX < endX)

        // The anchor that comes earlier in reading order takes the word's start pointer and the
        // later one takes its end, so the selection covers whole words at both ends. For example,
        // dragging END above START gives isNormalOrder false, and endPointer receives the word's
        // start pointer.
        val isDraggingStart =
            when (side) {
                PickerSide.START -> isNormalOrder
                PickerSide.END -> !isNormalOrder
            }

        val currentPointer = if (isDraggingStart) selection.startPointer else selection.endPointer
        when (side) {
            PickerSide.START -> startPointer = currentPointer
            PickerSide.END -> endPointer = currentPointer
        }

        var sPtr = startPointer
        var ePtr = endPointer
        val sPage: Int
        val ePage: Int

        if (sPtr == null || ePtr == null) return

        // After this swap, sPtr and sPage always describe the anchor that comes first in reading
        // order.
        if (!isNormalOrder) {
            val swap = sPtr
            sPtr = ePtr
            ePtr = swap
            sPage = endPage
            ePage = startPage
        } else {
            sPage = startPage
            ePage = endPage
        }

        val actualStartPage = sPage
        val actualEndPage = ePage

        val minPage = minOf(actualStartPage, actualEndPage)
        val maxPage = maxOf(actualStartPage, actualEndPage)

        val next = LinkedHashMap<Int, TmpSelection>()
        for (p in minPage..maxPage) {
            // Pages the reader cannot supply are skipped, which leaves a gap in the map.
            val readerPage = getReaderPage(p) ?: continue
            val pointerPair =
                when {
                    // With a start on page 4 and an end on page 6, page 4 runs from sPtr to the
                    // page end, page 5 is taken whole, and page 6 runs from the page start to
                    // ePtr.
                    p == actualStartPage && p == actualEndPage -> {
                        Pair(sPtr, ePtr)
                    }

                    p == actualStartPage -> {
                        Pair(sPtr, readerPage.endPointer)
                    }

                    p == actualEndPage -> {
                        Pair(readerPage.startPointer, ePtr)
                    }

                    else -> {
                        // Intermediate page - select the entire page
                        Pair(readerPage.startPointer, readerPage.endPointer)
                    }
                }

            val selAtPage = readerPage.getSelectionWithPointer(pointerPair.first, pointerPair.second)
            if (selAtPage != null && !selAtPage.rects.isNullOrEmpty()) {
                next[p] =
                    TmpSelection(
                        page = p,
                        pageOffset =
                            if (p == page) {
                                pageOffset
                            } else {
                                mutableSelections.value[p]?.pageOffset ?: 0
                            },
                        leftOffsetPx = leftOffsetForPageOutput(),
                        topOffsetPx = topOffsetForPageOutput(),
                        readerPage = readerPage,
                        selection = selAtPage,
                    )
            }
        }

        // If no page yields rects, the previous selection is kept.
        if (next.isNotEmpty()) {
            mutableSelections.value = next
            updatePickerCoords()
        }
    }
}

// Sorts rects in reading order; with a known column boundary the left column comes before the right one.
private fun List<ReaderRect>.sortedColumnAware(columnBoundaryX: Float?): List<ReaderRect> =
    sortedWith { first, second ->
        val firstColumn = if (columnBoundaryX != null && first.x >= columnBoundaryX) 1 else 0
        val secondColumn = if (columnBoundaryX != null && second.x >= columnBoundaryX) 1 else 0
        // Column index wins over position. With boundary 540, a rect at x 20, y 300 sorts before
        // one at x 600, y 10.
        if (firstColumn != secondColumn) {
            firstColumn.compareTo(secondColumn)
        } else {
            // Within a column, rects are ordered top to bottom, and by x on the same line.
            compareValuesBy(first, second, { it.y }, { it.x })
        }
    }
