package ru.calvovel.android.reader.readernew

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.reader.readernew.contract.SelectionState
import ru.calvovel.android.reader.readernew.ui.components.ParsingLoadingDialog
import ru.calvovel.android.reader.readernew.ui.components.render.HorizontalPager
import ru.calvovel.android.reader.readernew.ui.components.render.StableReaderPage
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/** True when the selected text holds at least one letter or digit, not only punctuation and spaces. */
internal fun ReaderSelectionNote.isNotPunctuationOnly(): Boolean =
    selectionText?.any { it.isLetterOrDigit() } == true

/** The tap-zone hint flags the activity hands to [ReaderScreen]. */
data class PageScreenCookie(
    val prevCookie: Boolean,
    val nextCookie: Boolean,
    val needVerticalPageTurnsCookie: Boolean,
)

/**
 * The activity's reader page area: the built pager over the pages [pageProvider] yields, tap
 * zones that report through [onZoneClicked], and the built parsing dialog until the state loads.
 */
@Composable
internal fun ReaderScreen(
    isInterfaceVisible: Boolean,
    styleTopBarColor: Int,
    styleBackgroundColor: Int,
    styleBottomBarColor: Int,
    bottomBarLineColor: Int,
    onSyntheticTextClick: (() -> Unit)?,
    lastDownloadedChapterId: String?,
    lastDownloadedChapterProgress: Int,
    lastChapterIssueChapterId: String?,
    browserIsActive: Boolean,
    hasAdultContent: Boolean,
    goToPage: (Int) -> Unit,
    onCalculatePage: () -> Unit,
    firstPageIndex: Int,
    globPageCount: Int,
    currentGlobPageIndex: Int,
    isLastGlobPage: Boolean,
    endOfBookPageIndex: Int,
    clickZoneHistory: List<ScreenPortion>,
    goToNext: () -> Unit,
    goToPrevious: () -> Unit,
    areSpecialPagesAvailable: Boolean,
    goToReaderInitialPage: () -> Unit,
    modifier: Modifier,
    onShowChapterList: () -> Unit,
    goToChapter: (String) -> Unit,
    goToPageByPath: (String?) -> Unit,
    hubId: Long,
    bookCode: String?,
    isEmbeddedContent: Boolean,
    isTinyBrowser: Boolean,
    isPurchaseButtonLocked: Boolean,
    messageToShow: String?,
    isStateLoaded: Boolean,
    pageProvider: (Int) -> StableReaderPage?,
    styleId: Int,
    orientations: List<Int>,
    areAnnotationsHidden: Boolean,
    isFullscreen: Boolean,
    swipeAnimationsEnabled: Boolean,
    goToBook: suspend (Long) -> Unit,
    onBrowserButtonPressed: () -> Unit,
    onZoneClicked: (ScreenPortion) -> Unit,
    contentSize: Pair<Int, Int>?,
    checkCookieForZones: PageScreenCookie,
    state: ReaderState,
) {
    val pages = remember(firstPageIndex, globPageCount, styleId, isStateLoaded) {
        (firstPageIndex until globPageCount).mapNotNull(pageProvider)
    }
    val listState = rememberLazyListState()
    val currentIndex = rememberUpdatedState(currentGlobPageIndex)
    // The list follows the engine's page; a page the user settles on is reported back to it.
    LaunchedEffect(currentGlobPageIndex, pages.size) {
        val item = currentGlobPageIndex - firstPageIndex
        if (item in pages.indices && item != listState.firstVisibleItemIndex) listState.scrollToItem(item)
    }
    LaunchedEffect(listState, firstPageIndex) {
        var wasScrolling = false
        snapshotFlow { listState.isScrollInProgress to listState.firstVisibleItemIndex }.collect { (scrolling, item) ->
            if (wasScrolling && !scrolling && item + firstPageIndex != currentIndex.value) goToPage(item + firstPageIndex)
            wasScrolling = scrolling
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(styleBackgroundColor))
            .pointerInput(browserIsActive) {
                // Thirds of the width: left, centre, right, as the built tap handling splits them.
                detectTapGestures { offset ->
                    val third = size.width / 3f
                    onZoneClicked(
                        when {
                            offset.x < third -> ScreenPortion.LEFT
                            offset.x > third * 2 -> ScreenPortion.RIGHT
                            else -> ScreenPortion.CENTER
                        }
                    )
                }
            }
    ) {
        HorizontalPager(
            list = pages,
            state = listState,
            enabled = swipeAnimationsEnabled && !browserIsActive,
            modifier = Modifier.fillMaxSize(),
        )
    }
    ParsingLoadingDialog(isLoading = !isStateLoaded, bookId = hubId)
}

