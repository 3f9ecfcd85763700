/*
 * Builds the ad-supported reader screen from one ReaderBridge state flow and a
 * NewSelectionController. The bridge state is collected once and split into remembered derived
 * states, so each part of the UI recomposes only when its own field changes. Effects running
 * alongside composition feed scroll changes to the gesture coordinator, run the pages state
 * observer and map selections to page offsets. Background colour, highlight colour and status-bar
 * inset are produced from bridge flows. Everything is passed into NewAdsReaderContent inside the
 * theme. The helpers below animate the top and bottom bars and turn the three-valued bookmark
 * state into overlay flags.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.calvovel.android.reader.readernew.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.readernew.ui.components.bookmark.BookmarkOverlay
import ru.calvovel.android.reader.readernew.ui.components.brightness.rememberBrightnessOverlayController
import ru.calvovel.android.reader.readernew.ui.components.gesture.rememberReaderGestureCoordinator
import ru.calvovel.android.reader.readernew.ui.components.render.rememberReaderPagesState
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.uikit.color.ReaderSelectionColors
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Holds no UI state of its own beyond the tap anchor; all other state comes from the bridge, the
 * selection controller or the caller's State parameters.
 */
@Composable
fun NewAdsReaderScreen(
    bridge: ReaderBridge,
    selectionController: NewSelectionController,
    onCloseClick: () -> Unit,
    onShortTapHorizontal: (
        portion: ScreenPortion,
        xInScreen: Float,
        yInScreen: Float,
        excludeRects: List<Pair<Int, Int>>,
    ) -> Unit,
    onShortTapVertical: (
        xInScreen: Float,
        yInScreen: Float,
        excludeRects: List<Pair<Int, Int>>,
    ) -> Unit,
    onMenuAction: (ReaderMenuAction) -> Unit,
    onOverflowRequested: () -> Unit,
    onBuyClick: () -> Unit,
    onFinishReadingClick: () -> Unit,
    onSeekbarProgressChanged: (Int) -> Unit,
    onSeekbarReleased: () -> Unit,
    onReferenceClick: (isTranslation: Boolean) -> Unit,
    onReferenceCloseClick: () -> Unit,
    onBrightnessChange: (Int) -> Unit,
    getInitialBrightness: () -> Int,
    onSelectionPopupDismiss: () -> Unit,
    onSelectionPopupCopy: () -> Unit,
    onSelectionPopupSave: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onSelectionPopupDelete: () -> Unit,
    onSelectionPopupEdit: () -> Unit,
    onSelectionPopupColorChange: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    bookmarkOverlayState: State<Boolean?>,
    onBookmarkOverlayDismissed: () -> Unit,
    bookId: Long,
    draftCommentsButtonState: State<DraftCommentsButtonState>,
    onDraftCommentsClick: () -> Unit,
    adsBadge: @Composable () -> Unit,
) {
    // Lifecycle-aware collection stops reading bridge.state while the lifecycle is below STARTED
    // and resumes with the latest value.
    val bridgeState = bridge.state.collectAsStateWithLifecycle()
    // Each derivedStateOf is remembered once and reads bridgeState inside its lambda, so a reader
    // of progressState recomposes only when progress itself changes, not on every bridge emission.
    val progressState = remember { derivedStateOf { bridgeState.value.progress } }
    val renderProgressState = remember { derivedStateOf { bridgeState.value.renderProgress } }
    val toolbarState = remember { derivedStateOf { bridgeState.value.toolbar } }
    val readerSelectionState = remember { derivedStateOf { bridgeState.value.selection } }
    val referenceState = remember { derivedStateOf { bridgeState.value.reference } }
    val interfaceVisibleState = remember { derivedStateOf { bridgeState.value.interfaceVisible } }
    // Kept apart from renderProgressState so readers of the loading flag recompose only when the
    // boolean flips, not on every render progress update.
    val isLoadingState = remember { derivedStateOf { bridgeState.value.renderProgress.isLoading } }
    val bookTitleState = remember { derivedStateOf { bridgeState.value.bookTitle } }
    val bookAuthorState = remember { derivedStateOf { bridgeState.value.bookAuthor } }
    val isFragmentState = remember { derivedStateOf { bridgeState.value.isFragment } }
    val bookIsEncryptedState = remember { derivedStateOf { bridgeState.value.bookIsEncrypted } }
    val isTtsAvailableState = remember { derivedStateOf { bridgeState.value.isTtsAvailable } }
    val isBookmarkAddedState = remember { derivedStateOf { bridgeState.value.bookmark.isBookmarkAdded } }
    // The finish-reading button leads to the upsale, so it shows when the bridge allows that.
    val finishButtonVisibleState = remember { derivedStateOf { bridgeState.value.canShowOpenUpsaleButton } }
    val selectionsState = selectionController.selections.collectAsStateWithLifecycle()
    // True while the controller holds at least one selection; an empty collection means no active
    // selection.
    val isSelectionActiveState = remember { derivedStateOf { selectionsState.value.isNotEmpty() } }
    val pagesState = rememberReaderPagesState(bridge)
    val brightnessOverlayController = rememberBrightnessOverlayController()
    // Remembered method references give the gesture coordinator the same lambda instances across
    // recompositions; a bare reference would create a new object each time.
    val hide: () -> Unit = remember(brightnessOverlayController) {
        brightnessOverlayController::hide
    }
    val hideInterface: () -> Unit = remember(bridge) {
        bridge::hideInterface
    }
    val gestureCoordinator = rememberReaderGestureCoordinator(hide, hideInterface)
    // snapshotFlow turns the Compose scroll flag into a flow, and distinctUntilChanged passes on
    // only start and stop transitions. The effect restarts if the list state object is replaced.
    LaunchedEffect(pagesState.listState) {
        snapshotFlow { pagesState.listState.isScrollInProgress }
            .distinctUntilChanged()
            .collect(SwipeStateCollector(gestureCoordinator))
    }
    // observe() suspends for as long as this effect lives and is cancelled when pagesState changes
    // or the screen leaves composition.
    LaunchedEffect(pagesState) { pagesState.observe() }
    // y of the last short tap, the selection popup's anchor; null until the first tap
    val seekbarDrawerState = remember { mutableStateOf<Float?>(null) }
    // transformLatest cancels the transform running for the previous selections value as soon as a
    // new one arrives, so only the newest selections reach PageOffsetsCollector. The cast to
    // FlowCollector<Any> is the unchecked cast the file-level suppression covers.
    LaunchedEffect(pagesState.listState, selectionController) {
        selectionController.selections
            .transformLatest(NewAdsReaderScreenNewAdsReaderScreenInvokeSuspendInlinedFlatMapLatestClosure3x1x1(pagesState))
            .collect(PageOffsetsCollector(selectionController) as FlowCollector<Any>)
    }
    // Starts as false until the bridge flow emits its first value.
    val seekbarEnabled = bridge.isBrightnessByGestureEnabled()
        .collectAsStateWithLifecycle(false)
    // Starts from the current book style's background, or white when there is none, so the first
    // frame is not blank while bookStyle has not emitted yet. Keyed on bridge, so a new bridge
    // restarts collection.
    val backgroundColorState = produceState(
        initialValue = bridge.currentBookStyle()?.background?.let { Color(it) }
            ?: Color.White,
        key1 = bridge
    ) {
        // The collector receives the producer scope, through which it can set the produced value
        // for each bookStyle emission.
        bridge.bookStyle.collect(BackgroundColorCollector(this))
    }

    // Shows GRAY until the first pickerColor is collected; the producer restarts when the bridge
    // changes.
    val highlightColorState = produceState(
        initialValue = ReaderSelectionColors.GRAY,
        key1 = bridge
    ) {
        // The selection state is a Compose state read inside the producer, so snapshotFlow is
        // needed to turn its changes into a flow. distinctUntilChanged stops the collector
        // re-running when the same value is written again.
        val selectionFlow = snapshotFlow { readerSelectionState.value.pickerColor }
            .distinctUntilChanged()
        selectionFlow.collect(HighlightColorCollector(this))
    }
    // Example: with no current style, the initial value is false; with a style whose
    // needShowStatusBar() returns true, it is true.
    val sbInsetState = produceState(
        initialValue = run {
            val style = bridge.currentBookStyle()
            style != null && style.needShowStatusBar()
        },
        key1 = bridge
    ) {
        // Later bookStyle emissions replace the initial guess through StatusBarInsetCollector.
        bridge.bookStyle.collect(StatusBarInsetCollector(this))
    }
    // NewAdsReaderContent returns a composable lambda, which the trailing () invokes at once. Most
    // values are passed as State objects rather than read values, so they are read inside the
    // content where they are used, not here.
    LitresTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = backgroundColorState.value) {
            NewAdsReaderContent(
                sbInsetState,
                interfaceVisibleState,
                brightnessOverlayController,
                bookmarkOverlayState,
                onBookmarkOverlayDismissed,
                isLoadingState,
                bookId,
                bridge,
                progressState,
                toolbarState,
                pagesState,
                selectionController,
                onShortTapHorizontal,
                onShortTapVertical,
                onBrightnessChange,
                getInitialBrightness,
                seekbarEnabled,
                isSelectionActiveState,
                gestureCoordinator,
                highlightColorState,
                readerSelectionState,
                seekbarDrawerState,
                bookIsEncryptedState,
                onSelectionPopupDismiss,
                onSelectionPopupCopy,
                onSelectionPopupSave,
                onSelectionPopupDelete,
                onSelectionPopupEdit,
                onSelectionPopupColorChange,
                referenceState,
                onReferenceClick,
                onReferenceCloseClick,
                bookTitleState,
                bookAuthorState,
                isFragmentState,
                onCloseClick,
                adsBadge,
                onOverflowRequested,
                finishButtonVisibleState,
                onFinishReadingClick,
                renderProgressState,
                isTtsAvailableState,
                isBookmarkAddedState,
                draftCommentsButtonState,
                onMenuAction,
                onDraftCommentsClick,
                onBuyClick,
                onSeekbarProgressChanged,
                onSeekbarReleased,
            )()
        }
    }
}

