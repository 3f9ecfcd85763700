/*
 * Declares everything a reader screen implementation must provide: loading state, menus, selection
 * popups and pickers, lists, settings, ads, upsale, search results and progress display. It also
 * folds in ReaderViewInterface, FootNoteReferenceView and ReaderViewAnalytics, so one implementing
 * object answers all of them. Most members are abstract; only isFullscreenAdShown, setAdsFreeTime,
 * onReaderLocationChanged, updateSearchBatch and showAdsRewardDialog have bodies here, so
 * implementers may leave those out. Many calls take a nullable OReaderBookStyle so the
 * implementation can restyle what it shows.
 */
package ru.calvovel.android.reader.ui

import android.view.MenuItem
import android.widget.PopupWindow
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.reader.base.ReaderViewAnalytics
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceView
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.ui.presenters.ReaderLocationSnapshot
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding

/**
 * An implementation must also satisfy the three parent interfaces, so footnote and analytics calls
 * reach the same object as the calls below.
 */
interface ReaderView : ReaderViewInterface, FootNoteReferenceView, ReaderViewAnalytics {
    // main init methods
    fun initView(readerStyle: OReaderBookStyle?)

    fun isLoadingShown(): Boolean
    fun updateLoading(isLoadingVisible: Boolean)

    fun setBookTitle(labelText: String?)

    fun setToolbarBookTitle(labelText: String?)

    fun updateToolbarIcons(readerStyles: OReaderBookStyle?)

    fun setPages(bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>)

    fun setUiVisibility(styles: OReaderBookStyle?)

    fun cancelAnimations()

    fun showSearch()

    fun onBackPressed()

    fun setPlayButtonStatus(isActive: Boolean, readerStyle: OReaderBookStyle?)

    fun initPopupOnboarding()

    fun popupIsInflated(): Boolean

    /**
     * Returns false by default, so an implementation that never shows fullscreen ads needs no
     * override.
     */
    fun isFullscreenAdShown(): Boolean = false

    /*
     BOOK STYLE
     */

    fun updateBookStyle(flag: UpdateUiFlag?, readerStyles: OReaderBookStyle?)

    /*
     POPUP
     */

    /**
     * @param currentX x coordinate (px)
     * @param currentY y coordinate (px)
     */
    fun showPopupForSelection(
        currentX: Float, currentY: Float, readerSelection: ReaderSelectionNote?, selectionInfo: SelectionInfo?,
        dismissListener: PopupWindow.OnDismissListener
    )

    fun hidePopup()

    /**
     * Both handle rectangles arrive in one call, with a position and a nullable color string, so
     * callers may pass no color.
     */
    fun showPicker(
        pickerStartRect: SelectionRect,
        pickerEndRect: SelectionRect,
        position: Int,
        currentColor: String?
    )

    fun hidePickers()

    fun lockProgressControls()

    /**
     * Unlike lockProgressControls, this takes a style, so the controls can be restyled as they are
     * re-enabled.
     */
    fun unlockProgressControls(styles: OReaderBookStyle?)

    fun isMenuShown(): Boolean

    fun hideMenu(styles: OReaderBookStyle?)

    fun getAvailableHeightForLists(): Int

    fun hideOnboarding()

    fun getScreenHeight(): Int

    fun getScreenWidth(): Int

    fun useTint(item: MenuItem, color: Int)

    /*
    BETWEEN PAGES VIEW
    */

    fun setInitialBackground(background: Int?)

    /*
    SCROLLING VIEW
    */

    fun isHorizontal(): Boolean

    fun updateTocListIfNeccessary()

    fun getTopAdsViewHeight(): Int

    fun getAdsViewHeight(): Int

    fun initAdsView(readerStyle: OReaderBookStyle?)

    fun switchAdsPosition(readerStyle: OReaderBookStyle?)

    /**
     * The default body does nothing and ignores the day count, so implementations without an
     * ads-free period need not override it.
     */
    fun setAdsFreeTime(daysCount: Int) = Unit
    fun hideAds()

    fun setFreePagesLeft(freePages: Int)

    fun getTextHorizontalOffset(): Int

    fun getTextVerticalOffset(): Int

