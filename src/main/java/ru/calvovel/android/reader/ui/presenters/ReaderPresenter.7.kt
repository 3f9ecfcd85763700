package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Rect
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import androidx.core.content.ContextCompat
import java.util.concurrent.Future
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.reader.ReaderActionsInterface
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView

class ReaderPresenter(private var book: ReaderBook,
                      private var context: Context?,
                      private var readerView: ReaderView?)
    : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
        ReaderSyncHelper.BookInfoSynchronizeListener,
        TouchActionsCallback,
        QuoteActions,
        OnReferenceControlVisibilityChangeListener {
    private val scope: CoroutineScope = MainScope()
    private var pageMetas: List<ReaderPageMeta> = emptyList()
    private var lastLoadedPage = 0
    private var isAccumulating = false

    private var reader: Reader? = null
    private var textToSpeech: TextToSpeech? = null
    // Whether speech should start once text to speech is initialized
    private var pendingFlag: Boolean? = null
    private var loadFuture: Future<*>? = null

    private lateinit var bitmapBuilder: BitmapBuilder

    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    private lateinit var pageRects: List<ArrayList<Pair<String, Rect>>>
    private lateinit var pageTexts: List<String>
    private var bookmarks: MutableList<ReaderSelectionNote> = ArrayList()

    private val noteReferenceManager = NoteReferenceManager()
    private val footNoteReferenceManager = FootNoteReferenceManager()

    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any open popup is closed before a menu action runs.
        readerView?.hidePopup()
        when(item.itemId) {
            android.R.id.home -> {
                readerView?.onBackPressed()
                return true
            }
            R.id.menu_item_search -> {
                readerView?.hideMenu(bitmapBuilder.readerStyle)
                // Search replaces any open lists or settings panel, closed through the back
                // action.
                if(readerView?.isListsShown() == true || readerView?.areSettingsShown() == true) {
                    readerView?.onBackPressed()
                }
                readerView?.showSearch()
            }
            R.id.menu_item_settings -> {
                if (readerView?.areSettingsShown() != true) {
                    if (readerView?.isListsShown() == true)
                        readerView?.onBackPressed()
                    readerView?.showSettings()
                    // Falls back to the application context when the presenter's context has been
                    // cleared; the tint contrasts with the theme.
                    readerView?.useTint(item, ContextCompat.getColor(context ?: LitresApp.getInstance(),
                            if (bitmapBuilder.readerStyle?.isDarkTheme == true) R.color.white
                            else R.color.colorSecondary))
                } else{
                    readerView?.onBackPressed()
                }
                return true
            }
            R.id.menu_item_voice_text -> {
                // A pending start is cancelled by a second tap; a new pending start is only
                // recorded when no engine exists and no earlier request was made, so speech can
                // begin once the engine finishes initializing.
                if (pendingFlag == true)
                    pendingFlag = false
                else if (textToSpeech == null && pendingFlag == null)
                    pendingFlag = true
                // The engine is created once and reused; the progress listener is attached right
                // after creation so every utterance is reported.
                if(textToSpeech == null) {
                    textToSpeech = TextToSpeech(context,
                            TextToSpeechInitListener(this),
                            "com.google.android.tts");
                    textToSpeech?.setOnUtteranceProgressListener(ReaderPresenterInitTextToSpeechIfNecessaryClosure2(this))
                }
                // The same menu item toggles speech: a running session is stopped, otherwise
                // reading starts from the current page.
                if(textToSpeech?.isSpeaking == true){
                    stopSpeech()
                } else {
                    sendAnalytics("ReaderView", "Text to speech enable", "", mapOf("bookId" to book.hubId.toString()))
                    readerView?.setPlayButtonStatus(true, bitmapBuilder.readerStyle)
                    val pageIndex = findCurrentPageIndex()
                    // With animation type 1 the view is scrolled to the page first so the page
                    // being spoken is the one shown.
                    if (bitmapBuilder.readerStyle?.animationType == 1) {
                        readerView?.scrollToPosition(pageIndex)
                    }
                    speakPage(pageIndex)
                }
            }
            R.id.menu_item_lists -> {
                if (readerView?.isListsShown() != true) {
                    if(readerView?.areSettingsShown() == true)
                        readerView?.onBackPressed()
                    openLists()
                    readerView?.useTint(item, ContextCompat.getColor(context ?: LitresApp.getInstance(),
                            if (bitmapBuilder.readerStyle?.isDarkTheme == true) R.color.white
                            else R.color.colorSecondary))
                } else{
                    readerView?.onBackPressed()
                }
                return true
            }
            R.id.menu_item_bookmark_add -> {
                val currentpage = reader?.currentPage
                // The next page is checked too unless the current page is the last, since both may
                // be visible at once.
                val nextPage = if (reader?.currentPage?.isLastPage != true) reader?.nextPage else null
                // A bookmark already on the shown pages makes this item remove it rather than add
                // another.
                if (hasQuoteOnPages(currentpage, nextPage)) {
                    removeBookmark(createBookmarkNote())
                    readerView?.bookmarkStatusUpdate(false)
                    readerView?.bookmarkIconUpdate(false, bitmapBuilder.readerStyle)
                } else {
                    val bookmarkNote = createBookmarkNote()
                    if (bookmarkNote != null) {
                        // Reuses the id of an equal existing bookmark so the update replaces it
                        // instead of creating a duplicate.
                        for (bookmark in bookmarks) {
                            if (bookmark == bookmarkNote) {
                                bookmarkNote.id = bookmark.id
                                break
                            }
                        }
                        sendAnalytics("ReaderView", "Bookmarks", "Make bookmark")
                        // Marked unsynchronized before saving so trySynchronize sends it to the
                        // server.
                        bookmarkNote.synchronizedWithServer = false;
                        val rai: ReaderActionsInterface? = ReaderInstance.getmReaderActions()
                        rai?.updateSelection(bookmarkNote)
                        loadBookmarks()
                        trySynchronize()
                    }
                    readerView?.bookmarkStatusUpdate(true)
                    readerView?.bookmarkIconUpdate(true, bitmapBuilder.readerStyle)
                }
                return true
            }
        }
        return false
    }

    override fun onProgressChanged(value: Int) {
        // Progress events are applied only while isAccumulating is set; otherwise the book
        // position is left untouched.
        if (isAccumulating) {
            // Maps a 0..100 progress value onto the loaded page metas: with lastLoadedPage = 11
            // and value 50, index (10 * 50) / 100 = 5; value 100 gives index 10, the last loaded
            // page, so lastLoadedPage must not exceed pageMetas.size.
            val pointer = pageMetas[((lastLoadedPage - 1) * value) / 100].pointer
            book.currentPosition = BookPosition(pointer)
            book.setTmpPercent(value)
            // Label refresh runs on the main scope so view updates happen on the main thread.
            scope.launch { updateProgressLabels() }
        }
    }

    override fun onReferenceClicked(isNext: Boolean) {
        val reference = if (isNext) noteReferenceManager.onNextReferenceClicked()
        else noteReferenceManager.onPreviousReferenceClicked()
        // Navigation jumps to the pointer of the chosen reference, then the arrow buttons are
        // refreshed for the new position.
        navigateToPointer(reference.first)
        readerView?.updateReferenceControl(noteReferenceManager.previousButtonAvailable(),
                noteReferenceManager.nextButtonAvailable())
    }

    override fun onShortTapInHorizontalMode(screenPortion: ScreenPortion, x: Float, y: Float): Boolean {
        // Taps are ignored while a load is still running; a null future counts as no load.
        if (loadFuture?.isDone == false && loadFuture != null) return false
        readerView?.hideBrightness()
        // A tap consumed by handleTap (for example on a reference or note) skips menu and paging
        // handling.
        if (handleTap(x, y, findCurrentPageIndex(), 0)) return true
        if (readerView?.hasRunningAnimations() == true) {
            readerView?.cancelAnimations()
        } else if (readerView?.isMenuShown() == true) {
            readerView?.hideMenu(bitmapBuilder.readerStyle)
        } else {
            // Reversed tap zones swap the meaning of left and right; with animation type 1 the tap
            // is returned unhandled instead of turning the page.
            if (((screenPortion == ScreenPortion.LEFT && bitmapBuilder.readerStyle?.isTapZonesReversed != true) ||
                        (bitmapBuilder.readerStyle?.isTapZonesReversed == true && screenPortion == ScreenPortion.RIGHT))) {
                if(bitmapBuilder.readerStyle?.animationType == 1){
                    return false
                } else {
                    goToPrev()
                }
            } else if ((screenPortion == ScreenPortion.RIGHT && bitmapBuilder.readerStyle?.isTapZonesReversed != true) ||
                    (bitmapBuilder.readerStyle?.isTapZonesReversed == true && screenPortion == ScreenPortion.LEFT)) {
                if(bitmapBuilder.readerStyle?.animationType == 1){
                    return false
                } else {
                    goToNext()
                }
            } else {
                // A tap outside the left and right portions opens the reader interface.
                showInterface()
            }
        }
        return true
    }

    override fun onShortTapInVerticalMode(x: Float, y: Float, page: Int, offset: Int): Boolean {
        // Same load guard as horizontal mode; the vertical mode passes the tapped page and offset
        // through to handleTap.
        if (loadFuture?.isDone == false && loadFuture != null) return false
        readerView?.hideBrightness()
        if (handleTap(x, y, page, offset)) return true
        if (readerView?.isMenuShown() == true) {
            readerView?.hideMenu(bitmapBuilder.readerStyle)
        } else {
            showInterface()
        }
        return true
    }
}