/**
 * The bar enters from one full height below its resting place while fading in from alpha 0. On
 * exit it slides back down by the same amount while fading out.
 */
@Composable
internal fun BottomBarVisibilityWrapper(
    playerCurPageValueState: State<Boolean>,
    modifier: Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = playerCurPageValueState.value,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight }
        ) + fadeIn(initialAlpha = 0f),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight }
        ) + fadeOut(targetAlpha = 0f),
        content = content
    )
}

@Composable
internal fun BookmarkOverlayHost(
    bookmarkOverlayState: State<Boolean?>,
    onDismiss: () -> Unit
) {
    val bookmarkValue = bookmarkOverlayState.value
    // null hides the overlay; false shows it with an unfilled bookmark; true shows it filled. Only
    // a non-null value makes the dialog visible.
    val (bookmarkOverlayVisible, bookmarkOverlayFilled) = when (bookmarkValue) {
        null -> false to false
        false -> true to false
        true -> true to true
    }
    // onDismiss is handed over unchanged, so resetting bookmarkOverlayState to hide the overlay
    // after it closes is left to the caller.
    BookmarkOverlay(
        onDialogClosed = onDismiss,
        dialogVisibility = bookmarkOverlayVisible,
        bookmarkSelected = bookmarkOverlayFilled
    )
}

/**
 * Mirrors the bottom wrapper with negative offsets, so the bar slides in from above its own top
 * edge and leaves upward.
 */
@Composable
internal fun TopBarVisibilityWrapper(
    refType: State<Boolean>,
    modifier: Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = refType.value,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> -fullHeight }
        ) + fadeIn(initialAlpha = 0f),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight -> -fullHeight }
        ) + fadeOut(targetAlpha = 0f),
        content = content
    )
}
