package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.ui.components.render.StableReaderPage
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Per-book bridge contract between Compose UI and the existing reader engine.
 */
@Stable
interface ReaderBridge {

    // ----- State flows -----

    val state: StateFlow<ReaderState>
    /**
     * A cold Flow rather than StateFlow, so events are not replayed to collectors that arrive
     * later.
     */
    val events: Flow<ReaderEvent>

    /** Initial brightness value. */
    val initialBrightness: Int

    /** Initial reader-style background colour as ARGB int. */
    val initialBackground: StateFlow<Int>

    /** Brightness pipeline. */
    val brightness: StateFlow<Int>

    /** Font/theme style pipeline. */
    val bookStyle: SharedFlow<OReaderBookStyle>

    /**
     * A function rather than a property, so callers may receive a new Flow on each call.
     */
    fun isBrightnessByGestureEnabled(): Flow<Boolean>

    /** Render-command pipeline. */
    val renderCommands: SharedFlow<RenderCommand>

    /** Pointer of the current reading position, if known. */
    val currentPosition: String?

    // ----- Lifecycle / setup -----

    /** Returns the currently active per-book style, or null if none is set yet. */
    fun currentBookStyle(): OReaderBookStyle?

    fun setupBook(book: ReaderBook)

    // ----- Navigation -----

    fun navigateToSelection(note: ReaderSelectionNote)
    /**
     * Pointer may be null, for example when no position is known.
     */
    fun navigateToPointer(pointer: String?)
    fun goToNextPage()
    fun goToPreviousPage()

    /** Called by Compose on every page change. */
    fun notifyVisiblePageChanged(pointer: String?, isUserDriven: Boolean)

    fun notifyShortTapHorizontal(portion: ScreenPortion, viewportX: Float, viewportY: Float)
    /**
     * Unlike horizontal taps, vertical taps carry the page index and the offset within it.
     */
    fun notifyShortTapVertical(viewportX: Float, viewportY: Float, page: Int, pageOffset: Int)

    /**
     * force is passed through so callers can ask for a load even when one would otherwise be
     * skipped.
     */
    fun requestLoadNext(force: Boolean)
    fun requestLoadPrev(force: Boolean)

    fun requestListsSync()

    // ----- Brightness / volume -----

    fun applyBrightness(brightness: Int)

    /**
     * Kept separate from applyBrightness so gesture-driven changes can be handled differently.
     */
    fun applyBrightnessByGesture(brightness: Int)

    fun isVolumePagingActive(): Boolean

    /**
     * Orientation is passed in because the bridge has no view of the screen configuration.
     */
    fun handleVolumeKey(isVolumeUp: Boolean, isPortraitOrientation: Boolean)

    // ----- Seek gesture -----

    fun releaseSeek()
    fun applySeekProgress(percent: Int)
    /**
     * Pointer may be null when no position is available from the server.
     */
    fun applyServerPosition(pointer: String?)

    // ----- Interface visibility -----
    fun showInterface()
    fun hideInterface()

    // ----- Selection / quotes -----

    /** Snapshot of the current quote list. */
    val quotesSnapshot: List<ReaderSelectionNote>

    fun getNearestText(pointer: String?): String

    fun getNearestPageNum(pointer: String?): Int

    /**
     * Pages are pairs of ints; returns true when the tap was consumed by selection handling.
     */
    fun handleSelectionTap(viewportX: Float, viewportY: Float, pages: List<Pair<Int, Int>>): Boolean
    fun notifyComposeSelectionReady(info: SelectionInfo)

    /** Saves the current selection as a quote on the active book. */
    fun saveCurrentSelectionAsQuote(color: SelectionMenuChangeColorView.SelectionColor)

    fun copyCurrentSelection()
    fun deleteCurrentSelection()
    fun releaseCurrentSelection()
    fun applyCurrentSelectionColor(color: SelectionMenuChangeColorView.SelectionColor)

    /**
     * Returns null when there is no note to commit.
     */
    fun commitCurrentSelectionAsNote(): ReaderSelectionNote?

    fun exportQuotesText(): String

    fun exportQuotesFileName(): String

    /**
     * Category, action and label are forwarded as given.
     */
    fun sendReaderAnalytics(category: String, action: String, label: String)

