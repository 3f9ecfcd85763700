package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.text.TextUtils

import java.util.ArrayList
import java.util.concurrent.Future

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import ru.calvovel.android.R
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.DataProvider
import ru.calvovel.android.reader.generated.Parser
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.SelectionManager
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.popup.SelectionPopupVisibilityCallbackImpl
import ru.calvovel.android.reader.gesture.selection.utils.toGraphicRect
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.utils.UiUtils
import ru.calvovel.android.utils.Utils

class ReaderPresenter : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
    ReaderSyncHelper.BookInfoSynchronizeListener, TouchActionsCallback, QuoteActions,
    OnReferenceControlVisibilityChangeListener {

    private var initJob: Job? = null
    private var loadFuture: Future<*>? = null

    var tmpSelectionColor: String? = null

    private var adsIndex = 0
    private var reader: Reader? = null
    private var renderDelegate: TypefaceCacheRenderDelegate? = null
    private var parser: Parser? = null
    private lateinit var dataProvider: DataProvider
    private lateinit var bitmapBuilder: BitmapBuilder
    private var book: ReaderBook
    private var context: Context? = null
    val uiDispatcher: CoroutineDispatcher
    private val backgroundDispatcher: CoroutineDispatcher
    private var adsEnabled = false
    private val footNoteReferenceManager: FootNoteReferenceManager

    private var pointers: MutableList<String>
    private var pages: MutableList<ReaderPage>
    private val tocObjects: ArrayList<ReaderTocObject>
    var quotesList: List<ReaderSelectionNote>
    private var bookmarks: List<ReaderSelectionNote>

    var readerView: ReaderView? = null
    private var screenWidth = 0
    private var screenHeight = 0
    var userIsAdsFree = false

    val needToShowAds: Boolean
        get() = when {
            // Ads are shown only when ads are enabled, adsIndex is 0 and the user is not ads-free.
            adsEnabled.not() -> false
            adsIndex == 0 && userIsAdsFree.not() -> true
            else -> false
        }

    // Quotes ordered by their position in the book, each in guillemets with its note below
    val quotesForExport: String
        get() {
            // The comparator is BookPosition.greater on the start pointers, so quotes come out in
            // book order whatever order quotesList holds.
            val quotesSorted: List<ReaderSelectionNote> = quotesList.sortedWith { first, second ->
                BookPosition(first.startPointer).greater(BookPosition(second.startPointer))
            }
            return quotesSorted
                .map { "«${it.selectionText}»${if (TextUtils.isEmpty(it.getmSelectionNote())) "" else "\n\n" + it.getmSelectionNote()}" }
                .reduce { acc, s -> (if (acc.isEmpty()) "" else acc + "\n\n\n") + s }
        }

    val selectionPopupVisibilityCallbackImpl: SelectionPopupVisibilityCallbackImpl
    val selectionManager: SelectionManager
    val noteReferenceManager: NoteReferenceManager

    fun getSelectionById(id: String?): ReaderSelectionNote? {
        return quotesList.find { id == it.getId() }
    }

    fun goToNext() {
        // Navigation is ignored until init has completed and no load is in flight; a null
        // loadFuture means nothing was ever started and counts as idle.
        if (initJob?.isCompleted == true && (loadFuture?.isDone == true || loadFuture == null)) {
            // On the first page there is no previous page in the list, so the next page sits at
            // index 1 rather than 2.
            val index = if (reader?.currentPage?.isFirstPage == true) 1 else 2
            onVisibleItemPositionChanged(index)
            onLoadNext(false)
            readerView?.scrollToPosition(index)
        }
    }

    fun goToPrev() {
        if (initJob?.isCompleted == true && (loadFuture?.isDone == true || loadFuture == null)) {
            val index = 0
            onVisibleItemPositionChanged(index)
            onLoadPrev(false)
            readerView?.scrollToPosition(index)
        }
    }

    private fun findCurrentPageIndex(): Int {
        return if (hasPageAnimation()) {
            // With page animation, the index is found by matching the current book position's
            // pointer; if no page matches, it falls back to 0.
            pages.indexOfFirst { it.startPointer == getCurrentBookPosition()?.pointer }.takeIf { it >= 0 } ?: 0
        } else {
            // Without animation the list holds at most previous, current and next pages, so the
            // current one is at 0 on the first page, at 2 on the last page of a list of three or
            // more, and at 1 otherwise.
            if (reader?.currentPage?.isLastPage == true && pages.size > 2) {
                2
            } else if (reader?.currentPage?.isFirstPage == true) {
                0
            } else {
                1
            }
        }
    }

    fun hideOnlyPickers() {
        readerView?.hidePickers()
    }

    fun hidePickers() {
        readerView?.hidePickers()
    }

    override fun hideReferenceControls() {
        readerView?.updateReferenceControl(-1, -1)
    }

    fun hideSelectionPopup() {
        readerView?.hidePopup()
    }

    private fun calculatePopupHeight(selectionInfo: SelectionInfo?, readerSelection: ReaderSelectionNote?): Float {
        var popupHeight = context?.resources?.getDimension(R.dimen.selection_reader_header_height) ?: 0f
        var lines = 0

        val shouldShowColorsBar = selectionInfo != null
        // When selectionInfo is null, readerSelection must be non-null or this throws.
        val selectedText = selectionInfo?.getContainedText() ?: readerSelection!!.getSelectionText()

        context?.let {
            it.resources.apply {
                // For an encrypted book with a selection of 1000 or more characters, the two extra
                // menu items are dropped and add no height.
                val menuItemsHeight = if (book.isEncrypted && selectedText.length >= 1000) 0F else (getDimension(R.dimen.selection_reader_menu_item_height) * 2)
                if (menuItemsHeight > 0f) lines += 2
                if (shouldShowColorsBar) {
                    popupHeight += getDimension(R.dimen.selection_reader_color_save_button_height) +
                        getDimension(R.dimen.selection_reader_menu_item_height) * 2 + menuItemsHeight
                    lines += 1
                } else if (TextUtils.isEmpty(readerSelection?.getmSelectionNote())) {
                    popupHeight += getDimension(R.dimen.selection_reader_menu_item_height) * 3 + menuItemsHeight
                    lines += 2
                } else {
                    popupHeight += getDimension(R.dimen.selection_reader_menu_item_height) * 5 + menuItemsHeight
                    lines += 4
                }
            }
        }
        // One dp is taken off for every line counted above; for example, a colors bar with menu
        // items counts 3 lines and removes 3 dp.
        popupHeight -= UiUtils.dpToPx(lines)

        return popupHeight
    }

    override fun isTouchInsideQuote(x: Float, y: Float, pagePosition: Int): Pair<Float, ReaderSelectionNote>? {
        if (quotesList.isEmpty()) return null
        quotesList.forEach {
            val selection = pages.getOrNull(pagePosition)?.getSelectionWithPointer(it.getStartPointer(), it.getEndPointer())

            // A quote counts as being on the page only if it neither ends before the page start
            // nor starts after the page end; the first rect that holds the touch wins and returns
            // that rect's y.
            val isPageStartPointerAfterSelectionEnd = BookPosition(pages.getOrNull(pagePosition)?.startPointer).greater(BookPosition(it.getEndPointer())) > 0
            val isPageEndPointerBeforeSelectionStart = BookPosition(pages.getOrNull(pagePosition)?.endPointer).greater(BookPosition(it.getStartPointer())) < 0

            if (selection != null && isPageStartPointerAfterSelectionEnd.not() && isPageEndPointerBeforeSelectionStart.not()) {
                selection.rects.forEach { rect ->
                    if (rect.toGraphicRect().contains(x, y)) {
                        return Pair(rect.y, it)
                    }
                }
            }
        }
        return null
    }

    private fun calculatePopupPosition(y: Float, bottomSelectionY: Float?, popupHeight: Float): Pair<Float, Float> {
        val referenceOffset = context?.resources?.getDimension(R.dimen.reference_popup_offset)?.toInt() ?: 0
        val width = context?.resources?.getDimension(R.dimen.short_click_popup_width)?.toInt() ?: 0

        val popupX = ((screenWidth - width) / 2).toFloat()
        val popupTop = y - popupHeight

        val headerHeight = if (bitmapBuilder.readerStyle?.isShowTitle == true) {
            context?.resources?.getDimension(R.dimen.reader_header_height)
                ?.toInt() ?: 0
        } else {
            0
        }
        val mediumLineHeight = headerHeight + y

        var popupY: Int
        // The popup goes above the touch point when it fits; otherwise it is placed from the
        // bottom of the selection downward.
        if (popupTop > 0f) {
            popupY = popupTop.toInt()
        } else {
            popupY = (context?.resources?.getDimension(R.dimen.picker_width_mini)
                ?.toInt() ?: 0) + ((bottomSelectionY ?: 0f).toInt() + headerHeight + referenceOffset)

            // If the space above y, minus header and offset, can still hold the popup, it is
            // placed one line height above the selection bottom instead.
            if (referenceOffset + headerHeight + popupHeight < y) {
                val lineHeight = ReaderUtils.getLineHeight(bitmapBuilder.readerStyle)
                popupY = (bottomSelectionY ?: 0f).toInt() - headerHeight
                popupY -= lineHeight
            } else if (popupY + popupHeight >= screenHeight) {
                popupY = if ((bottomSelectionY ?: 0f) - y <= popupHeight) {
                    UiUtils.dpToPx(20f) + headerHeight
                } else {
                    ((bottomSelectionY ?: 0f) - y).let {
                        it / 2f + mediumLineHeight - popupHeight / 2f
                    }.toInt()
                }
            }
        }

        return Pair(popupX, popupY.toFloat())
    }

    fun getNearestText(pointer: String?): String {
        var index: Int = -1

        tocObjects.apply {
            for (i in indices) {
                // This picks the first TOC entry at or after the pointer, then steps back one
                // entry so the chapter that contains the pointer is used, unless it is already
                // entry 0.
                if (BookPosition(pointer).greater(BookPosition(get(i).pointer)) < 1) {
                    index = indexOf(get(i))
                    if (index - 1 != -1) index--
                    break
                }
            }
        }

        // Past the last TOC entry, the last one is used; an empty TOC leaves the index at -1, so
        // the book title is returned.
        if (index == -1) index = tocObjects.size - 1

        return if (index == -1) book.title else tocObjects[index].title
    }

    private fun hasQuoteOnPages(currentPage: ReaderPage?, nextPage: ReaderPage?): Boolean {
        val currentQuote = createBookmarkNote()
        if (currentPage == null) return false
        bookmarks.forEach {
            val quote = BookPosition(it.startPointer)
            // The page holds a bookmark if it equals the note for the current position, or if it
            // starts at or after this page's start and before the next page's start.
            if (currentQuote == it
                || quote.greater(BookPosition(currentPage.startPointer), true) >= 0
                && quote.greater(BookPosition(nextPage?.startPointer), true) == -1
            ) {
                return true
            }
        }
        return false
    }

    private fun updateColumnCount(readerView: ReaderView?) {
        if (readerView == null) return
        if (context != null && Utils.isTablet(context!!)) {
            if (bitmapBuilder.readerStyle?.isTwoColumnsEnabled == true && readerView.isHorizontal()) {
                // If reader is null, the function returns without setting columns.
                reader?.apply { setNumberOfColumns(2) } ?: run { return }

            } else {
                reader?.setNumberOfColumns(1)
            }
        } else {
            reader?.setNumberOfColumns(1)
        }
    }

    private fun updateViewportSize() {
        // Throws if no view is attached, because the viewport size cannot be known without it.
        screenWidth = readerView?.getScreenWidth()
            ?: throw IllegalStateException("View is not defined")
        screenHeight = readerView?.getScreenHeight()
            ?: throw IllegalStateException("View is not defined")
        val readerStyle = bitmapBuilder.readerStyle
        val center = if (readerStyle?.isShowTitle == true) {
            context?.resources?.getDimension(R.dimen.reader_header_height)
                ?.toInt() ?: 0
        } else {
            0
        }
        // The viewport height excludes the title header, the status bar when it is shown, and the
        // ads view while adsIndex is 0 or below.
        screenHeight -= center
        screenHeight -= if (bitmapBuilder.readerStyle?.needShowStatusBar() == true) UiUtils.getStatusBarHeight() else 0
        screenHeight -= if (adsIndex <= 0) readerView?.getAdsViewHeight() ?: 0 else 0
    }
}