/**
 * The activity's reader dialogs: back closes the open flex panel, font panel or selection, and an
 * added mark is reported once as shown.
 */
@Composable
internal fun ReaderDialogs(
    styleId: Int,
    lastSelectedTab: Int,
    currentReaderBook: ReaderBook,
    selectedTabId: Int,
    selectedFlex: Boolean,
    selectedFlexFont: Boolean,
    showDialog: Int?,
    downloadProgressMap: Map<String, Int>,
    reviewSubmitEvent: Boolean,
    addMarkResult: String?,
    scrollToResultId: String?,
    selectionPopupShown: Boolean,
    selectionState: SelectionState,
    onSuggestNavigateUp: () -> Unit,
    onBookmarksTabRequest: () -> Unit,
    onShowChapterList: () -> Unit,
    onShowAdultPin: () -> Unit,
    hasAdultPin: Boolean,
    onCheckAdultPin: (String) -> Unit,
    onSelectReaderTab: (Int) -> Unit,
    onRequestDeleteBookmark: (List<Long>) -> Unit,
    onRequestEditBookmark: (ReaderSelectionNote) -> Unit,
    onNotesRequest: (String, String) -> Unit,
    onVoteForBookRequest: () -> Unit,
    onSetHighlightColor: (Int, SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onMarkSelectedText: () -> Unit,
    onQuoteSelected: () -> Unit,
    onCopySelected: () -> Unit,
    onShareSelected: () -> Unit,
    onSearchInSelectedText: () -> Unit,
    onClearSelectbleItemState: () -> Unit,
    onBrowserButtonPressed: () -> Unit,
    onBookAppearanceTabReselected: () -> Unit,
    onDismissFlex: () -> Unit,
    onDismissFlexFont: () -> Unit,
    style: OReaderBookStyle?,
    onShowHideControls: () -> Unit,
    hasSelection: Boolean,
    onSetStartPositionLastId: (String) -> Unit,
    onSetStartPositionOnPage: (Int) -> Unit,
    onShareMark: (String) -> Unit,
    onSetStartPositionId: (String) -> Unit,
    onCopyMark: (String) -> Unit,
    onSetFooterTextPage: (Int) -> Unit,
    onChangeProgressBorderInfo: (String?, String?, Int, Int, Int, Int) -> Unit,
    onAddMarkResultShowed: (String?) -> Unit,
    onShowHideFlex: () -> Unit,
    onShowHideFlexFont: () -> Unit,
    onRequestToken: () -> Unit,
    onShowTextSearch: () -> Unit,
    onClearSearchTextResult: (String, String?) -> Unit,
    onGoToPageFromReviews: (Int, String?, Boolean) -> Unit,
    onUseFontSettings: (Boolean) -> Unit,
    isPurchaseButtonLocked: Boolean,
    onBuyBook: () -> Unit,
    onCloseDialog: () -> Unit,
    isReaderButtonSet: Boolean,
    addMarkShowed: Boolean,
    onReaderViewFontSizeSelected: (Int) -> Unit,
    onStartListening: () -> Unit,
    openDefinitionWeb: (String, String) -> Unit,
    onFinish: () -> Unit,
    onAsTextReleased: () -> Unit,
    onShowSettings: () -> Unit,
) {
    BackHandler(enabled = selectedFlex, onBack = onDismissFlex)
    BackHandler(enabled = selectedFlexFont, onBack = onDismissFlexFont)
    BackHandler(enabled = selectionPopupShown && hasSelection, onBack = onClearSelectbleItemState)
    if (addMarkResult != null && !addMarkShowed) {
        LaunchedEffect(addMarkResult) { onAddMarkResultShowed(addMarkResult) }
    }
}
