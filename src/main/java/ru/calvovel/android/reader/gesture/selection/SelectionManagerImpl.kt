/*
 * Keeps a text selection that can span several reader pages, as one SelectionRenderInfo per page
 * in a deque whose first entry is read as the START side and whose last entry is read as the END
 * side. onNewSelection turns touch coordinates into page coordinates, asks the page for a
 * selection, then stretches the selections on the neighbouring pages to meet it. updateSelection
 * moves one edge while a picker is dragged: it polls the edge entry, replaces its selection, and
 * adds or drops whole pages when the drag crosses a page boundary. Changed entries are flagged
 * needUpdate and handed to ReaderPresenter by renderUpdatedPages, which also clears the flags.
 * releaseSelection and onConfigurationChanged empty the deque.
 */
package ru.calvovel.android.reader.gesture.selection

import java.util.LinkedList
import kotlin.math.abs
import reader.selection.SelectionRectComparator
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPoint
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.gesture.selection.callbacks.SelectionReleaseCallback
import ru.calvovel.android.reader.gesture.selection.model.ReaderTextSelection
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.gesture.selection.model.SelectionRenderInfo
import ru.calvovel.android.reader.gesture.selection.picker.PickerChangeController
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.gesture.selection.popup.SelectionPopupVisibilityCallback
import ru.calvovel.android.reader.gesture.selection.utils.logSelection
import ru.calvovel.android.reader.gesture.selection.utils.toGraphicRect
import ru.calvovel.android.reader.gesture.selection.utils.toReaderPoint
import ru.calvovel.android.reader.gesture.selection.utils.toSelectionRects
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

/**
 * pickersCoordinateCallback supplies fallback picker bounds when the deque gives none.
 * pickerHeight and titleHeight are subtracted from touch and side coordinates to convert them to
 * page coordinates.
 */
