package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Rect
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.DataProvider
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.generated.ReferenceType
import ru.calvovel.android.reader.generated.SelectionType
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.utils.toReaderSelectionNote
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.utils.UiUtils

class ReaderPresenter :
    QuoteActions,
    TouchActionsCallback,
    OnReferenceControlVisibilityChangeListener,
    ReaderSyncHelper.BookInfoSynchronizeListener,
    EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener {

    val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
    val bgDispatcher: CoroutineDispatcher = Dispatchers.Default

    //data
    private var book = ReaderBook()
    var readerView: ReaderView? = null
    var reader: Reader? = null
    private lateinit var bitmapBuilder: BitmapBuilder
    private lateinit var dataProvider: DataProvider
    private val footNoteReferenceManager = FootNoteReferenceManager(this)
    var quotes = mutableListOf<ReaderSelectionNote>()
    var bookmarksList = mutableListOf<ReaderSelectionNote>()
    val tocObjects = ArrayList<ReaderTocObject>()
    var pageMetas: List<ReaderPageMeta> = ArrayList()
    private val anchorIndexMap = HashMap<String, Int>()
    var strings: List<String> = ArrayList()
    private var executorService: ExecutorService? = null

    var countPagesBeforeSwitchingAds = 0
    var screenWidth = 0
    var screenHeight = 0
    private var autorotationLock = false
    var context: Context? = null
    var selectionColor: String? = null

    var pageRects = mutableListOf<ArrayList<Pair<String, Rect?>?>>()
    private var highlightRects = mutableListOf<ArrayList<Pair<String, Rect?>?>>()
    internal var currentOnboardingLevel = OnboardingLevel.values().first()
    var currentReaderSelection: ReaderSelection? = null

    fun getBookStyle(): OReaderBookStyle? {
        return bitmapBuilder.readerStyle
    }

    fun getCurrentBookShortInfo(): ReaderBook {
        return book
    }

    fun getCurrentBookPosition(): BookPosition? {
        return book.currentPosition
    }

    fun getBookFilePath(): String {
        return book.path + "/" + book.hubId +
                if (book.isFb2) ".fb2" else if (book.isFb3) ".fb3unzipped" else ".epubunzipped"
    }

    fun handleTap(
        currentX: Float,
        currentY: Float,
        position: Int?,
        topOffset: Int
    ): Boolean {
        // A null position or one past the rects recorded so far means the tap has no link or
        // picture to match, so the caller keeps handling it.
        if (position == null || pageRects.size <= position) {
            return false
        }
        // Hit boxes are widened by this margin on every side; without a context the margin is 0
        // and only exact hits count.
        val epsilon =
            context?.resources?.getDimension(R.dimen.picture_epsilon)?.toInt() ?: 0

        // Rects are stored relative to the page content, so the tap is shifted up by the offset
        // above the page before testing.
        val yOffset = currentY - topOffset
        for (p in pageRects[position]) {
            val rect = p?.second ?: continue
            if (currentX >= rect.left - epsilon && currentX <= rect.right + epsilon &&
                yOffset >= rect.top - epsilon && yOffset <= rect.bottom + epsilon
            ) {
                val url = p.first
                if (url.startsWith("http")) { //external link
                    ReaderInstance.getmReaderActions()
                        ?.runWebViewActivityWithLink(url)
                    return true
                } else if (book.isEpub && reader?.getReferenceType(
                        url,
                        ReaderRect(0f, 0f, 0f, 0f)
                    ) == ReferenceType.NOTE_REF
                ) {
                    val pointer = reader?.getPointerForReference(
                        url,
                        ReaderRect(0f, 0f, 0f, 0f)
                    )
                    goToPointerWithHistory(pointer)
                    return true
                } else { //reference link
                    val referenceScreen =
                        ReaderRect(
                            0f,
                            0f,
                            screenWidth.toFloat(),
                            screenHeight.toFloat()
                        )
                    val targetPage = reader?.getPageForReference(url, referenceScreen)
                    if (targetPage == null) {
                        return false
                    }


                    // A reference landing exactly on a TOC entry is treated as a chapter jump; any
                    // other target is rendered as a footnote overlay.
                    if (tocObjects.any { targetPage.startPointer == it.pointer }) {
                        goToPointerWithHistory(targetPage.startPointer)
                    } else {
                        footNoteReferenceManager.renderReference(
                            reader,
                            bitmapBuilder,
                            readerView,
                            url,
                            readerView?.screenHeight,
                            readerView?.referenceScreenWidth
                        )
                    }

                    return true
                }
            }
        }
        //find picture
        if (position < highlightRects.size) {
            for (i in highlightRects[position]) {
                val rect: Rect? = i?.second
                // When the rect is null the bounds fall back to -epsilon..epsilon, so a null
                // picture rect only matches taps within epsilon of the origin.
                if (currentX >= rect?.left ?: -epsilon && currentX <= rect?.right ?: epsilon &&
                    yOffset >= rect?.top ?: -epsilon && yOffset <= rect?.bottom ?: epsilon
                ) {
                    val picPath = ru.calvovel.android.reader.utils.Utils.getImagePath(
                        book,
                        dataProvider.pathForBinaries(),
                        i?.first
                    )
                    readerView?.showFullscreenImage(picPath)
                    return true
                }
            }
        }
        return false
    }

    fun changeBrightness(brightness: Int) {
        val style: OReaderBookStyle? = bitmapBuilder.readerStyle
        style?.brightness = brightness
        // -1 is passed through to the style but shows no brightness text.
        if (brightness != -1) {
            readerView?.updateBrightnessText(ReaderUtils.getBrightnessText(brightness))
        }
    }

    fun changeQuoteColor(
        color: SelectionMenuChangeColorView.SelectionColor,
        selection: ReaderSelectionNote?
    ) {
        selection ?: return

        // The chosen color is saved as the default for later selections, not only applied to this
        // one.
        selectionColor =
            ReaderUtils.getClassNameFromHexColor(color, context?.resources)
        LTPreferences.getInstance()
            .putString(SELECTION_COLOR_KEY, selectionColor)

        selection.bookmarkClass = selectionColor
        selection.lastUpdate = ru.calvovel.android.reader.utils.Utils.dateToString(
            ReaderInstance.getmReaderActions()?.currentTime ?: System.currentTimeMillis()
        )
        selection.setChanged()
        updateQuotes(selection, false, false)
        // The current page is redrawn first, then every page the quote spans, so a quote crossing
        // pages is recolored everywhere.
        renderPageSuccess(reader?.currentPage)
        renderPagesInRange(selection.startPointer, selection.endPointer)
    }

    fun commentQuote(selection: ReaderSelectionNote, hideMenu: Boolean) {
        if (hideMenu) {
            readerView?.hideMenu(bitmapBuilder.readerStyle)
        }
        // If the selection start falls inside an existing quote (quote.start <= selection.start <=
        // quote.end), that quote is edited instead of creating a new note.
        for (quote in quotes) {
            if (BookPosition(quote.startPointer).greater(BookPosition(selection.startPointer)) <= 0 &&
                BookPosition(quote.endPointer).greater(BookPosition(selection.startPointer)) >= 0
            ) {
                readerView?.showEditNoteFragment(quote)
                return
            }
        }
        readerView?.showEditNoteFragment(selection)
    }

    override fun commitSelection(
        selectionInfo: SelectionInfo,
        needToSave: Boolean
    ): ReaderSelectionNote {
        // order the selected fragments by their position in the book
        selectionInfo.renderInfo.sortWith(Comparator { first, second ->
            BookPosition(first.selection.startPointer).greater(BookPosition(second.selection.startPointer))
        })

        val firstSelection = selectionInfo.renderInfo.first().selection
        val lastSelection = selectionInfo.renderInfo.last().selection
        val selection = ReaderSelection(
            SelectionType.NOTE,
            firstSelection.startPointer,
            lastSelection.endPointer,
            firstSelection.startPoint,
            lastSelection.endPoint,
            firstSelection.title,
            selectionInfo.renderInfo.map { it.selection.content }.reduce { acc, s ->
                acc + s
            },
            null
        )
        selection.apply {
            if (startPointer != null && endPointer != null) {
                val selectionNote = ReaderSelectionNote(
                    startPointer,
                    endPointer,
                    title,
                    content,
                    "",
                    book.hubId,
                    ru.calvovel.android.reader.utils.ReaderPrefUtils.getArtId(context, book.hubId),
                    3,
                    selectionColor ?: context?.resources?.getString(R.string.basic_label),
                    0,
                    false
                )
                if (needToSave) {
                    // Quotes with empty text are not kept in the local list but are still passed
                    // to addSelection.
                    if (selectionNote.selectionText != null && selectionNote.selectionText.isNotEmpty()) {
                        quotes.add(selectionNote)
                    }
                    ReaderInstance.getmReaderActions()?.addSelection(selectionNote)
                }
                // The pending selection is cleared only when both pointers exist.
                currentReaderSelection = null
            }
        }
        return toReaderSelectionNote(
            selection,
            LitresApp.getInstance(),
            book.hubId
        )
    }

    fun getInitialBrightness(): Int {
        return bitmapBuilder.readerStyle?.currentBrightness ?: 1
    }


    fun copyAvailable(content: String): Boolean {
        // Returns true only for encrypted books with more than 1000 characters selected.
        return book.isEncrypted && content.length > 1000
    }

    fun getNearestPageNum(startPointer: String?): Int {
        // Cached anchors skip the linear scan below.
        if (anchorIndexMap.containsKey(startPointer)) {
            return anchorIndexMap[startPointer] ?: 0
        }
        // i ends at the first page whose pointer is at or after startPointer. With no pages i
        // stays -1 and size - 1 gives -1. If no page qualifies, i ends at the last index.
        var i = -1
        for (pageMeta in pageMetas) {
            i++
            if (BookPosition(startPointer).greater(BookPosition(pageMeta.pointer)) < 1) {
                break
            }
        }
        // When pageMetas is empty, size - 1 is -1, so callers must handle a negative page number.
        return if (i == -1) pageMetas.size - 1 else i
    }

    fun createBookmarkNote(): ReaderSelectionNote? {
        val selection = reader?.createBookmark() ?: return null
        val startPointer = selection.startPointer
        val endPointer = selection.endPointer
        val title = selection.title
        // An empty or null content falls back to a placeholder description, while the raw content
        // is still passed on as the next argument.
        val selectionText =
            if (selection.content?.isEmpty() == false) selection.content else context?.getString(R.string.empty_note_description_reader)
        return ReaderSelectionNote(
            startPointer,
            endPointer,
            title,
            selectionText,
            selection.content,
            book.hubId,
            ru.calvovel.android.reader.utils.ReaderPrefUtils.getArtId(
                context,
                book.hubId
            ),
            1,
            "",
            reader?.getPercentOfReadingForPointer(selection.endPointer) ?: 0,
            false
        )
    }

    fun getPageNumberForPosition(curPos: BookPosition?): Pair<Int?, ReaderPageMeta?> {
        var i = 0
        var metaToSet: ReaderPageMeta? = null
        for (pageMeta in pageMetas) {
            val bookPosition = BookPosition(pageMeta.pointer)
            val valueCompare = curPos?.greater(bookPosition)
            // "/-1/-1" is checked as a special pointer: the loop counts the first page and then
            // stops.
            if ((valueCompare ?: -1) < 0 && curPos?.pointer != "/-1/-1") {
                // A page after curPos is still counted while the rendered page's end lies past
                // that page's start.
                if (0 < BookPosition(reader?.currentPage?.endPointer).greater(bookPosition)) {
                    i++
                }
            } else {
                i++
                metaToSet = pageMeta
            }
            if (curPos?.pointer == "/-1/-1") {
                break
            }
        }

        // -1 is returned only when the count is more than one past the number of pages.
        if (pageMetas.size < i - 1) {
            return Pair(-1, metaToSet)
        } else {
            // If the saved position lies past the start of page i-1 and that page does not hold
            // the current pointer, the number is moved one page on.
            if (i > 1) {
                val testCompare = getCurrentBookPosition()?.greater(
                    BookPosition(
                        pageMetas[i - 1].pointer
                    )
                )
                if (testCompare == 1) {
                    if (!containsCurrentPointer(i - 1)) {
                        i++
                    }
                }
            }
        }
        return Pair(i, metaToSet)
    }

    fun getExportQuotesFileName(): String {
        return ReaderSyncHelper.getInstance().exportQuotesFileName.replace(
            " ", "_"
        )
    }

    fun getAdditionalStatusBarOffset(): Int {
        // The status bar height is added only when the status bar is shown and the title is
        // hidden.
        val offset =
            if (bitmapBuilder.readerStyle?.needShowStatusBar() == true && bitmapBuilder.readerStyle?.isShowTitle == false) {
                UiUtils.getStatusBarHeight()
            } else {
                0
            }

        return offset
    }

    companion object {
        private const val SELECTION_COLOR_KEY = "ru.calvovel.android.PREF_READER_SELECTION_COLOR"
    }
}