    fun changeQuoteColor(color: SelectionMenuChangeColorView.SelectionColor, note: ReaderSelectionNote)
    fun shareQuote(note: ReaderSelectionNote)
    fun removeQuote(note: ReaderSelectionNote)
    fun removeBookmark(note: ReaderSelectionNote)
    fun saveQuoteNoteText(note: ReaderSelectionNote, text: String)

    fun closeReference()

    fun openReference(isNext: Boolean)

    /** A link tapped inside the footnote sheet. */
    fun onLinkClick(link: String)

    // ----- Search -----

    val searchResults: SharedFlow<ReaderSearchBatch>
    fun runSearch(query: String)
    fun cancelSearch()
    fun resumeSearch()

    // ----- Chrome / popups -----

    fun hideSelectionPopup()

    fun showActiveSelectionPopup()

    fun updatePickerColor(color: String?)

    fun setBookAuthor(author: String?)

    fun setBuyPrice(formatted: String?)

    fun setHasSyncAudio(value: Boolean)

    fun onGetByBelverexClick()

    fun notifyFinishReadingClicked()

    fun notifyEndReached()

    // ----- Ads lifecycle -----

    fun notifyInsetsChanged()

    fun notifyConfigurationChanged()

    fun notifyAdsRewardItemClicked()

    fun openPaywall()

    /**
     * Pointer may be null if the position after re-initialisation is unknown.
     */
    fun notifySettledAfterReInit(pointer: String?)

    fun notifyRewardVideoFinished(rewardValue: Double)

    // ----- TOC -----

    fun onTocItemClick(item: ReaderTocItem)

    // ----- Menu actions -----

    fun handleMenuAction(action: ReaderMenuAction)

    // ----- State save/restore -----

    fun captureSavedState(): SavedReaderState

    /**
     * Clears only popup-related state, unlike restoreSavedState which applies a full snapshot.
     */
    fun clearPopupStateOnly()

    fun restoreSavedState(saved: SavedReaderState)

    /**
     * Takes an update function so the caller transforms the previous snapshot instead of replacing
     * it.
     */
    fun reportUiSnapshot(update: (UiSnapshot) -> UiSnapshot)

    // ----- Style -----

    fun saveReaderStyle()

    /**
     * flag may be null.
     */
    fun applyBookSettings(flag: UpdateUiFlag?, style: OReaderBookStyle)

    // ----- Activity dialogs and panels (state flags the activity's screens read) -----

    fun closeDialog()

    fun markTtsNotAvailableToastShown()

    fun onSelectionActionHandled()

    fun selectReaderTab(tabId: Int)

    fun onFlexButtonPressed()

    fun onFlexFontButtonPressed()

    fun showHideFlexFont()

    // ----- Activity screen state (colours, system bars, pages, browser, errors) -----

    /** Toolbar and page colours of the current book style. */
    val styleUiState: StateFlow<ReaderStyleUiState>

    /** System bars, annotations and page-turn animation flags. */
    val peripheralUiState: StateFlow<ReaderPeripheralUiState>

    fun setPageIndex(index: Int)

    /** The rendered page at index, or null when it is not rendered. */
    fun pageByIndex(index: Int): StableReaderPage?

    fun goToInitialReaderPageFromBrowser()

    fun goToBrowserForButtons()

    fun showAdultPin()

    fun checkAdultPin(pin: String)

    fun selectNext(resultId: String?)

    fun onSetFooterTextPage(index: Int)

    fun clearSearchTextResult(query: String, definitionId: String?)

    fun useFontSettings(useFontSettings: Boolean)

    fun tryConnect()

    fun onRetryDownload()

    fun onEscalateDownload()
}

@Immutable
data class ReaderStyleUiState(
    val topBarColor: Int = 0,
    val backgroundColor: Int = 0,
    val bottomBarColor: Int = 0,
    val bottomBarLineColor: Int = 0,
)

@Immutable
data class ReaderPeripheralUiState(
    val pinnedSystemBars: Boolean = false,
    val areAnnotationsHidden: Boolean = false,
    val isFullscreen: Boolean = false,
    val swipeAnimationsEnabled: Boolean = true,
)
