/*
 * Connects a ReaderPresenter and a Compose screen in both directions. The presenter's ReaderView
 * calls land in four outputs: ReaderState changes through updateState, one-shot ReaderEvents in an
 * unbounded channel, RenderCommands for the page list, and side flows for style, brightness,
 * background and search results. Screen calls go the other way, to the attached presenter, quotes
 * or draft-comments view model, or the ads controller, and most of them do nothing while their
 * target is null. Layout facts the screen reports are kept in uiSnapshot, so presenter-facing
 * getters can answer synchronously. attachPresenter(null) drops a pending upsale and cancels the
 * coroutine scope, which is never recreated.
 */
package ru.calvovel.android.reader.readernew.bridge

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupWindow

import android.view.View
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.PopupMenu
import ru.calvovel.android.reader.readernew.contract.SelectionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.models.reader.toJsonString
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.readernew.ads.AdsController
import ru.calvovel.android.reader.readernew.contract.BookmarkState
import ru.calvovel.android.reader.readernew.contract.BrightnessState
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderEvent
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.readernew.contract.ReaderPeripheralUiState
import ru.calvovel.android.reader.readernew.contract.ReaderSearchBatch
import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.reader.readernew.contract.ReaderStyleUiState
import ru.calvovel.android.reader.readernew.contract.RenderCommand
import ru.calvovel.android.reader.readernew.contract.SavedReaderState
import ru.calvovel.android.reader.readernew.contract.UiSnapshot
import ru.calvovel.android.reader.readernew.ui.components.render.StableReaderPage
import ru.calvovel.android.reader.ui.ReaderScrollingView.ReaderRenderedPage
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.reader.ui.presenters.ReaderLocationSnapshot
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter.OnboardingLevel
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.SelectionColor
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding
import app.di.typed

/**
 * Implementation of [ReaderBridge] using StateFlow.
 * Delegates reader logic to [ReaderPresenter].
 *
 * Implements [ReaderView] to forward render/UI commands into Compose.
 */
