package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.widget.PopupWindow
import androidx.collection.ArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ru.calvovel.android.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookMetadata
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.Parser
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPoint
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.SelectionManager
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

class ReaderPresenter(
    var book: ReaderBook,
    private val selectionManager: SelectionManager
) :
    EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
    ReaderSyncHelper.BookInfoSynchronizeListener, TouchActionsCallback, QuoteActions, OnReferenceControlVisibilityChangeListener {

    var reader: Reader ?= null
    lateinit var bitmapBuilder: BitmapBuilder
    private var parser: Parser ?= null

    var screenHeight: Int = 0
    var screenWidth: Int = 0

    private var readerView: ReaderView? = null

    var mContext: Context? = null

    var pointers : MutableList<String> = ArrayList()
    var pageBitmaps : MutableList<Bitmap> = ArrayList()
    var pageRects: MutableList<ArrayList<Pair<String, Rect>>> = ArrayList()
    var highlightRects: MutableList<ArrayList<Pair<String, Rect>>> = ArrayList()
    var pages: MutableList<ReaderPage?> = ArrayList()
    var pageOffsets: MutableList<Int> = ArrayList()
    var pageTexts: MutableList<String> = ArrayList()

    val anchorIndexMap = HashMap<String, Int>()

    var quotes: MutableList<ReaderSelectionNote> = ArrayList()
    var bookmarks: MutableList<ReaderSelectionNote> = ArrayList()
    private var timestamp: Long = 0
    var charCounts: MutableList<Int> = ArrayList()
    var isSpeechStopped: Boolean = false

    var selectionColor: String? = null

    private var textToSpeech: TextToSpeech? = null

    var analyticsTags: MutableSet<String>?= null
    var accumulateCount: Int = 0
    val uiScope: CoroutineScope = MainScope()

    fun loadQuotes() {
        val quotes = ReaderInstance.getmReaderActions()?.loadQuotes(book)
        if (quotes != null) {
            this.quotes = quotes
        }
    }

    fun trySynchronize() {
       // Synchronization is skipped until a reader exists, so no position is reported before the
       // book is open.
       if (reader != null) {
            val actions = ReaderInstance.getmReaderActions()

            val meta = parser?.let { BookMetadata(it.spinePosition) }
            actions?.synchronize(this, meta)
        }
    }

    fun loadBookmarks() {
        bookmarks = ReaderInstance.getmReaderActions()?.loadBookmarks(book) ?: ArrayList()
    }

    fun updateBrightnessSuccess(me: MotionEvent, lastMotionEventBrightness: ReaderPoint, deltaDownAndCurrent: Float, startBrightness: Int): Boolean {
        val deltaX = me.x - lastMotionEventBrightness.x
        val deltaY = me.y - lastMotionEventBrightness.y
        val areaSize = screenHeight / 15
        // Only vertical drags that start outside the top and bottom fifteenths of the screen
        // adjust brightness; with a screen height of 1500 that band runs from y 100 to y 1400,
        // leaving the edges free for other gestures.
        val isBrightnessArea = me.y > areaSize && me.y < areaSize * 14
        // The move must be mostly vertical and longer than 30 pixels, so taps and horizontal page
        // swipes never change brightness.
        if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > 30f && isBrightnessArea) {
            // The drag distance is scaled to whole percent of the screen height: with a height of
            // 1500 each step is 15 pixels, so a 300 pixel drag adds 20. A screen height below 100
            // makes the divisor zero.
            val delta = (deltaDownAndCurrent / (screenHeight / 100)).toInt()
            // The result is clamped to 1..100, so the level never drops to zero even on a long
            // downward drag.
            val newLevel = Math.min(Math.max(1, startBrightness + delta), 100)
            changeBrightness(newLevel)
            return true
        }
        return false
    }

    fun updateCurrentPage(pagePosition: Int) {
        // bitmapBuilder.bitmap must already hold this page's rendering. The position must be valid
        // in both pageBitmaps and pageTexts.
        pageBitmaps[pagePosition] = bitmapBuilder.bitmap
        pageTexts[pagePosition] =  pages.getOrNull(pagePosition)?.text ?: ""

        readerView?.pageUpdate(pageBitmaps, pageTexts, pagePosition)
    }

    fun updateCurrentSelectionColor(selectionColor: SelectionMenuChangeColorView.SelectionColor) {
        this.selectionColor =  ReaderUtils.getClassNameFromHexColor(selectionColor, mContext?.resources)

        // The chosen color class is persisted so the next session opens with the same highlight
        // color.
        LTPreferences.getInstance().putString(
            "ru.calvovel.android.PREF_READER_SELECTION_COLOR", this.selectionColor
        )
        selectionManager.updateSelectionColor()
    }

    override fun updatePosition(bookPosition: BookPosition?) {
        // When the style asks for confirmation, the dialog is shown on the main scope because this
        // sync callback may arrive off the UI thread. Otherwise the reader jumps to the synced
        // pointer directly.
        if (bitmapBuilder.readerStyle?.syncDialogNeedConfirm == true) {
            uiScope.launch {
                getReaderView()?.showUpdatePositionDialog(
                    bookPosition,
                    bitmapBuilder.readerStyle
                )
            }
        } else {
            navigateToPointer(bookPosition?.pointer)
        }

    }

    @Synchronized
    fun updateQuotes(readerQuote: ReaderSelectionNote,
                     needRunSync: Boolean,
                     needUpdateBase: Boolean) {
        val size = quotes.size
        sendAnalytics("ReaderView", "Quotes" ,"Make quote")
        // The search runs from newest to oldest and stops at the first equal quote, whose id is
        // carried over so the stored record keeps its identity. A quote with no match is not added
        // to the list.
        for (i in size - 1 downTo 0) {
            if(quotes[i] == readerQuote) {
                readerQuote.id = quotes[i].id
                quotes[i] = readerQuote
                break
            }
        }
        // Marking the quote unsynchronized before saving lets the next sync pick it up and send it
        // to the server.
        if (needUpdateBase) {
            readerQuote.synchronizedWithServer = false
            ReaderInstance.getmReaderActions()?.updateSelection(readerQuote)
        }
        if (needRunSync) {
            trySynchronize()
        }
    }

    fun updateSelection(state: PickerState, x: Float, y: Float, page: Int, offset: Int) {
        val readerPage = pages[page] ?: return
        selectionManager.updateSelection(state, x, y, page, offset, readerPage)
    }

    /**
     * All eight page lists are parallel and indexed by the same page position, so each must lose
     * the same end in one call, or later indices point at the wrong page. Calling this on empty
     * lists throws.
     */
    fun removePage(removeFirst: Boolean) {
        pointers.removeAt(if (removeFirst) 0 else pointers.size - 1)
        pageBitmaps.removeAt(if (removeFirst) 0 else pageBitmaps.size - 1)
        pageRects.removeAt(if (removeFirst) 0 else pageRects.size - 1)
        highlightRects.removeAt(if (removeFirst) 0 else highlightRects.size - 1)
        pages.removeAt(if (removeFirst) 0 else pages.size - 1)
        pageOffsets.removeAt(if (removeFirst) 0 else pageOffsets.size - 1)
        charCounts.removeAt(if (removeFirst) 0 else charCounts.size - 1)
        pageTexts.removeAt(if (removeFirst) 0 else pageTexts.size - 1)
    }

    fun showSelectionPopup(selectionInfo: ReaderSelectionNote, topSelectionY: Float, dismissListener: PopupWindow.OnDismissListener) {
        // The first loaded page whose end pointer is at or past the selection start holds the
        // beginning of the selection. If no page qualifies, the passed topSelectionY is used
        // instead.
        val firstPage = pages.firstOrNull {
            val startPointer = BookPosition(it?.endPointer)
            startPointer.greater(BookPosition(selectionInfo.startPointer)) >= 0
        }

        val rects = firstPage?.getSelectionWithPointer(selectionInfo.startPointer, selectionInfo.endPointer)?.rects
        // The popup is placed from the bottom edge of the last selection rectangle and the top
        // edge of the first one.
        val bottomSelectionY = rects?.lastOrNull()?.let { it.y + it.height }
        val topSelection = rects?.firstOrNull()
        val linePositionY = topSelection?.y ?: topSelectionY
        val popupHeight = calculatePopupHeight(null, selectionInfo)
        val popupPositionY = calculatePopupPosition(linePositionY, bottomSelectionY, popupHeight)
        readerView?.showPopupForSelection(popupPositionY.first, popupPositionY.second, selectionInfo, null, dismissListener)
    }

    override fun showPickersForNewSelection(selectionOffset: Int) {
        showPickers(selectionOffset)
        selectionManager.showPickers()
    }

    override fun showReferenceControls(prevNumber: Int, nextNumber: Int) {
        readerView?.updateReferenceControl(prevNumber, nextNumber)
    }

    fun showPickers(offset: Int) {
        val bounds = selectionManager.getBounds() ?: return
        val selStart = bounds.first
        val selEnd = bounds.second
        val marginInPixels = bitmapBuilder.readerStyle?.leftRightMarginInPixel ?: 0f
        val pickerWidth = mContext?.resources?.getDimension(R.dimen.picker_width) as Float? ?:0f
        val additionalStatusBarOffset = getAdditionalStatusBarOffset()
        // Pickers sit just below the selection. The start picker is shifted left by its own width
        // so it ends at the selection start, and both use the end rectangle's height plus the
        // scroll offset and the status bar offset.
        readerView?.showPicker(
            selStart.copy(x = selStart.x + marginInPixels - pickerWidth, y = selStart.y + selEnd.height + offset + additionalStatusBarOffset),
            selEnd.copy(x = selEnd.x + selEnd.width + marginInPixels, y = selEnd.y + selEnd.height + offset + additionalStatusBarOffset),
            0,
            this.selectionColor)
    }

    fun sendAccumulatedAnalytics() {
        // Nothing is sent when no tags are collected, which avoids empty analytics events.
        if (analyticsTags != null && analyticsTags?.isEmpty() != true) {
            // a copy is sent so the collected tags can be reset afterwards
            val tags = ArraySet<String>()
            tags.addAll(analyticsTags ?: ArrayList())
            val isNotMine = !book.isMine
            // Tags and the count are reset only in the completion callback, so a failed send keeps
            // them for the next attempt.
            ReaderInstance.getmReaderActions()?.sendAnalytics(book.hubId, tags, isNotMine, accumulateCount, book.isNotSubscr) {
                analyticsTags?.clear()
                accumulateCount = 0
            }
        }
    }

    fun showUpsale(forceImmediately: Boolean) {
        val bottomLastPage = bitmapBuilder.bottomLastPage
        val headerHeight = if (bitmapBuilder.readerStyle?.isShowTitle == true) {
            mContext?.resources?.getDimension(R.dimen.reader_header_height) ?: 0f
        } else {
            0f
        }
        // The upsale view starts below the last page's content, offset by the header height only
        // when the title header is shown.
        val upsaleTop = bottomLastPage + headerHeight
        val showAction: () -> Unit = {
            if (getReaderView()?.isMenuShown == true) {
                getReaderView()?.hideMenu(bitmapBuilder.readerStyle)
                getReaderView()?.showUpSaleDelayed(upsaleTop, 150L)
            } else {
                getReaderView()?.showUpSaleDelayed(upsaleTop, 150L)
            }
        }
        // While a page animation runs, showing is postponed so the upsale does not appear over a
        // moving page, unless forceImmediately is set.
        if (hasPageAnimation() && !forceImmediately) {
            readerView?.postponeShowingUpsale(upsaleTop, showAction)
        } else {
            showAction()
        }
    }

    fun stopSpeech() {
        readerView?.setPlayButtonStatus(false, bitmapBuilder.readerStyle)
        isSpeechStopped = true
        textToSpeech?.stop()
    }

    fun renderPagesInRange(startPointer: String?, endPointer: String?) {
        if (startPointer == null || endPointer == null) return
        val selStart = BookPosition(startPointer)
        val selEnd = BookPosition(endPointer)
        val size = pages.size
        if (size>0) {
            for (i in 0 until size) {

                val startPos = BookPosition(pages[i]?.startPointer)
                val endPos = BookPosition(pages[i]?.endPointer)

                // if selection is inside page or selection intersects the page
                // render the page otherwise not
                if (startPos.greater(selEnd) <= 0 && endPos.greater(selStart) >= 0) {
                    renderPageSuccess(pages[i])

                    // The builder's bitmap is stored right after rendering, because the next
                    // render replaces it.
                    pageBitmaps[i] = bitmapBuilder.bitmap
                    pageTexts[i] =  pages.getOrNull(i)?.text ?: ""
                    readerView?.pageUpdate(pageBitmaps, pageTexts, i)
                }
            }
        }
    }

    /**
     * This always returns true, whatever the builder does.
     */
    fun renderPageSuccess(currentPage: ReaderPage?, bitmapBuilder: BitmapBuilder?, currentSelection: ReaderSelection?): Boolean {
        bitmapBuilder?.renderPageSuccess(currentPage, bitmapBuilder, currentSelection)
        bitmapBuilder?.drawSelections(quotes, currentSelection, selectionColor)
        return true
    }

}
