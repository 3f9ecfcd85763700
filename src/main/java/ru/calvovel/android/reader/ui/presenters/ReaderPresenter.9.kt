package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.gesture.reference.NoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.utils.ReaderPrefUtils

class ReaderPresenter(
    var readerView: ReaderView?,
    context: Context,
    private var book: ReaderBook
) : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
    ReaderSyncHelper.BookInfoSynchronizeListener,
    TouchActionsCallback,
    QuoteActions,
    OnReferenceControlVisibilityChangeListener {
    private var adsIndex: Int = 0
    var context: Context? = context
    private var reader: Reader? = null
    var quotesList: List<ReaderSelectionNote> = mutableListOf()
    var bookmarksList: List<ReaderSelectionNote> = mutableListOf()
    var tmpSelectionColor: String? = null
    var currentReaderSelection: ReaderSelection? = null
    var userIsAdsFree = false
    var countPagesBeforeSwitchingAds = 0
    internal var currentOnboardingLevel: OnboardingLevel
    private var boardActionShown = false
    private var typefaceCacheRenderDelegate: TypefaceCacheRenderDelegate? = null
    private var screenHeight = 0
    private var screenWidth = 0
    private val backgroundDispatcher: CoroutineDispatcher
    private val mainDispatcher: CoroutineDispatcher
    private var isLoading = false
    private var pagePointers: List<String>
    private var pageBitmaps: List<Bitmap>
    private var pageLinkAreas: List<ArrayList<Pair<String, Rect>>>
    private var pages: List<ReaderPage>
    private val pointerPageIndexes: HashMap<String, Int>
    private val uiScope: CoroutineScope
    private val noteReferenceManager: NoteReferenceManager
    private val onNavigated: () -> Unit

    private lateinit var bitmapBuilder: BitmapBuilder

    override fun refreshListsAfterSync() {
        loadBookmarks()
        loadQuotes()
        uiScope.launch {
            readerView?.bookmarkIconUpdate(
                hasQuoteOnPages(
                    reader?.currentPage,
                    if (reader?.currentPage?.isLastPage != true) reader?.nextPage else null
                ),
                bitmapBuilder.readerStyle
            )
            readerView?.refreshQuotesAndSelectionsLists(quotesList, bookmarksList)
        }
    }

    override fun reloadQuotes() {
        val oldQuotes = quotesList
        val updQuotes =
                ReaderInstance.getmReaderActions()?.loadQuotes(book) ?: return
        val newQuotes = ArrayList(updQuotes)
        val changed = ArrayList<ReaderSelectionNote>()

        for (updated in updQuotes) {
            if (!oldQuotes.contains(updated)) {
                changed.add(updated)
                // Matches are dropped from updQuotes, so afterwards it keeps only quotes that were
                // already in oldQuotes; newQuotes was copied first and still holds the full fresh
                // list.
                updQuotes.remove(updated)
            }
        }

        // A quote is counted as changed when it no longer appears in the reloaded list, which
        // means it was removed elsewhere. Together with the loop above, this gives the symmetric
        // difference of the two lists.
        for (oldQuote in oldQuotes) {
            if (!updQuotes.contains(oldQuote)) changed.add(oldQuote)
        }
        // UI work is launched only if the lists differ. quotesList is still swapped afterwards, so
        // equal but separately loaded objects replace the old ones.
        if (changed.size > 0) {
            uiScope.launch(block = ReaderPresenterReloadQuotesClosure(changed, this))
        }
        quotesList = newQuotes
    }

    fun removeBookmark(removedBookmark: ReaderSelectionNote?) {
        removedBookmark ?: return
        sendAnalytics(
            "ReaderView",
            "Bookmarks",
            "Delete bookmark"
        )
        // Without an exact match, the last bookmark placed on the visible pages is removed
        val bookmarkToRemove =
                bookmarksList.find { it == removedBookmark } ?: bookmarksList.lastOrNull {
                    (BookPosition(it.startPointer).greater(BookPosition(reader?.currentPage?.startPointer), true) >= 0 &&
                            (reader?.nextPage == null ||
                                    BookPosition(it.startPointer).greater(
                                        BookPosition(reader?.nextPage?.startPointer), true
                                    ) == -1)) ||
                            (BookPosition(it.startPointer).greater(BookPosition(reader?.currentPage?.startPointer)) >= 0 &&
                                    (reader?.nextPage == null ||
                                            BookPosition(it.startPointer).greater(
                                                BookPosition(reader?.nextPage?.startPointer)
                                            ) == -1))
                } ?: removedBookmark

        ReaderInstance.getmReaderActions()?.removeSelection(
            bookmarkToRemove,
        )

        loadBookmarks()
        trySynchronize()
    }

    fun removeQuote(selection: ReaderSelectionNote) {
        // The caller's selection takes the id of the matching stored quote, so removeSelection and
        // removePublishQuote act on the stored record. Without a match, the caller's own id is
        // used.
        quotesList.find { it == selection }?.let {
            selection.id = it.id
        }
        ReaderInstance.getmReaderActions()?.removeSelection(
            selection,
        )
        sendAnalytics(
            "ReaderView",
            "Quotes",
            "Delete quote"
        )

        // If no reader actions are available, the list becomes empty rather than keeping stale
        // quotes.
        quotesList = ReaderInstance.getmReaderActions()?.loadQuotes(book) ?: arrayListOf()
        ReaderInstance.getmReaderActions()?.removePublishQuote(selection.id)

        // The current page is re-rendered first, then every page that the removed quote spanned,
        // so its highlight disappears everywhere.
        renderPageSuccess(reader?.currentPage)
        renderPagesInRange(selection.startPointer, selection.endPointer)
    }

    fun renderPageSuccess(currentPage: ReaderPage?): Boolean {
        return renderPageSuccess(currentPage, bitmapBuilder, null)
    }

    fun resumeSearch() {
        reader?.resumeSearch()
    }

    fun rewardVideoFinished(countMinutes: Double) {
        // Fractional minutes are truncated, so 1.9 grants 1. Any value below 1 grants nothing.
        adsIndex += countMinutes.toInt()
        // Fires only when nothing had been granted before
        if (adsIndex == countMinutes.toInt()) {
            onNavigated()
        }
    }

    fun runSearch(searchString: String?) {
        reader?.stopSearch()
        reader?.startSearch(searchString)
    }

    fun goToPointerWithHistory(pointer: String?) {
        val curPointer = reader?.currentPage?.startPointer

        pointer?.let { newPointer ->
            curPointer?.let { curPointerNN ->
                if (noteReferenceManager.isEmpty()) {
                    noteReferenceManager.addReferenceToHistory(
                        curPointerNN, getPageNumberForPosition(getCurrentBookPosition()).first
                    )
                }
                navigateToPointer(newPointer)
                // This is recorded after navigateToPointer, so the page number comes from the
                // position just reached.
                noteReferenceManager.addReferenceToHistory(
                    newPointer, getPageNumberForPosition(getCurrentBookPosition()).first
                )
                readerView?.updateReferenceControl(
                    noteReferenceManager.previousButtonAvailable(),
                    noteReferenceManager.nextButtonAvailable()
                )
            }
        }
    }

    fun saveReaderStyle() {
        // Style changes are sent to the server only when settings sync is enabled.
        if (bitmapBuilder.readerStyle?.isSyncSettingsEnabled() == true) {
            ReaderInstance.getmReaderActions()
                ?.trySaveServerSettings(bitmapBuilder.readerStyle)
        }
    }

    fun sendAnalytics(
        category: String,
        action: String,
        label: String,
        params: Map<String, String>? = null
    ) {
        Analytics.appAnalytics.trackEventAsync(
            category, if (book.isEpub) "${action}_epub" else action, label, params
        )
    }

    fun setAppInstalled(countPages: Int) {
        adsIndex += countPages
        // This uses the same rule as rewardVideoFinished: onNavigated fires only when nothing had
        // been accumulated before, so 0 + countPages == countPages.
        if (adsIndex == countPages) {
            onNavigated()
        }
    }

    fun setLastVisibleView(findLastVisibleItemPosition: Int) {
        // Only animation type 1 keeps the reader position in step with the scrolled list.
        // Out-of-range indexes are ignored.
        if (bitmapBuilder.readerStyle?.animationType == 1) {
            pages.getOrNull(findLastVisibleItemPosition)?.let {
                reader?.goToPointer(it.startPointer)
            }
        }
    }

    fun shareQuote(selection: ReaderSelectionNote?) {
        selection ?: return
        sendAnalytics(
            "ReaderView",
            "Share quote",
            selection.id
        )

        // This finds the stored quote whose start is at or before the selection start and whose
        // end is at or after it, so the whole saved quote is shared. If none covers it, the raw
        // selection is shared.
        val quote = quotesList.find { quote ->
            BookPosition(quote.startPointer).greater(BookPosition(selection.startPointer)) <= 0 &&
                    BookPosition(quote.endPointer).greater(BookPosition(selection.startPointer)) >= 0
        }
        ReaderInstance.getmReaderActions()
            ?.shareQuote(quote ?: selection, context)
    }

    fun showInterface() {
        if (readerView?.isUpsaleShowing == true) {
            uiScope.launch {
                readerView?.hideUpSale()
                // Waits for the upsale to slide away before showing the interface
                val timeForAnimation = max(
                    (ANIMATION_FULL_TIME * (1 - bitmapBuilder.bottomLastPage / screenHeight.toFloat())).toLong(),
                    ANIMATION_MIN_TIME.toLong()
                )
                delay(timeForAnimation)
                readerView?.showInterface(bitmapBuilder.readerStyle)
            }
        } else {
            readerView?.showInterface(bitmapBuilder.readerStyle)
        }
    }

    fun showNextOnboardingAction() {
        fun nextAction(level: Int) {
            // Levels above 5 end the search without changing anything.
            if (level > 5) return

            if (currentOnboardingLevel == OnboardingLevel.values()[level]) {
                if (level + 1 < OnboardingLevel.values().size) {
                    currentOnboardingLevel = OnboardingLevel.values()[level + 1]
                    // The brightness step is skipped when the user does not control brightness.
                    // The recursive call restarts from level 0 and advances past it.
                    if (currentOnboardingLevel === OnboardingLevel.BOARD_CENTER_BRIGHTNESS
                        && !ReaderPrefUtils.isUserControlBrightness(context)
                    ) {
                        showNextOnboardingAction()
                        return
                    }
                    readerView?.showBoardAction(currentOnboardingLevel)
                    return
                } else {
                    // The last onboarding level has no successor, so onboarding ends here.
                    // Recursion continues until the level limit stops it.
                    boardActionShown = true
                    readerView?.hideOnboarding()
                }
            }

            nextAction(level + 1)
        }
        nextAction(0)
    }

    companion object {
        private const val ANIMATION_FULL_TIME = 600f
        private const val ANIMATION_MIN_TIME = 300f
    }
}