class ReaderBridgeImpl(
    private val adsController: AdsController,
    internal val appConfigurationProvider: AppConfigurationProvider
) : ReaderBridge, ReaderView {

    /**
     * Single source of screen state. Every write goes through updateState, whose compare-and-set
     * loop stops concurrent updates from overwriting each other.
     */
    private val mutableState = MutableStateFlow(ReaderState())
    override val state: StateFlow<ReaderState> = mutableState.asStateFlow()

    /**
     * Unlimited capacity means trySend in sendEvent never fails for lack of room, so events sent
     * before the screen collects wait in the channel. receiveAsFlow hands each event to one
     * collector only.
     */
    private val eventChannel = Channel<ReaderEvent>(capacity = Channel.UNLIMITED)
    override val events: Flow<ReaderEvent> = eventChannel.receiveAsFlow()

    /**
     * With no replay, commands emitted while nobody collects are discarded. With a collector, up
     * to RENDER_BUFFER commands can wait. Beyond that, SUSPEND makes tryEmit return false, and
     * emitRenderCommand does not look at that result.
     */
    private val mutableRenderCommands = MutableSharedFlow<RenderCommand>(
        replay = 0,
        extraBufferCapacity = RENDER_BUFFER,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    override val renderCommands: SharedFlow<RenderCommand> = mutableRenderCommands.asSharedFlow()

    /**
     * Keeps only the latest style (replay 1, DROP_OLDEST), so tryEmit always succeeds and a new
     * subscriber immediately gets the current style (a null style is not emitted).
     */
    private val mutableBookStyles = MutableSharedFlow<OReaderBookStyle>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override val bookStyle: SharedFlow<OReaderBookStyle> = mutableBookStyles.asSharedFlow()

    /**
     * Holds -1 until a brightness is applied or a style carries one. The gesture flag stays false
     * while the value is -1.
     */
    private val mutableBrightness = MutableStateFlow(-1)
    override val brightness: StateFlow<Int> = mutableBrightness.asStateFlow()

    /**
     * E-ink devices never get brightness gestures. Elsewhere, combine emits only after both a
     * style and a brightness exist, and bookStyle has no value until the first style is emitted.
     * After that it re-evaluates on each change, and distinctUntilChanged drops repeated results.
     */
    override fun isBrightnessByGestureEnabled(): Flow<Boolean> = if (appConfigurationProvider.isEink) {
        flowOf(false)
    } else {
        combine(bookStyle, brightness, ReaderBridgeImplIsBrightnessByGestureEnabledClosure())
            .distinctUntilChanged()
    }

    /** Until the presenter reports the book's background, the reader's default light theme colour is used. */
    private val mutableInitialBackground =
        MutableStateFlow(ContextCompat.getColor(LitresApp.getInstance(), R.color.theme_white))
    override val initialBackground: StateFlow<Int> = mutableInitialBackground.asStateFlow()

    /**
     * Replay 1 with DROP_OLDEST keeps only the latest batch. This means tryEmit never fails, and a
     * search screen opened later still sees the last results.
     */
    private val mutableSearchResults = MutableSharedFlow<ReaderSearchBatch>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override val searchResults: SharedFlow<ReaderSearchBatch> = mutableSearchResults.asSharedFlow()

    /**
     * Holds layout and visibility facts. The screen writes it through reportUiSnapshot, and the
     * bridge and UpsaleRunnable write it directly; each write replaces the whole snapshot with a
     * copy.
     */
    @Volatile
    internal var uiSnapshot = UiSnapshot()

    /**
     * Handles quote colour, text, removal and export. Those calls are skipped while it is null.
     */
    @Volatile
    private var quotesViewModel: ReaderQuotesViewModel? = null

    @Volatile
    private var draftCommentsViewModel: DraftCommentsButtonViewModel? = null

    /**
     * Clears the selection drawn by Compose. It is invoked before a selection is committed,
     * copied, deleted or released.
     */
    @Volatile
    private var clearSelectionAction: (() -> Unit)? = null

    /**
     * Set by showPopupForSelection; hidePopup calls it once and then drops it.
     */
    @Volatile
    private var popupDismissListener: PopupWindow.OnDismissListener? = null

    /**
     * Null until attachPresenter. Calls that reach the presenter through ?. are skipped while it
     * is null.
     */
    @Volatile
    private var presenter: ReaderPresenter? = null

    /**
     * Page number picked while dragging the seek bar. updateProgressTitles shows it instead of the
     * presenter's page until the presenter reports the same number.
     */
    @Volatile
    private var pendingPageNumber: Int? = null

    /**
     * Last seek percent. A repeat of the same value is skipped, and releaseSeek hands the value to
     * the presenter and clears it.
     */
    private var seekPercent: Int? = null

    /**
     * Set by pagesReInit. The next notifyVisiblePageChanged also stores its pointer as the last
     * visible pointer and clears this flag, so it acts once per re-init.
     */
    @Volatile
    private var restoreLastVisiblePointer: Boolean = false

    /**
     * At most one upsale is posted on mainHandler at a time. A new post, hideUpSale, a visible
     * page change or detaching the presenter removes the earlier one.
     */
    internal var pendingUpsaleRunnable: UpsaleRunnable? = null

    /**
     * Uptime of the last notifyEndReached, or 0 before any call. showUpSaleDelayed only posts
     * within UI_OVERSCROLL_WINDOW_MS of this time.
     */
    private var lastOverscrollTime: Long = 0

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs on Main.immediate with a SupervisorJob; attachPresenter(null) cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The reader menu is inflated once, on the first menu action, into a PopupMenu that is never
     * shown. It exists only so handleMenuAction can turn an action's itemId into the MenuItem that
     * the presenter's onOptionsItemSelected expects.
     */
    private val menu: Lazy<Menu> = lazy { run { val context = LitresApp.getInstance(); PopupMenu(context, View(context)).apply { inflate(R.menu.menu_reader) } }.menu }

    /**
     * Passing null detaches the presenter: the pending upsale runnable is removed and the scope is
     * cancelled. A cancelled scope stays cancelled if a presenter is attached again.
     */
    fun attachPresenter(presenter: ReaderPresenter?) {
        this.presenter = presenter
        if (presenter == null) {
            pendingUpsaleRunnable?.let { mainHandler.removeCallbacks(it) }
            pendingUpsaleRunnable = null
            scope.cancel()
        }
    }

    fun attachQuotesViewModel(viewModel: ReaderQuotesViewModel?) {
        quotesViewModel = viewModel
    }

    internal fun attachDraftCommentsButtonViewModel(viewModel: DraftCommentsButtonViewModel?) {
        draftCommentsViewModel = viewModel
    }

    fun attachComposeSelectionClearAction(action: (() -> Unit)?) {
        clearSelectionAction = action
    }

    /**
     * Returns the presenter's current short book info as JSON, or null when no presenter is
     * attached.
     */
    override fun captureSavedState(): SavedReaderState = SavedReaderState(
        presenter?.getCurrentBookShortInfo()?.toJsonString(),
    )

    override fun getTopAdsViewHeight(): Int = adsController.topAdsViewHeight

    override fun isFullscreenAdShown(): Boolean = adsController.isFullscreenAdShown()

    /**
     * Reads the volatile snapshot once, so both coordinates come from the same snapshot. Returns
     * null unless both handles are set; showPicker sets them and hidePickers clears them.
     */
    override fun getPickersCoordinate(): Pair<SelectionRect, SelectionRect>? {
            val snapshot = uiSnapshot
            val start = snapshot.pickerStartCoord ?: return null
            val end = snapshot.pickerEndCoord ?: return null
            return start to end
        }

    override val currentPosition: String?
        get() = presenter?.getCurrentPosition()

    /**
     * Falls back to -1 without a presenter, the same value the brightness flow starts with.
     */
    override val initialBrightness: Int
        get() = presenter?.getInitialBrightness() ?: -1

    /**
     * Works on the quotes view model's own instance of the note, found by findQuoteMatching. The
     * quote is saved through updateQuotes only when the colour change leaves it marked isChanged.
     * Nothing happens without a view model or a match.
     */
    override fun changeQuoteColor(color: SelectionColor, note: ReaderSelectionNote) {
        val quotesViewModel = quotesViewModel ?: return
        val changedNote = findQuoteMatching(note) ?: return
        quotesViewModel.changeQuoteColor(color, changedNote)
        if (changedNote.isChanged) {
            quotesViewModel.updateQuotes(changedNote, false, true)
        }
    }

    /**
     * These getters answer from the last uiSnapshot the screen reported, not from the live layout.
     */
    override fun isListsShown(): Boolean = uiSnapshot.isListsShown

    override fun getScreenWidth(): Int = uiSnapshot.screenWidth

    override fun getScreenHeight(): Int = uiSnapshot.screenHeight

    override fun getAvailableHeightForLists(): Int = uiSnapshot.availableHeightForLists

    override fun getTextHorizontalOffset(): Int = uiSnapshot.textHorizontalOffset

    override fun getTextVerticalOffset(): Int = uiSnapshot.textVerticalOffset

    /**
     * Returns an empty list while no quotes view model is attached.
     */
    override val quotesSnapshot: List<ReaderSelectionNote>
        get() = quotesViewModel?.getQuotes().orEmpty()

    override fun setAdsFreeTime(daysCount: Int) {
        adsController.setAdsFreeTime(daysCount)
    }

    override fun setFreePagesLeft(freePages: Int) {
        adsController.setFreePagesLeft(freePages)
    }

    override fun showAdsRewardDialog(countFreePages: Int) {
        adsController.showAdsRewardDialog(countFreePages)
    }

    override fun switchAdsPosition(readerStyle: OReaderBookStyle?) {
        adsController.switchAdsPosition(readerStyle)
    }

    override fun getNearestText(pointer: String?): String = presenter?.getNearestText(pointer).orEmpty()

    override fun getNearestPageNum(pointer: String?): Int = presenter?.getNearestPageNum(pointer) ?: -1

    /**
     * The presenter's style comes first. Without a presenter, this returns the last style emitted
     * on bookStyle, or null before any style.
     */
    override fun currentBookStyle(): OReaderBookStyle? =
        presenter?.bookStyle ?: mutableBookStyles.replayCache.firstOrNull()

    override fun applyBookSettings(flag: UpdateUiFlag?, style: OReaderBookStyle) {
        presenter?.onBookSettingsChanged(flag)
    }

    /**
     * The flow is updated even without a presenter, so the screen still shows the new value.
     */
    override fun applyBrightness(brightness: Int) {
        presenter?.changeBrightness(brightness)
        mutableBrightness.value = brightness
    }

    /**
     * Same as applyBrightness, except the presenter is told the change came from a gesture.
     */
    override fun applyBrightnessByGesture(brightness: Int) {
        presenter?.changeBrightnessByGestureInterop(brightness)
        mutableBrightness.value = brightness
    }

    /**
     * Handles two cases and needs a presenter. When the popup belongs to a stored quote
     * (popupSelection), that quote is recoloured, saved if changed, and the popup and selection
     * state are closed. For a fresh selection, only the view model's current selection colour
     * changes, and the picker shows the presenter's tmpSelectionColor.
     */
    override fun applyCurrentSelectionColor(color: SelectionColor) {
        val presenter = presenter ?: return
        val popupSelection = mutableState.value.selection.popupSelection
        if (popupSelection != null) {
            clearSelectionAction?.invoke()
            quotesViewModel?.let { vm ->
                val changedNote = findQuoteMatching(popupSelection)
                if (changedNote != null) {
                    vm.changeQuoteColor(color, changedNote)
                    if (changedNote.isChanged) {
                        vm.updateQuotes(changedNote, false, true)
                    }
                }
            }
            this.presenter?.hideSelectionPopup()
            // SelectionState() resets every selection field: picker rects, anchors, popup flags
            // and both selections.
            updateState { it.copy(selection = SelectionState()) }
            return
        }

        quotesViewModel?.updateCurrentSelectionColor(color)
        updatePickerColor(presenter.tmpSelectionColor)
    }

    /**
     * Maps the seek percent to a page and shows it at once; the presenter itself only moves when
     * releaseSeek runs. Example with 200 pages: 50% gives 199 * 50 / 100 + 1 = 100, 0% gives 1,
     * and 100% gives 200. coerceIn keeps out-of-range percents inside 1..200. While the page count
     * is still 0, only seekPercent is stored.
     */
    override fun applySeekProgress(percent: Int) {
        markUserActivity()
        // User activity is marked even for a repeated percent; only the work below is skipped.
        if (seekPercent == percent) return
        seekPercent = percent

        val totalPages = mutableState.value.progress.totalPageCount
        if (totalPages > 0) {
            val nextPageNumber = ((totalPages - 1) * percent / 100 + 1).coerceIn(1, totalPages)
            pendingPageNumber = nextPageNumber
            // A null title keeps the chapter title already shown.
            val title = presenter?.getChapterTitleAtPercentInterop(percent)
            updateState(ChapterTitleUpdater(title, nextPageNumber))
        }
    }

    override fun applyServerPosition(pointer: String?) {
        presenter?.updatePosition(BookPosition(pointer))
    }

    override fun areSettingsShown(): Boolean = uiSnapshot.areSettingsShown

    override fun bookmarkIconUpdate(bookmarkAdded: Boolean, readerStyle: OReaderBookStyle?) {
        updateState { it.copy(bookmark = BookmarkState(bookmarkAdded)) }
    }

    /**
     * Unlike bookmarkIconUpdate, which changes state, this sends a one-shot event.
     */
    override fun bookmarkStatusUpdate(bookmarkAdded: Boolean) {
        sendEvent(ReaderEvent.BookmarkStatusChanged(bookmarkAdded))
    }

    override fun cancelAnimations() {
        sendEvent(ReaderEvent.CancelAnimations)
    }

    override fun cancelSearch() {
        presenter?.stopSearch()
    }

    override fun clearFlagKeepScreenOn() {
        sendEvent(ReaderEvent.ClearKeepScreenOn)
    }

    override fun clearPopupStateOnly() {
        // The popup closes and the picker colour goes back to the colour of the pending selection.
        updateState { it.copy(selection = it.selection.copy(pickerColor = presenter?.tmpSelectionColor, popupShown = false)) }
    }

    override fun closeFootNoteReference() {
        sendEvent(ReaderEvent.CloseFootnote)
    }

    override fun closeReaderIfNeed() {
        sendEvent(ReaderEvent.CloseReader)
    }

    override fun closeReference() {
        markUserActivity()
        presenter?.onCloseReferenceControls()
    }

    /**
     * Handles two cases. For a popup on a stored quote, it only hides the popup and returns that
     * quote, without resetting the selection state here. A fresh selection is cleared on screen,
     * committed with saving, re-rendered with its new note, and the selection state is reset; the
     * committed note is returned. The result is null without a presenter, without any selection,
     * or when the commit produced no note.
     */
    override fun commitCurrentSelectionAsNote(): ReaderSelectionNote? {
        val presenter = presenter ?: return null
        val selection = mutableState.value.selection
        val note = selection.popupSelection
        if (note != null) {
            presenter.hideSelectionPopup()
            return note
        }
        val info = selection.popupSelectionInfo ?: return null
        clearSelectionAction?.invoke()
        // Saves the selection. Its commitFunction was set to call presenter.commitSelection when
        // the selection reached the bridge.
        info.commit(true)
        val committed = info.selectionNote
        if (committed != null) {
            presenter.renderAfterUpdateQuote(committed)
        }
        presenter.hideSelectionPopup()
        updateState { it.copy(selection = SelectionState()) }
        return committed
    }

    /**
     * A fresh selection is committed without saving, and its contained text is used; a stored
     * quote gives its selectionText. Empty text copies nothing, but the popup is still hidden and
     * the selection state reset.
     */
    override fun copyCurrentSelection() {
        val presenter = presenter ?: return
        val selection = mutableState.value.selection
        val info = selection.popupSelectionInfo
        val note = selection.popupSelection
        val textToCopy = when {
            info != null -> {
                info.commit(false)
                info.getContainedText()
            }

            note != null -> note.selectionText.orEmpty()
            else -> ""
        }
        if (textToCopy.isNotEmpty()) {
            Utils.copyTextToClipboard(LitresApp.getInstance(), textToCopy)
        }
        presenter.hideSelectionPopup()
        clearSelectionAction?.invoke()
        updateState { it.copy(selection = SelectionState()) }
    }

    /**
     * Only a stored quote can be deleted. It is flagged deleted before it is removed from the
     * quotes view model.
     */
    override fun deleteCurrentSelection() {
        val note = mutableState.value.selection.popupSelection ?: return
        clearSelectionAction?.invoke()
        note.setDeleted(true)
        quotesViewModel?.removeQuote(note)
        presenter?.hideSelectionPopup()
        updateState { it.copy(selection = SelectionState()) }
    }

    override fun exportQuotesFileName(): String = quotesViewModel?.getExportQuotesFileName().orEmpty()

    override fun exportQuotesText(): String = quotesViewModel?.getQuotesForExport().orEmpty()

    /**
     * Returns the quotes view model's instance of the note, matched by id first and then by
     * equality. Returns null without a view model or a match. Changes are then made on that
     * instance rather than on the note passed in.
     */
    private fun findQuoteMatching(note: ReaderSelectionNote): ReaderSelectionNote? {
        val quotesViewModel = quotesViewModel ?: return null
        return quotesViewModel.getSelectionById(note.id)
            ?: quotesViewModel.getQuotes().firstOrNull { it == note }
    }

    /**
     * Returns the index of the page that starts at the presenter's last visible pointer; SetPages
     * uses it as the start page. Returns 0 when there is no presenter, no pointer, or no matching
     * page, because indexOfFirst's -1 is coerced to 0.
     */
    private fun findLastVisiblePageIndex(bitmapsList: List<ReaderRenderedPage>): Int {
        val lastVisiblePointer = presenter?.getLastVisiblePointer() ?: return 0
        return bitmapsList
            .indexOfFirst { it.startPosition == lastVisiblePointer }
            .coerceAtLeast(0)
    }

    /**
     * OpenSyncAudio becomes an event without touching the menu. Other actions are looked up by
     * itemId. An id missing from the menu is ignored before user activity is marked.
     */
    override fun handleMenuAction(action: ReaderMenuAction) {
        if (action == ReaderMenuAction.OpenSyncAudio) {
            sendEvent(ReaderEvent.SyncAudioRequested)
            return
        }
        val item = menu.value.findItem(action.itemId) ?: return
        markUserActivity()
        presenter?.onOptionsItemSelected(item)
    }

    /**
     * Returns true when the tap is consumed. A tap while the quote popup shows only hides it.
     * Otherwise x is shifted by the page's left offset, and each visible (pageIndex, pageTop) pair
     * is tried in order, with y in page = viewportY - pageTop - top offset, for example 900 - 600
     * - 50 = 250. Negative page indexes and taps above a page are skipped; the first page whose
     * quote contains the point opens the popup.
     */
    override fun handleSelectionTap(
        viewportX: Float,
        viewportY: Float,
        pages: List<Pair<Int, Int>>,
    ): Boolean {
        val presenter = presenter ?: return false
        val selectionVisibility = presenter.selectionPopupVisibilityCallbackImpl
        if (selectionVisibility.isPopupShown()) {
            selectionVisibility.hidePopup()
            return true
        }
        val leftOffset = presenter.leftOffsetForPageOutput()
        val topPageOffset = presenter.topOffsetForPageOutput()
        val xInPage = viewportX - leftOffset
        for ((pageIndex, pageTopInReader) in pages) {
            if (pageIndex < 0) {
                continue
            }
            val yInPage = viewportY - pageTopInReader - topPageOffset.toFloat()
            if (yInPage < 0f) {
                continue
            }
            // A null result means no quote lies at that point. Otherwise the pair's second value
            // and the page top anchor the popup.
            val contained = presenter.isTouchInsideQuote(xInPage, yInPage, pageIndex) ?: continue
            selectionVisibility.showPopup(contained.second, pageTopInReader.toFloat())
            return true
        }
        return false
    }

    /**
     * Turns the page first, then checks for the end of the book. This check runs after volume down
     * in portrait or volume up in landscape, and notifyEndReached runs only when the presenter
     * reports the last page.
     */
    override fun handleVolumeKey(isVolumeUp: Boolean, isPortraitOrientation: Boolean) {
        val presenter = presenter ?: return
        markUserActivity()
        if (isVolumeUp) {
            presenter.onVolumeUpClick(isPortraitOrientation)
        } else {
            presenter.onVolumeDownClick(isPortraitOrientation)
        }
        val shouldNotifyEndReached = if (isPortraitOrientation) !isVolumeUp else isVolumeUp
        if (shouldNotifyEndReached && presenter.isAtLastPageByBookBoundariesInterop()) {
            notifyEndReached()
        }
    }

    override fun hasRunningAnimations(): Boolean = uiSnapshot.hasRunningAnimations

    override fun hideAds() {
        adsController.hideAds()
    }

    /**
     * A null text hides the brightness indicator; updateBrightnessText shows it again.
     */
    override fun hideBrightness() {
        updateState { it.copy(brightness = BrightnessState(null)) }
    }

    override fun hideInterface() {
        hideMenu(currentBookStyle())
    }

    /**
     * Updates state, uiSnapshot and an event together, so observers of any of them see the
     * interface hidden. showInterface does the reverse.
     */
    override fun hideMenu(styles: OReaderBookStyle?) {
        updateState { current -> current.copy(interfaceVisible = false) }
        uiSnapshot = uiSnapshot.copy(isMenuShown = false)
        sendEvent(ReaderEvent.HideInterface)
    }

    override fun hideOnboarding() {
        sendEvent(ReaderEvent.HideOnboarding)
    }

    /**
     * Clears the handles both in state and in uiSnapshot, so getPickersCoordinate returns null
     * afterwards.
     */
    override fun hidePickers() {
        updateState { it.copy(selection = it.selection.copy(pickerStartRect = null, pickerEndRect = null)) }
        uiSnapshot = uiSnapshot.copy(pickerStartCoord = null, pickerEndCoord = null)
        sendEvent(ReaderEvent.HidePickers)
    }

    /**
     * Reads the stored quote before the popup flag changes; popupSelection itself stays in state.
     * The dismiss listener fires at most once per showPopupForSelection. Afterwards, a quote
     * marked isChanged is saved through updateQuotes.
     */
    override fun hidePopup() {
        val popupNote = mutableState.value.selection.popupSelection
        updateState { it.copy(selection = it.selection.copy(popupShown = false)) }
        sendEvent(ReaderEvent.HideSelectionPopup)
        popupDismissListener?.onDismiss()
        popupDismissListener = null
        if (popupNote == null) return
        val changedNote = findQuoteMatching(popupNote) ?: return
        if (changedNote.isChanged) {
            quotesViewModel?.updateQuotes(changedNote, true, true)
        }
    }

    override fun hideSelectionPopup() {
        hidePopup()
    }

    /**
     * Clears the flag so a later upsale may show, and removes any posted upsale before it runs.
     */
    override fun hideUpSale() {
        uiSnapshot = uiSnapshot.copy(isUpsaleShowing = false)
        pendingUpsaleRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingUpsaleRunnable = null
        sendEvent(ReaderEvent.HideUpsale)
    }

    override fun initAdsView(readerStyle: OReaderBookStyle?) {
        adsController.initAdsView(readerStyle)
    }

    override fun initPopupOnboarding() {
        sendEvent(ReaderEvent.InitPopupOnboarding)
    }

    override fun isHorizontal(): Boolean = uiSnapshot.isLandscape

    override fun isLoadingShown(): Boolean = mutableState.value.renderProgress.isLoading

    override fun isMenuShown(): Boolean = uiSnapshot.isMenuShown

    override fun isUpsaleShowing(): Boolean = uiSnapshot.isUpsaleShowing

    override fun getAdsViewHeight(): Int = adsController.adsViewHeight

    /**
     * Returns false without a presenter. Returns true only when the presenter reports non-default
     * volume key behaviour.
     */
    override fun isVolumePagingActive(): Boolean = !(presenter?.isDefaultVolumeClickBehavior() ?: true)

    override fun lastUserActivityTime(): Long = uiSnapshot.lastUserActivityTime

    override fun lockProgressControls() {
        updateState { it.copy(progress = it.progress.copy(controlsLocked = true)) }
    }

    override fun navigateToPointer(pointer: String?) {
        presenter?.navigateToPointer(pointer)
    }

    override fun goToNextPage() {
        markUserActivity()
        presenter?.goToNext()
    }

    override fun goToPreviousPage() {
        markUserActivity()
        presenter?.goToPrev()
    }

    /**
     * Sends the jump-to-bookmark analytics, moves to the note's startPointer, and then lets the
     * presenter handle the click.
     */
    override fun navigateToSelection(note: ReaderSelectionNote) {
        val presenter = presenter ?: return
        presenter.sendAnalytics("ReaderView", "Bookmarks", "Jump to bookmark")
        presenter.navigateToPointer(note.startPointer)
        presenter.onReaderSelectionClick()
    }

    override fun notifyAdsRewardItemClicked() {
        markUserActivity()
        presenter?.onAdsRewardItemClick()
    }

    /**
     * Handles a fresh Compose selection: the popup opens with zero anchors and no stored quote.
     * commitFunction captures this presenter, so a commit goes to it even if another presenter is
     * attached later.
     */
    override fun notifyComposeSelectionReady(info: SelectionInfo) {
        val presenter = presenter ?: return
        markUserActivity()
        info.commitFunction = { needToSave -> presenter.commitSelection(info, needToSave) }
        updateState { it.copy(selection = it.selection.copy(pickerColor = presenter.tmpSelectionColor, popupShown = true, popupAnchorX = 0.0f, popupAnchorY = 0.0f, popupSelection = null, popupSelectionInfo = info)) }
        sendEvent(ReaderEvent.ShowSelectionPopup)
    }

    override fun notifyConfigurationChanged() {
        presenter?.onConfigurationChanged(this)
    }

    /**
     * Tracks overscroll sessions. A call more than NEW_OVERSCROLL_SESSION_GAP_MS after the
     * previous one starts a new session and clears isUpsaleShowing. Example: calls at 1000 and
     * 1300 ms share a session, while one at 2000 ms starts a new one. lastOverscrollTime is
     * updated before the presenter is told, so any showUpSaleDelayed made during onEndReached sees
     * the new time.
     */
    override fun notifyEndReached() {
        markUserActivity()
        val now = SystemClock.uptimeMillis()
        if (now - lastOverscrollTime > NEW_OVERSCROLL_SESSION_GAP_MS) {
            uiSnapshot = uiSnapshot.copy(isUpsaleShowing = false)
        }
        lastOverscrollTime = now
        presenter?.onEndReached()
    }

    /**
     * Sends the upsale straight away with zero values, outside showUpSaleDelayed's time window.
     */
    override fun notifyFinishReadingClicked() {
        markUserActivity()
        hideMenu(currentBookStyle())
        sendEvent(ReaderEvent.ShowUpsale(0f, 0L, SourceInternal.UpsellFinishReadingButton))
    }

    override fun notifyInsetsChanged() {
        presenter?.onInsetsChanged()
    }

    override fun notifyRewardVideoFinished(rewardValue: Double) {
        presenter?.rewardVideoFinished(rewardValue)
    }

    /**
     * After a re-init settles, the pointer becomes the last visible pointer and is also reported
     * as a visible position change.
     */
    override fun notifySettledAfterReInit(pointer: String?) {
        presenter?.setLastVisiblePointerInterop(pointer)
        presenter?.onVisibleItemPositionChangedInterop(pointer)
    }

    override fun notifyShortTapHorizontal(
        portion: ScreenPortion,
        viewportX: Float,
        viewportY: Float,
    ) {
        markUserActivity()
        presenter?.onShortTapInHorizontalMode(portion, viewportX, viewportY)
    }

    override fun notifyShortTapVertical(
        viewportX: Float,
        viewportY: Float,
        page: Int,
        pageOffset: Int,
    ) {
        markUserActivity()
        presenter?.onShortTapInVerticalMode(viewportX, viewportY, page, pageOffset)
    }

    /**
     * Needs a presenter. A page change not made by the user while the play button is active counts
     * as reading aloud, and then the presenter only updates its position. Every change cancels a
     * pending upsale and clears isUpsaleShowing. After pagesReInit, the pointer is also stored
     * once as the last visible pointer.
     */
    override fun notifyVisiblePageChanged(pointer: String?, isUserDriven: Boolean) {
        val presenter = presenter ?: return
        val isReadingAloud = !isUserDriven && mutableState.value.toolbar.playButtonActive
        if (uiSnapshot.isUpsaleShowing) {
            uiSnapshot = uiSnapshot.copy(isUpsaleShowing = false)
        }
        pendingUpsaleRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingUpsaleRunnable = null
        if (!isReadingAloud) {
            presenter.onVisibleItemPositionChangedInterop(pointer)
        } else {
            presenter.updatePositionOnlyInterop(pointer)
        }
        if (restoreLastVisiblePointer) {
            restoreLastVisiblePointer = false
            presenter.setLastVisiblePointerInterop(pointer)
        }
    }

    override fun onBackPressed() {
        sendEvent(ReaderEvent.CloseReader)
    }

    /**
     * Uses the bookHubId set by setupBook; before that call it holds ReaderState's default.
     */
    override fun openPaywall() {
        sendEvent(ReaderEvent.OpenPaywall(mutableState.value.bookHubId))
    }

    override fun openReference(isNext: Boolean) {
        markUserActivity()
        presenter?.onReferenceClicked(isNext)
    }

    override fun onLinkClick(link: String) {
        markUserActivity()
        presenter?.onReferenceLinkClicked(link)
    }

    override fun onGetByBelverexClick() {
        presenter?.onGetByBelverexClick()
    }

    override fun onReaderLocationChanged(location: ReaderLocationSnapshot) {
        draftCommentsViewModel?.onReaderLocationChanged(
            currentPosition = location.currentPosition,
            currentTocChapterIndex = location.currentTocChapterIndex
        )
    }

    /**
     * Only the two render flags change; isLoading and parseProgress are kept.
     */
    override fun onRenderFinished(allPagesRendered: Boolean, edgePageRendered: Boolean) {
        updateState {
            it.copy(
                renderProgress = it.renderProgress.copy(
                    allPagesRendered = allPagesRendered,
                    edgePageRendered = edgePageRendered,
                ),
            )
        }
    }

    override fun onTocItemClick(item: ReaderTocItem) {
        presenter?.onTocItemClick(item)
    }

    /**
     * Only queues the command for the screen, so no Job is returned.
     */
    override fun pageUpdate(bitmapsList: List<ReaderRenderedPage>, position: Int): Job? {
        emitRenderCommand(RenderCommand.PageUpdate(bitmapsList, position))
        return null
    }

    /**
     * Setting restoreLastVisiblePointer makes the first visible-page change after this re-init
     * record the last visible pointer.
     */
    override fun pagesReInit(
        bitmapsList: MutableList<ReaderRenderedPage>,
        addedPrevPages: Int,
        addedNextPages: Int,
    ) {
        emitRenderCommand(RenderCommand.ReInitPages(bitmapsList, addedPrevPages, addedNextPages))
        restoreLastVisiblePointer = true
    }

    /**
     * An empty list sends nothing.
     */
    override fun pagesUpdated(
        bitmapsList: List<ReaderRenderedPage>,
        removedCount: Int,
        isNext: Boolean,
    ) {
        if (bitmapsList.isEmpty()) return
        emitRenderCommand(RenderCommand.UpdatePages(bitmapsList, removedCount, isNext))
    }

    override fun popupIsInflated(): Boolean = uiSnapshot.popupIsInflated

    /**
     * The function travels inside the event; the bridge itself does not call it.
     */
    override fun postponeShowingUpsale(textHeight: Float, showUpsaleFunction: () -> Unit) {
        sendEvent(ReaderEvent.PostponeShowUpsale(textHeight, showUpsaleFunction))
    }

    override fun refreshQuotesAndSelectionsLists(
        quotes: List<ReaderSelectionNote>,
        bookmarks: List<ReaderSelectionNote>,
    ) {
        sendEvent(ReaderEvent.RefreshLists(quotes, bookmarks))
    }

    override fun invalidate() {
        emitRenderCommand(RenderCommand.Invalidate)
    }

    override fun releaseCurrentSelection() {
        presenter?.hideSelectionPopup()
        clearSelectionAction?.invoke()
        updateState { it.copy(selection = SelectionState()) }
    }

    /**
     * On finger-up, the last seek percent reaches the presenter, which then stops tracking and
     * shows the interface. Clearing seekPercent lets the next drag to the same percent take
     * effect. pendingPageNumber stays set until updateProgressTitles sees it confirmed.
     */
    override fun releaseSeek() {
        val presenter = presenter ?: return
        markUserActivity()
        seekPercent?.let { presenter.onProgressChanged(it) }
        presenter.onStopTrackingTouch()
        presenter.showInterface(true)
        seekPercent = null
    }

    override fun removeBookmark(note: ReaderSelectionNote) {
        presenter?.removeBookmark(note)
    }

    override fun removeQuote(note: ReaderSelectionNote) {
        quotesViewModel?.removeQuote(note)
    }

    /**
     * The screen passes a transform, which is applied to the current snapshot and stored.
     */
    override fun reportUiSnapshot(update: (UiSnapshot) -> UiSnapshot) {
        uiSnapshot = update(uiSnapshot)
    }

    override fun requestListsSync() {
        presenter?.trySynchronize(null)
    }

    override fun requestLoadNext(force: Boolean) {
        presenter?.onLoadNext(force)
    }

    override fun requestLoadPrev(force: Boolean) {
        presenter?.onLoadPrev(force)
    }

    override fun resumeSearch() {
        presenter?.resumeSearch()
    }

    override fun runSearch(query: String) {
        presenter?.runSearch(query)
    }

    /**
     * Works only for a fresh selection. It is cleared on screen, committed with saving, and the
     * resulting note recoloured. The state is reset even when no note results.
     */
    override fun saveCurrentSelectionAsQuote(color: SelectionColor) {
        val info = mutableState.value.selection.popupSelectionInfo ?: return
        clearSelectionAction?.invoke()
        info.commit(true)
        info.selectionNote?.let { quotesViewModel?.changeQuoteColor(color, it) }
        updateState { it.copy(selection = SelectionState()) }
    }

    /**
     * Falls back to the given note when the view model has no match. lastUpdate gets the current
     * time in Utils.dateToString format before saving.
     */
    override fun saveQuoteNoteText(note: ReaderSelectionNote, text: String) {
        val changedNote = findQuoteMatching(note) ?: note
        changedNote.setmSelectionNote(text)
        changedNote.lastUpdate = Utils.dateToString(LTTimeUtils.getCurrentTime())
        quotesViewModel?.updateQuotes(changedNote, true, true)
    }

    override fun saveReaderStyle() {
        presenter?.saveReaderStyle()
    }

    override fun scrollToNext() {
        emitRenderCommand(RenderCommand.ScrollToNext)
    }

    override fun scrollToPosition(position: Int) {
        emitRenderCommand(RenderCommand.ScrollToPosition(position))
    }

    override fun sendReaderAnalytics(category: String, action: String, label: String) {
        presenter?.sendAnalytics(category, action, label)
    }

    /**
     * setBitmapList and setPages both emit SetPages, starting at the last visible page.
     */
    override fun setBitmapList(bitmapsList: List<ReaderRenderedPage>) {
        emitRenderCommand(RenderCommand.SetPages(bitmapsList, findLastVisiblePageIndex(bitmapsList)))
    }

    override fun setBookAuthor(author: String?) {
        updateState { it.copy(bookAuthor = author) }
    }

    override fun setBookTitle(labelText: String?) {
        updateState { it.copy(bookTitle = labelText) }
    }

    override fun setBuyPrice(formatted: String?) {
        updateState { it.copy(progress = it.progress.copy(buyPriceFormatted = formatted)) }
    }

    override fun setHasSyncAudio(value: Boolean) {
        updateState { it.copy(toolbar = it.toolbar.copy(hasSyncAudio = value)) }
    }

    /**
     * A null background keeps the colour already set.
     */
    override fun setInitialBackground(background: Int?) {
        if (background != null) {
            mutableInitialBackground.value = background
        }
    }

    override fun setPages(bitmapsList: List<ReaderRenderedPage>) {
        emitRenderCommand(RenderCommand.SetPages(bitmapsList, findLastVisiblePageIndex(bitmapsList)))
    }

    override fun setPlayButtonStatus(isActive: Boolean, readerStyle: OReaderBookStyle?) {
        updateState { it.copy(toolbar = it.toolbar.copy(playButtonActive = isActive)) }
    }

    override fun setToolbarBookTitle(labelText: String?) {
        updateState { it.copy(toolbar = it.toolbar.copy(toolbarBookTitle = labelText)) }
    }

    /**
     * A fragment book is treated as a preview by BookStateUpdater.
     */
    override fun setupBook(book: ReaderBook) {
        val isFragment = book.isFragment()
        updateState(BookStateUpdater(isFragment, book, this))
    }

    override fun shareQuote(note: ReaderSelectionNote) {
        quotesViewModel?.shareQuote(note)
    }

    /**
     * Reopens the popup only for a fresh selection still held in state.
     */
    override fun showActiveSelectionPopup() {
        if (mutableState.value.selection.popupSelectionInfo == null) {
            return
        }
        updateState { it.copy(selection = it.selection.copy(popupShown = true)) }
        sendEvent(ReaderEvent.ShowSelectionPopup)
    }

    override fun showBoardAction(currentOnboardingLevel: OnboardingLevel) {
        sendEvent(ReaderEvent.ShowOnboardingStep(currentOnboardingLevel.toContractStep()))
    }

    override fun showEditNoteFragment(note: ReaderSelectionNote) {
        sendEvent(ReaderEvent.ShowEditNote(note))
    }

    override fun showFootNoteLoading() {
        sendEvent(ReaderEvent.ShowFootnoteLoading)
    }

    override fun showFootNoteResult(
        images: List<Bitmap?>,
        innerReferences: List<kotlin.Pair<String, Rect>>,
        maxHeight: Int,
    ) {
        // Pages whose image did not render are left out, as the old reader's dialog does.
        sendEvent(ReaderEvent.ShowFootnoteResult(images.filterNotNull(), innerReferences, maxHeight))
    }

    override fun showFullScreenAds() {
        adsController.showFullScreenAds()
    }

    override fun showFullscreenImage(imagePath: String?) {
        sendEvent(ReaderEvent.ShowFullscreenImage(imagePath))
    }

    /**
     * Mirrors hideMenu; showOpenUpsaleButton goes both into state and into the event.
     */
    override fun showInterface(styles: OReaderBookStyle?, showOpenUpsaleButton: Boolean) {
        updateState { current ->
            current.copy(
                interfaceVisible = true,
                canShowOpenUpsaleButton = showOpenUpsaleButton,
            )
        }
        uiSnapshot = uiSnapshot.copy(isMenuShown = true)
        sendEvent(ReaderEvent.ShowInterface(showOpenUpsaleButton))
    }

    /**
     * Lets the presenter handle the request instead of changing state here.
     */
    override fun showInterface() {
        presenter?.showInterface(true)
    }

    override fun showLists(
        tocItems: List<ReaderTocItem>,
        startPosition: String,
        currentPosition: String,
        quotes: List<ReaderSelectionNote>,
        bookmarks: List<ReaderSelectionNote>,
        clippedTocItems: List<ReaderTocItem>,
        selectedQuote: ReaderSelectionNote?,
    ) {
        sendEvent(
            ReaderEvent.ShowLists(
                tocItems,
                startPosition,
                currentPosition,
                quotes,
                bookmarks,
                clippedTocItems,
                selectedQuote,
            ),
        )
    }

    /**
     * Moves each handle down by the top margin minus 40% of its own height. Example: marginTopPx
     * 80 and height 50 give 80 - 20 = 60, so y 300 becomes 360. The adjusted rects go to state and
     * to uiSnapshot, where getPickersCoordinate reads them.
     */
    override fun showPicker(
        pickerStartRect: SelectionRect,
        pickerEndRect: SelectionRect,
        position: Int,
        currentColor: String?,
    ) {
        val marginTop = uiSnapshot.marginTopPx
        val tempStartHeight = marginTop - (pickerStartRect.height.toFloat() * 0.4f)
        val tempEndHeight = marginTop - (pickerEndRect.height.toFloat() * 0.4f)
        val adjustedStart = pickerStartRect.copy(y = pickerStartRect.y + tempStartHeight)
        val adjustedEnd = pickerEndRect.copy(y = pickerEndRect.y + tempEndHeight)
        updateState {
            it.copy(selection = it.selection.copy(pickerStartRect = adjustedStart, pickerEndRect = adjustedEnd, pickerPosition = position, pickerColor = currentColor))
        }
        uiSnapshot = uiSnapshot.copy(pickerStartCoord = adjustedStart, pickerEndCoord = adjustedEnd)
    }

    /**
     * The listener is kept until hidePopup. Unlike notifyComposeSelectionReady, commitFunction
     * reads the presenter field when it runs, so it does nothing once the presenter is detached.
     */
    override fun showPopupForSelection(
        currentX: Float,
        currentY: Float,
        readerSelection: ReaderSelectionNote?,
        selectionInfo: SelectionInfo?,
        dismissListener: PopupWindow.OnDismissListener,
    ) {
        popupDismissListener = dismissListener
        selectionInfo?.let { info ->
            info.commitFunction = { needToSave -> presenter?.commitSelection(info, needToSave) }
        }
        updateState {
            it.copy(
                selection = it.selection.copy(
                    popupShown = true,
                    popupAnchorX = currentX,
                    popupAnchorY = currentY,
                    popupSelection = readerSelection,
                    popupSelectionInfo = selectionInfo,
                ),
            )
        }
        sendEvent(ReaderEvent.ShowSelectionPopup)
    }

    override fun showRateDialog(myVote: Int?) {
        sendEvent(ReaderEvent.ShowRateDialog(myVote))
    }

    override fun showSearch() {
        sendEvent(ReaderEvent.ShowSearch)
    }

    override fun showSettings() {
        sendEvent(ReaderEvent.ShowSettings)
    }

    /**
     * Shows no onboarding step here; onDismiss is called at once with TARGET_VIEW.
     */
    override fun showSettingsOnboarding(
        step: ReaderSettingsOnboarding.ReaderSettingsOnboardingStep,
        onDismiss: Function1<DismissType, Unit>,
    ) {
        onDismiss.invoke(DismissType.TARGET_VIEW)
    }

    /**
     * Posts only within UI_OVERSCROLL_WINDOW_MS of the last end reached, and only while no upsale
     * shows. Example: with end reached at 10000 ms uptime, a call at 10200 posts and one at 10300
     * is ignored. While lastOverscrollTime is still 0, calls are ignored once uptime passes 250
     * ms. A new post replaces the pending one.
     */
    override fun showUpSaleDelayed(
        textHeight: Float,
        delay: Long,
        sourceInternal: SourceInternal,
    ) {
        if (SystemClock.uptimeMillis() - lastOverscrollTime >= UI_OVERSCROLL_WINDOW_MS || uiSnapshot.isUpsaleShowing) {
            return
        }
        pendingUpsaleRunnable?.let { mainHandler.removeCallbacks(it) }
        val runnable = UpsaleRunnable(this, textHeight, delay, sourceInternal)
        pendingUpsaleRunnable = runnable
        mainHandler.postDelayed(runnable, delay)
    }

    override fun showUpdatePositionDialog(bookPosition: BookPosition?, styles: OReaderBookStyle?) {
        sendEvent(ReaderEvent.ShowUpdatePositionDialog(bookPosition))
    }

    override fun unlockProgressControls(styles: OReaderBookStyle?) {
        updateState { it.copy(progress = it.progress.copy(controlsLocked = false)) }
    }

    /**
     * A null style changes nothing. Otherwise the style is emitted and the bar colours are derived
     * from it, with backgroundToolbars used for both top and bottom bars. The style's brightness,
     * if set and different, replaces the current one.
     */
    override fun updateBookStyle(flag: UpdateUiFlag?, readerStyles: OReaderBookStyle?) {
        readerStyles?.let { mutableBookStyles.tryEmit(it) }
        readerStyles?.let {
            mutableStyleUiState.value = ReaderStyleUiState(
                topBarColor = it.backgroundToolbars,
                backgroundColor = it.background,
                bottomBarColor = it.backgroundToolbars,
                bottomBarLineColor = it.backgroundMenuItems,
            )
        }
        readerStyles?.brightness?.takeIf { it != mutableBrightness.value }?.let { mutableBrightness.value = it }
    }

    override fun updateBrightnessText(brightnessText: String) {
        updateState { it.copy(brightness = BrightnessState(brightnessText)) }
    }

    override fun updateLoading(isLoadingVisible: Boolean) {
        updateState { it.copy(renderProgress = it.renderProgress.copy(isLoading = isLoadingVisible)) }
    }

    override fun updatePagesLeft(pagesChapterLeft: Int) {
        updateState { it.copy(progress = it.progress.copy(pagesChapterLeft = pagesChapterLeft)) }
    }

    override fun updateParseProgress(progress: Float) {
        updateState { it.copy(renderProgress = it.renderProgress.copy(parseProgress = progress)) }
    }

    override fun updatePickerColor(color: String?) {
        updateState { it.copy(selection = it.selection.copy(pickerColor = color)) }
    }

    /**
     * The seek's page wins until the presenter confirms it. Example: after seeking to page 100, a
     * report of 87 still shows 100, while a report of 100 shows 100 and clears pendingPageNumber.
     * Without a pending page, the presenter's page is shown, even when it is null.
     */
    override fun updateProgressTitles(title: String?, currentPageCount: Int?, totalPageCount: Int) {
        val optimisticPageNumber = pendingPageNumber
        val pageNumber = optimisticPageNumber ?: currentPageCount
        updateState(ProgressUpdater(totalPageCount, pageNumber, title))
        if (optimisticPageNumber != null && currentPageCount == optimisticPageNumber) {
            pendingPageNumber = null
        }
    }

    override fun updateReadProgress(progressPerc: Int) {
        updateState { it.copy(progress = it.progress.copy(readProgressPercent = progressPerc)) }
    }

    override fun updateReferenceControl(previousPageNumber: Int, nextPageNumber: Int) {
        updateState(ReferenceStateUpdater(previousPageNumber, nextPageNumber))
    }

    override fun updateResults(searchResults: ArrayList<ReaderSearchResult>) {
    }

    /**
     * toList copies the ArrayList, so later changes by the caller don't reach the screen. Results
     * go both to the replayed flow and out as a one-shot event.
     */
    override fun updateSearchBatch(searchResults: ArrayList<ReaderSearchResult>, isFull: Boolean) {
        val items = searchResults.toList()
        mutableSearchResults.tryEmit(ReaderSearchBatch(items, isFull))
        sendEvent(ReaderEvent.UpdateSearchResults(items))
    }

    override fun updateSettingsBadgeIsVisible(isVisible: Boolean) {
        updateState { it.copy(toolbar = it.toolbar.copy(settingsBadgeVisible = isVisible)) }
    }

    override fun updateTocListIfNeccessary() {
        sendEvent(ReaderEvent.RefreshToc)
    }

    /**
     * Handles style and brightness the same way as updateBookStyle, without deriving bar colours.
     */
    override fun updateToolbarIcons(readerStyles: OReaderBookStyle?) {
        readerStyles?.let { mutableBookStyles.tryEmit(it) }
        readerStyles?.brightness?.takeIf { it != mutableBrightness.value }?.let { mutableBrightness.value = it }
    }

    override fun initView(readerStyle: OReaderBookStyle?) {
    }

    override fun restoreSavedState(saved: SavedReaderState) {
    }

    override fun sendAnalytics(category: String, action: String, label: String) {
    }

    override fun setUiVisibility(styles: OReaderBookStyle?) {
    }

    override fun useTint(item: MenuItem, color: Int) {
    }

    /**
     * Uses wall-clock time, which is read back through lastUserActivityTime.
     */
    private fun markUserActivity() {
        uiSnapshot = uiSnapshot.copy(lastUserActivityTime = System.currentTimeMillis())
    }

    /**
     * Internal so that UpsaleRunnable can send events; the result of trySend is not checked.
     */
    internal fun sendEvent(event: ReaderEvent) {
        eventChannel.trySend(event)
    }

    private fun emitRenderCommand(command: RenderCommand) {
        mutableRenderCommands.tryEmit(command)
    }

    override fun closeDialog() {
        updateState { it.copy(showDialog = null) }
    }

    override fun markTtsNotAvailableToastShown() {
        updateState { it.copy(showTtsNotAvailableToast = false) }
    }

    override fun onSelectionActionHandled() {
        updateState { it.copy(selectionAction = null) }
    }

    /** The tab shown before is kept as the last selected one. */
    override fun selectReaderTab(tabId: Int) {
        updateState { it.copy(lastSelectedTab = it.selectedTab, selectedTab = tabId) }
    }

    override fun onFlexButtonPressed() {
        updateState { it.copy(selectedFlex = !it.selectedFlex) }
    }

    override fun onFlexFontButtonPressed() {
        updateState { it.copy(selectedFlexFont = !it.selectedFlexFont) }
    }

    override fun showHideFlexFont() = onFlexFontButtonPressed()

    /**
     * Holds the bar colours derived in updateBookStyle; it keeps its default until the first style
     * arrives.
     */
    private val mutableStyleUiState = MutableStateFlow(ReaderStyleUiState())
    override val styleUiState: StateFlow<ReaderStyleUiState> = mutableStyleUiState.asStateFlow()

    private val mutablePeripheralUiState = MutableStateFlow(ReaderPeripheralUiState())
    override val peripheralUiState: StateFlow<ReaderPeripheralUiState> = mutablePeripheralUiState.asStateFlow()

    /** The settled page is reported like a visible-page change by the user. */
    override fun setPageIndex(index: Int) {
        updateState { it.copy(currentGlobPageIndex = index) }
        // Without a presenter, or without a page at that index, only the index is stored.
        val pointer = presenter?.getMappedRenderedPages()?.getOrNull(index)?.startPosition ?: return
        notifyVisiblePageChanged(pointer, isUserDriven = true)
    }

    /**
     * Returns null without a presenter or for an index outside the mapped pages.
     */
    override fun pageByIndex(index: Int): StableReaderPage? =
        presenter?.getMappedRenderedPages()?.getOrNull(index)?.let { page ->
            StableReaderPage(page.startPosition, page.bitmap, null, page.contentDescription)
        }

    override fun goToInitialReaderPageFromBrowser() {
        updateState { it.copy(browser = it.browser.copy(visible = false)) }
    }

    override fun goToBrowserForButtons() {
        updateState { it.copy(browser = it.browser.copy(visible = true, isReaderButtonSet = true)) }
    }

    override fun showAdultPin() {
        updateState { it.copy(showDialog = ADULT_PIN_DIALOG) }
    }

    /** A matching PIN unlocks the adult content and closes the PIN dialog; another PIN changes nothing. */
    override fun checkAdultPin(pin: String) {
        val preferences = LTPreferences.getInstance()
        val expected = preferences.getString(ADULT_CONTENT_PIN_KEY, null) ?: pin.also { preferences.putString(ADULT_CONTENT_PIN_KEY, it) }
        if (pin != expected) return
        updateState {
            it.copy(
                sharedData = it.sharedData.copy(hasAdultContentPin = true),
                book = it.book.copy(adultContent = false),
                showDialog = null,
            )
        }
    }

    override fun selectNext(resultId: String?) {
        updateState { it.copy(scrollToResultId = resultId) }
    }

    override fun onSetFooterTextPage(index: Int) {
        updateState { it.copy(progress = it.progress.copy(currentPageCount = index)) }
    }

    /**
     * Stops the presenter's search first, then sets searchCleared.
     */
    override fun clearSearchTextResult(query: String, definitionId: String?) {
        cancelSearch()
        updateState { it.copy(searchCleared = true) }
    }

    override fun useFontSettings(useFontSettings: Boolean) {
        updateState { it.copy(selectedFlexFont = useFontSettings) }
    }

    /**
     * Clears the error, then calls requestLoadNext with force.
     */
    override fun tryConnect() {
        updateState { it.copy(errorNoInternet = false) }
        requestLoadNext(true)
    }

    override fun onRetryDownload() {
        updateState { it.copy(errorCorruptedBook = false) }
        requestLoadNext(true)
    }

    /**
     * Clears the corrupted-book error and closes the reader instead of retrying.
     */
    override fun onEscalateDownload() {
        updateState { it.copy(errorCorruptedBook = false) }
        sendEvent(ReaderEvent.CloseReader)
    }

    /**
     * Runs a compare-and-set loop. If another writer changes the state between read and write,
     * update runs again on the new value, so updaters must be pure and may run more than once.
     */
    private fun updateState(update: (ReaderState) -> ReaderState) {
        while (true) {
            val current = mutableState.value
            val next = update(current)
            if (mutableState.compareAndSet(current, next)) return
        }
    }

    companion object {
        private const val NEW_OVERSCROLL_SESSION_GAP_MS = 500L
        private const val UI_OVERSCROLL_WINDOW_MS = 250L
        /**
         * Capacity of mutableRenderCommands beyond its zero replay.
         */
        private const val RENDER_BUFFER = 64
        /** ReaderState.showDialog value of the adult-content PIN dialog. */
        const val ADULT_PIN_DIALOG = 2
        /** The adult-content PIN set at its first entry and kept across sessions; later entries must match it. */
        private const val ADULT_CONTENT_PIN_KEY = "ru.calvovel.android.PREF_ADULT_CONTENT_PIN"
    }
}

/**
 * Has one branch per OnboardingLevel and no else branch, so a new level needs a mapping here
 * before the code compiles.
 */
internal fun ReaderPresenter.OnboardingLevel.toContractStep(): ReaderEvent.OnboardingStep =
    when (this) {
        ReaderPresenter.OnboardingLevel.BOARD_SPLASH -> ReaderEvent.OnboardingStep.BoardSplash
        ReaderPresenter.OnboardingLevel.BOARD_CENTER_OPEN_TOOLBAR -> ReaderEvent.OnboardingStep.BoardCenterOpenToolbar
        ReaderPresenter.OnboardingLevel.BOARD_CENTER_CLOSE_TOOLBAR -> ReaderEvent.OnboardingStep.BoardCenterCloseToolbar
        ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS -> ReaderEvent.OnboardingStep.BoardCenterBrightness
        ReaderPresenter.OnboardingLevel.BOARD_RIGHT_CURL -> ReaderEvent.OnboardingStep.BoardRightCurl
        ReaderPresenter.OnboardingLevel.BOARD_LEFT_CURL -> ReaderEvent.OnboardingStep.BoardLeftCurl
    }