    /*
    LISTS
     */
    fun refreshQuotesAndSelectionsLists(quotes: List<ReaderSelectionNote>, bookmarks: List<ReaderSelectionNote>)

    fun isListsShown(): Boolean

    /**
     * Positions are passed as Strings, and the full and clipped TOC lists come separately;
     * selectedQuote may be null when no quote is selected.
     */
    fun showLists(
        tocItems: List<ReaderTocItem>,
        startPosition: String,
        currentPosition: String,
        quotes: List<ReaderSelectionNote>,
        bookmarks: List<ReaderSelectionNote>,
        clippedTocItems: List<ReaderTocItem>,
        selectedQuote: ReaderSelectionNote?
    )

    /*
    SETTINGS
    */
    fun areSettingsShown(): Boolean

    fun showSettings()

    /**
     * The callback receives a DismissType, so the caller learns how the onboarding step ended.
     */
    fun showSettingsOnboarding(
        step: ReaderSettingsOnboarding.ReaderSettingsOnboardingStep,
        onDismiss: (DismissType) -> Unit
    )

    /*
    NOTE EDIT
    */
    fun showEditNoteFragment(note: ReaderSelectionNote)

    /**
     * The default is a no-op, so location snapshots are dropped unless an implementation overrides
     * this.
     */
    fun onReaderLocationChanged(location: ReaderLocationSnapshot) = Unit

    /*
    POSITION UPDATE
    */

    fun showUpdatePositionDialog(
        bookPosition: BookPosition?,
        styles: OReaderBookStyle?
    )

    /*
    SHOW FULL SCREEN IMAGE
    */
    fun showFullscreenImage(imagePath: String?)

    /*
    UPSALE
    */
    fun showUpSaleDelayed(textHeight: Float, delay: Long, sourceInternal: SourceInternal)

    fun hideUpSale()

    fun isUpsaleShowing(): Boolean

    /*
    RATE DIALOG
    */
    fun showRateDialog(myVote: Int?)

    /*
    PAGES COUNT
    */

    fun updatePagesLeft(pagesChapterLeft: Int)

    /**
     * Takes the page numbers on both sides of the current one in a single call.
     */
    fun updateReferenceControl(
        previousPageNumber: Int,
        nextPageNumber: Int
    )

    fun lastUserActivityTime(): Long

    fun updateParseProgress(progress: Float)

    fun closeReaderIfNeed()

    fun hasRunningAnimations(): Boolean

    /**
     * The pair has the same SelectionRect type as the start and end rectangles given to
     * showPicker; the nullable return lets an implementation report no pickers.
     */
    fun getPickersCoordinate(): Pair<SelectionRect, SelectionRect>?

    fun updateReadProgress(progressPerc: Int)

    /**
     * currentPageCount is nullable while totalPageCount is not, so a title and total can be shown
     * without a current page number.
     */
    fun updateProgressTitles(
        title: String?,
        currentPageCount: Int?,
        totalPageCount: Int
    )

    /**
     * The default ignores isFull and forwards each batch unchanged to updateResults; an override
     * is needed to treat the final batch differently.
     */
    fun updateSearchBatch(
        searchResults: ArrayList<ReaderSearchResult>,
        isFull: Boolean
    ) {
        updateResults(searchResults)
    }

    fun clearFlagKeepScreenOn()

    fun updateResults(searchResults: ArrayList<ReaderSearchResult>)

    fun hideBrightness()

    // Brightness
    fun updateBrightnessText(brightnessText: String)

    fun updateSettingsBadgeIsVisible(isVisible: Boolean)

    fun showInterface(styles: OReaderBookStyle?, showOpenUpsaleButton: Boolean)

    fun bookmarkIconUpdate(bookmarkAdded: Boolean, readerStyle: OReaderBookStyle?)

    fun showBoardAction(currentOnboardingLevel: ReaderPresenter.OnboardingLevel)

    /**
     * The empty default makes the reward dialog optional for implementers, and the page count is
     * ignored.
     */
    fun showAdsRewardDialog(countFreePages: Int) {}

    fun showFullScreenAds()

    fun bookmarkStatusUpdate(bookmarkAdded: Boolean)
}