internal class SelectionManagerImpl(
    internal val readerPresenter: ReaderPresenter,
    private val pickersCoordinateCallback: () -> Pair<SelectionRect, SelectionRect>?,
    private val selectionPopupVisibilityCallback: SelectionPopupVisibilityCallback,
    private val pickerHeight: Int,
    private val titleHeight: Int,
) : SelectionManager {

    private var releaseCallback: SelectionReleaseCallback? = null
    private var pickerChangeController: PickerChangeController? = null
    /**
     * Per-page selection state. getBounds and updateSelection read the head as the START edge and
     * the tail as the END edge. The manager counts as active exactly while this is non-empty.
     */
    private val renderInfos: LinkedList<SelectionRenderInfo> = LinkedList()

    override fun setSelectionReleaseCallback(callback: SelectionReleaseCallback?) {
        this.releaseCallback = callback
    }

    override fun onConfigurationChanged() {
        // Entries are dropped without re-rendering their pages, and the release callback fires
        // whatever selection existed.
        readerPresenter.hideOnlyPickers()
        renderInfos.clear()
        releaseCallback?.onSelectionRelease()
    }

    override fun updateSelectionColor() {
        // Flags every entry so the next step re-renders all selected pages, not just changed ones.
        renderInfos.map { it.needUpdate = true }
        renderUpdatedPages()
    }

    /**
     * Render pages with updated info about selection
     */
    private fun renderUpdatedPages() {
        // Flagged entries are gathered first. Each flag is reset before rendering, so a later call
        // does not render the same page again unless it is flagged anew.
        val needUpdate = mutableListOf<SelectionRenderInfo>()
        renderInfos.forEach { if (it.needUpdate) needUpdate.add(it) }

        needUpdate.forEach {
            it.needUpdate = false
            readerPresenter.apply {
                renderPageSuccess(it.readerPage, it.selection)
                updateCurrentPage(it.pagePosition)
            }
        }
    }

    override fun isSelectionActive() = renderInfos.isNotEmpty()

    override fun isTouchInsideActiveSelection(x: Float, y: Float): Boolean {
        // With no selection this returns false at once, without touching any rect.
        renderInfos.ifEmpty { return false }
        // Each entry's offset is subtracted from y to move the touch into that page's coordinates.
        // The first rect that contains the point ends the search with true.
        renderInfos.forEach {
            val selection = it.selection
            val offset = it.offset
            val selectionRects = selection.rects
            if (selectionRects.isNotEmpty()) {
                if (selectionRects.any { selectionRect ->
                        selectionRect.toGraphicRect().contains(x, y - offset)
                    }
                ) return true
            }
        }
        return false
    }

    override fun getSelectionInfo(state: PickerState): SelectionInfo? {
        // getBounds already returns null for an empty deque, so a null result here means either no
        // selection or no rects on the chosen edge page.
        val infos = renderInfos.takeIf { it.isNotEmpty() }
        val bounds = getBounds(state) ?: return null

        return infos?.let {
            SelectionInfo(
                renderInfo = it.toList(),
                selectionTop = bounds.first.y,
                selectionBottom = bounds.second.y + bounds.second.height,
            )
        }
    }

    override fun getBounds(state: PickerState): Pair<SelectionRect, SelectionRect>? {
        if (renderInfos.isEmpty()) return null
        // START takes the head entry and END the tail. The non-null assertions rest on the
        // emptiness check just above.
        val selection: ReaderSelection = when (state) {
            PickerState.START -> {
                renderInfos.peekFirst()!!.selection
            }

            PickerState.END -> {
                renderInfos.peekLast()!!.selection
            }
        }
        if (selection.rects.isEmpty()) return null

        // The rects are sorted with SelectionRectComparator, and the first and last after sorting
        // become the pair. A single rect yields the same rect twice.
        val rects = selection.rects.toSelectionRects().sortedWith(SelectionRectComparator(this@SelectionManagerImpl))
        logSelection("Rects of current bounds: $rects")
        return rects[0] to rects[rects.size - 1]
    }

    override fun onNewSelection(
        page: ReaderPage?,
        selection: ReaderTextSelection,
        withPickers: Boolean,
    ) {

        // The popup is hidden for every new selection, including ones that end up finding nothing.
        selectionPopupVisibilityCallback.hidePopup()

        if (renderInfos.isNotEmpty()) {

            // Without pickers, the selection is extended on the touched page. Entries after that
            // page are rendered with a null selection and removed, then the page's own entry is
            // removed so it can be re-added below.
            if (!withPickers) {
                var pageIndexToRemoveFrom = renderInfos.indexOfFirst {
                    it.pagePosition == selection.page
                }

                if (pageIndexToRemoveFrom != -1) {
                    // The index is advanced past the matching entry, so only later entries are
                    // dropped in these loops.
                    pageIndexToRemoveFrom++

                    for (i in pageIndexToRemoveFrom until renderInfos.size) {
                        val it = renderInfos[i]
                        readerPresenter.apply {
                            renderPageSuccess(it.readerPage, null)
                            updateCurrentPage(it.pagePosition)
                        }
                    }

                    // Removal runs backwards, so earlier indices stay valid while later ones are
                    // removed.
                    for (i in renderInfos.size - 1 downTo pageIndexToRemoveFrom) {
                        renderInfos.removeAt(i)
                    }
                }
                renderInfos.removeAll { it.pagePosition == selection.page }
            } else {
                // With pickers, every page is released, but the release callback stays silent
                // because false is passed.
                releaseSelection(false)
            }
        }

        page?.run page@{
            //Adjust the margins
            val bookStyle = readerPresenter.bookStyle ?: return
            val leftRightMarginInPixel = bookStyle.leftRightMarginInPixel
            val topMargin = if (bookStyle.isShowTitle) titleHeight else 0
            val horizontalOffset = readerPresenter.readerView?.getTextHorizontalOffset() ?: 0
            val verticalOffset = readerPresenter.readerView?.getTextVerticalOffset() ?: 0
            // Side coordinates lose the left/right margin, the title height (only when the title
            // is shown), and the view's text offsets. For example, x 150 with margin 40 and offset
            // 10 gives 100; y 500 with title 60 and offset 20 gives 420.
            val startX =
                selection.leftSide.x - leftRightMarginInPixel - horizontalOffset
            val startY =
                selection.leftSide.y - topMargin - verticalOffset
            val endX =
                selection.rightSide.x - leftRightMarginInPixel - horizontalOffset
            val endY =
                selection.rightSide.y - topMargin - verticalOffset
            val startPoint =
                ReaderPoint(startX, startY)
            val endPoint =
                ReaderPoint(endX, endY)
            //Ask for page with new selection
            val pageSelection = this.findSelection(startPoint, endPoint) ?: return

            renderInfos.run {
                // The new entry is appended at the tail, whatever its page position.
                add(
                    SelectionRenderInfo(
                        pagePosition = selection.page,
                        offset = selection.offset,
                        readerPage = this@page,
                        selection = pageSelection,
                    ),
                )

                val oldPagePosition = selection.page
                val updatedList = renderInfos.map {
                    val lastPointer = it.selection.endPointer
                    val firstPointer = it.selection.startPointer
                    val pageEndPointer = it.readerPage.getEndPointer()
                    val pageStartPointer = it.readerPage.getStartPointer()
                    // The page just before the new one has its selection stretched from its own
                    // start pointer to the page end pointer, unless it already ends there. For
                    // example, a selection on page 5 extends page 4's selection to the end of page
                    // 4.
                    if (it.pagePosition == oldPagePosition - 1 && lastPointer != pageEndPointer) {
                        it.copy(
                            selection = it.readerPage.getSelectionWithPointer(
                                firstPointer,
                                pageEndPointer,
                            ),
                            needUpdate = true,
                        )
                    } else if (it.pagePosition == oldPagePosition + 1 && firstPointer != pageStartPointer) {
                        it.copy(
                            selection = it.readerPage.getSelectionWithPointer(
                                pageStartPointer,
                                lastPointer,
                            ),
                            needUpdate = true,
                        )
                    } else {
                        it
                    }
                }
                // The deque is refilled in the same order with the copied entries. Only the
                // stretched copies carry needUpdate, so renderUpdatedPages redraws them alongside
                // any other flagged entries.
                this@SelectionManagerImpl.renderInfos.apply {
                    clear()
                    addAll(updatedList)
                }
                renderUpdatedPages()

                logSelection("New selection in page $pageSelection, touch selection $selection")
            }
        }
    }

    override fun registerPickerChangeController(controller: PickerChangeController) {
        this.pickerChangeController = controller
    }

    override fun showPickers() {
        //Show and update (to the END position) end picker
        pickerChangeController?.updateEndPickerPosition()
        //Show action mode popup
        selectionPopupVisibilityCallback.delayedShowPopup()
    }

    override fun updateSelection(
        pickerState: PickerState,
        absMotionX: Float,
        absMotionY: Float,
        page: Int,
        offset: Int,
        readerPage: ReaderPage,
    ) {

        var mutablePickerState = pickerState
        //Hide popup
        if (renderInfos.isNotEmpty()) {
            selectionPopupVisibilityCallback.hidePopup()

            //Check if pickers should be changed
            val pickerChangeController = this.pickerChangeController
            if (pickerChangeController?.wasPickerChanged() == true) {
                //Set picker state to inverted one
                mutablePickerState = PickerState.entries[1 - pickerState.ordinal]
            }
            logSelection("Start update selection picker ${mutablePickerState.name} at position ($absMotionX, $absMotionY)")

            //Get current selection bounds
            var bounds = getBounds(mutablePickerState)
            if (bounds != null) {
                //Invert picker bounds if pickers were changed
                if (pickerChangeController?.wasPickerChanged() == true) {
                    // After a picker swap, the first and second bounds trade places so left and
                    // right still match the swapped edge.
                    bounds = bounds.copy(first = bounds.second, second = bounds.first)
                }
            } else {
                // When the edge page has no rects, the bounds come from the picker positions. If
                // those are also missing, the method returns before any entry is polled.
                bounds = pickersCoordinateCallback() ?: return
            }

            val left = bounds.first
            val right = bounds.second
            logSelection("Got picker bounds: left (${left.x}, ${left.y}), right (${right.x}, ${right.y})")

            // The edge entry is removed from the deque here. Every later path must put it back
            // through the matching add, at the same end.
            val getSelectionRenderInfoItem = when (mutablePickerState) {
                PickerState.START -> renderInfos::pollFirst
                PickerState.END -> renderInfos::pollLast
            }
            val addSelectionRenderInfoItem = when (mutablePickerState) {
                PickerState.START -> renderInfos::addFirst
                PickerState.END -> renderInfos::addLast
            }
            //Remove selection info from the list
            val firstSelectionInfo = getSelectionRenderInfoItem.invoke()!!
            val selectionTopOffset = firstSelectionInfo.offset

            val leftReaderPoint: ReaderPoint
            val rightReaderPoint: ReaderPoint
            if (mutablePickerState == PickerState.START) {
                //Compute new left position of selection
                leftReaderPoint = if (page != firstSelectionInfo.pagePosition) {
                    ReaderPoint(0f, 0f)
                } else {
                    val leftReaderX = absMotionX
                    // The Y value is taken as absolute after removing the page's offset and the
                    // picker height.
                    val leftReaderY = abs(absMotionY - selectionTopOffset - pickerHeight)
                    ReaderPoint(leftReaderX, leftReaderY)
                }

                //Set right position untouchable
                val rightReaderX = right.x + right.width
                val rightReaderY = right.y + right.height / 2
                rightReaderPoint = right.copy(x = rightReaderX, y = rightReaderY).toReaderPoint()
            } else {
                //Set left position untouchable
                leftReaderPoint = left.copy(
                    x = left.x + left.width / 2,
                    y = left.y + left.height / 2,
                ).toReaderPoint()

                //Compute new right position of selection
                val rightReaderX = absMotionX
                // For example, motion Y 900 with offset 600 and picker height 40 gives 260.
                val rightReaderY = absMotionY - selectionTopOffset - pickerHeight
                rightReaderPoint = ReaderPoint(rightReaderX, rightReaderY)
            }

            val leftReaderX = leftReaderPoint.x
            val leftReaderY = leftReaderPoint.y
            val rightReaderX = rightReaderPoint.x
            val rightReaderY = rightReaderPoint.y
            logSelection("Prepare for getting new selection with sides: left ($leftReaderX, $leftReaderY), right ($rightReaderX, $rightReaderY)")
            val selection =
                firstSelectionInfo.readerPage.findSelection(
                    start = leftReaderPoint,
                    end = rightReaderPoint,
                ) ?: run {
                    // When no selection is found, the entry goes back unchanged at the same end,
                    // so the deque keeps its shape.
                    addSelectionRenderInfoItem.invoke(firstSelectionInfo)
                    return
                }

            //Add new items with updated selection back to the list
            addSelectionRenderInfoItem.invoke(firstSelectionInfo.copy(selection = selection).apply {
                needUpdate = true
            })

            getBounds(mutablePickerState)?.let {
                val second = it.second
                logSelection("Got new selection bounds: left (${it.first.x}, ${it.first.y}), right (${second.x}, ${second.y})")
            }

            // The code below runs only when the finger has moved onto a page other than the edge
            // entry's page.
            if (page != firstSelectionInfo.pagePosition) {
                logSelection("Update selection for pages on position ${firstSelectionInfo.pagePosition} and $page")
                //Update page selection
                if (mutablePickerState == PickerState.END) {
                    //Check if need to add new page selection to the list
                    val lastSelectionInfo = renderInfos.peekLast()!!
                    val lastPosition = lastSelectionInfo.pagePosition
                    //The picker moves forward and needs to add new page selection
                    if (lastPosition < page) {
                        val newPageLeftPosition = ReaderPoint(0f, 0f)
                        // set y position according to the offset
                        val newPageRightPosition = ReaderPoint(
                            absMotionX,
                            absMotionY - offset,
                        )
                        val pageSelection: ReaderSelection? =
                            readerPage.findSelection(newPageLeftPosition, newPageRightPosition)
                        if (pageSelection != null) {
                            renderInfos.add(
                                SelectionRenderInfo(
                                    pagePosition = page,
                                    offset = offset,
                                    readerPage = readerPage,
                                    selection = pageSelection,
                                ),
                            )
                        }
                    } else if (lastPosition > page) {
                        //The picker moves backward and need to remove invalid selection
                        while (!renderInfos.isEmpty() && renderInfos.peekLast()!!.pagePosition > page) {
                            val info = renderInfos.pollLast()!!
                            readerPresenter.run {
                                renderPageSuccess(info.readerPage)
                                updateCurrentPage(info.pagePosition)
                            }
                        }
                    }
                } else {
                    //Check if need to add new page selection to the list
                    val firstPage = renderInfos.peekFirst()!!
                    //The picker moves backward and added new page selection
                    if (page < firstPage.pagePosition) {
                        val newPageLeftPosition = ReaderPoint(
                            absMotionX,
                            abs(absMotionY - offset),
                        )
                        val newPageRightPosition =
                            ReaderPoint(Float.MAX_VALUE, Float.MAX_VALUE)
                        val pageSelection =
                            readerPage.findSelection(newPageLeftPosition, newPageRightPosition)
                        if (pageSelection != null) {
                            renderInfos.addFirst(
                                SelectionRenderInfo(
                                    pagePosition = page,
                                    offset = offset,
                                    readerPage = readerPage,
                                    selection = pageSelection,
                                ),
                            )
                        }
                    } else {
                        //Remove invalid info about selection after picker moves forward
                        while (!renderInfos.isEmpty() && renderInfos.peekFirst()!!.pagePosition < page) {
                            val info = renderInfos.pollFirst()!!
                            readerPresenter.run {
                                renderPageSuccess(info.readerPage)
                                updateCurrentPage(info.pagePosition)
                            }
                        }
                    }
                }
            }
            renderUpdatedPages()

            //Change picker if it is needed
            if (this.pickerChangeController?.wasPickerChanged() == true) {
                this.pickerChangeController?.performPickersChange()
                this.pickerChangeController?.clearPickerChangedFlag()
            }
            //Change position of inactive picker
            this.pickerChangeController?.updateInActivePickerPosition()
            //Update popup
            selectionPopupVisibilityCallback.delayedShowPopup()
        }
    }

    /**
     * Remove rendered selection and pickers
     */
    override fun releaseSelection(totalReleaseSelection: Boolean) {
        logSelection("Release selection")
        // Every selected page is re-rendered with only the page passed, before the entries are
        // cleared.
        renderInfos.forEach {
            readerPresenter.run {
                renderPageSuccess(it.readerPage)
                updateCurrentPage(it.pagePosition)
            }
        }
        readerPresenter.hidePickers()
        renderInfos.clear()
        // The release callback fires only for a total release. The call from onNewSelection passes
        // false and stays silent.
        if (totalReleaseSelection) {
            releaseCallback?.onSelectionRelease()
        }
    }

    private companion object {
        /**
         * Passes fresh copies of both points to getSelection, which returns null when it finds no
         * selection.
         */
        fun ReaderPage.findSelection(
            start: ReaderPoint,
            end: ReaderPoint,
        ): ReaderSelection? = getSelection(
            ReaderPoint(start.x, start.y),
            ReaderPoint(end.x, end.y),
        )
    }
}
