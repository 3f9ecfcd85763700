package ru.calvovel.android.reader.readernew.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
    val bridgeState by bridge.state.collectAsStateWithLifecycle()
    // Each derivedStateOf only notifies its readers when its own slice of bridgeState changes, so
    // one bridge emission does not recompose every consumer.
    val readerState by remember { derivedStateOf { bridgeState.readerState() } }
    val storiesState by remember { derivedStateOf { bridgeState.storiesState() } }
    val miniArtState by remember { derivedStateOf { bridgeState.miniArtState() } }
    val readerSelectionState by remember { derivedStateOf { bridgeState.readerSelectionState() } }
    val stateValue by remember { derivedStateOf { bridgeState.stateValue() } }
    val subtitleState by remember { derivedStateOf { bridgeState.subtitleState() } }
    val horizontalOrBookmarkState by remember { derivedStateOf { bridgeState.topBarState() } }
    val verticalOrBookmarkState by remember { derivedStateOf { bridgeState.bottomBarState() } }
    val draftExtra by remember { derivedStateOf { bridgeState.draftState() } }
    val refType by remember { derivedStateOf { bridgeState.sideDrawerState() } }
    val seekbarState by remember { derivedStateOf { bridgeState.flagState() } }
    // initialPage and curPageState come from the same stubState() call, so they always hold the
    // same value.
    val initialPage by remember { derivedStateOf { bridgeState.stubState() } }
    val curPageState by remember { derivedStateOf { bridgeState.stubState() } }
    val playerCurPageValueState by remember { derivedStateOf { bridgeState.audioState() } }
    val selectionsState = selectionController.selections.collectAsStateWithLifecycle()
    val visibleSelections by remember {
        derivedStateOf {
            // Hides the selection that is still being dragged, so it is drawn only by the live
            // gesture state and not twice. Comparison is by identity (!==), so an equal but
            // distinct selection object stays visible.
            selectionsState.value.filter {
                (readerSelectionState as? ReaderSelectGestureState)?.selection !== it
            }
        }
    }
    val pagesState = rememberReaderPagesState(bridge)
    val brightnessOverlayController = rememberBrightnessOverlayController()
    // Remembering the bound reference keeps the lambda identity stable across recompositions, so
    // rememberReaderGestureCoordinator is not rebuilt every frame. It changes only when the
    // controller or bridge instance changes.
    val hide: () -> Unit = remember(brightnessOverlayController) {
        brightnessOverlayController::hide
    }
    val hideInterface: () -> Unit = remember(bridge) {
        bridge::hideInterface
    }
    val gestureCoordinator = rememberReaderGestureCoordinator(hide, hideInterface)
    LaunchedEffect(pagesState.listState) {
        // distinctUntilChanged means the coordinator only sees start and stop transitions of
        // scrolling, not every recomposition-time read of the same flag.
        snapshotFlow { pagesState.listState.isScrollInProgress }
            .distinctUntilChanged()
            .collect(SwipeStateCollector(gestureCoordinator))
    }
    LaunchedEffect(pagesState) { pagesState.observe() }
    val seekbarDrawerState = remember { mutableStateOf<Any?>(null) }
    // transformLatest cancels the work for the previous selections list as soon as a new one
    // arrives, so page offsets are only collected for the most recent list.
    LaunchedEffect(pagesState.listState, selectionController) {
        selectionController.selections
            .transformLatest(NewAdsReaderScreenNewAdsReaderScreenInvokeSuspendInlinedFlatMapLatestClosure3x1x1(pagesState))
            .collect(PageOffsetsCollector(selectionController))
    }
    // Defaults to false until the flow emits, so gesture brightness stays off before the first
    // value arrives.
    val seekbarEnabled by bridge.isBrightnessByGestureEnabled()
        .collectAsStateWithLifecycle(false)
    // Starts from the bridge's current background, or white when it has none, so the first frame
    // is not blank while bookStyle has not emitted yet. Keyed on bridge, so a new bridge restarts
    // collection.
    val backgroundColorState = produceState(
        initialValue = bridge.getInitialBackground().value?.let { Color(it) }
            ?: Color.White,
        key1 = bridge
    ) {
        bridge.bookStyle.collect(BackgroundColorCollector(this))
    }

    val highlightColorState = produceState(
        initialValue = ReaderSelectionColors.GRAY,
        key1 = bridge
    ) {
        // readerSelectionState is a Compose state read inside the producer, so snapshotFlow is
        // needed to turn its changes into a flow. distinctUntilChanged stops the collector
        // re-running when the same value is written again.
        val selectionFlow = snapshotFlow { readerSelectionState }
            .distinctUntilChanged()
        selectionFlow.collect(HighlightColorCollector(this))
    }
    val sbInsetState = produceState(
        initialValue = run {
            val style = bridge.currentBookStyle()
            style != null && style.needShowStatusBar()
        },
        key1 = bridge
    ) {
        bridge.bookStyle.collect(StatusBarInsetCollector(this))
    }
    LitresTheme {
        ReaderScreenContent(
            bgColorState = backgroundColorState,
            showStatusBarInset = sbInsetState,
            subtitleState = subtitleState,
            brightnessOverlayController = brightnessOverlayController,
            bookmarkOverlayState = bookmarkOverlayState,
            onBookmarkOverlayDismissed = onBookmarkOverlayDismissed,
            pagerState = curPageState,
            bookId = bookId,
            bridge = bridge,
            readerState = readerState,
            miniArtState = miniArtState,
            pagesState = pagesState,
            selectionController = selectionController,
            onShortTapHorizontal = onShortTapHorizontal,
            onShortTapVertical = onShortTapVertical,
            onBrightnessChange = onBrightnessChange,
            getInitialBrightness = getInitialBrightness,
            onBrightnessByGestureEnabledState = seekbarEnabled,
            visibleSelections = visibleSelections,
            gestureCoordinator = gestureCoordinator,
            highlightColorState = highlightColorState,
            readerSelectionState = readerSelectionState,
            seekbarDrawer = seekbarDrawerState,
            initialPage = initialPage,
            onSelectionPopupDismiss = onSelectionPopupDismiss,
            onSelectionPopupCopy = onSelectionPopupCopy,
            onSelectionPopupSave = onSelectionPopupSave,
            onSelectionPopupDelete = onSelectionPopupDelete,
            onSelectionPopupEdit = onSelectionPopupEdit,
            onSelectionPopupColorChange = onSelectionPopupColorChange,
            stateValue = stateValue,
            onReferenceClick = onReferenceClick,
            onReferenceCloseClick = onReferenceCloseClick,
            verticalOrBookmarkState = verticalOrBookmarkState,
            draftExtra = draftExtra,
            verticalOrBookmarkAddedState = refType,
            onCloseClick = onCloseClick,
            adsBadge = adsBadge,
            onOverflowRequested = onOverflowRequested,
            playerCurPageValueState = playerCurPageValueState,
            onFinishReadingClick = onFinishReadingClick,
            storiesState = storiesState,
            seekbarState = seekbarState,
            horizontalOrBookmarkState = horizontalOrBookmarkState,
            draftCommentsButtonState = draftCommentsButtonState,
            onMenuAction = onMenuAction,
            onDraftCommentsClick = onDraftCommentsClick,
            onBuyClick = onBuyClick,
            onSeekbarProgressChanged = onSeekbarProgressChanged,
            onSeekbarReleased = onSeekbarReleased
        )
    }
}

@Composable
private fun BottomBarVisibilityWrapper(
    playerCurPageValueState: State<Boolean>,
    modifier: Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The bar enters and exits by a full height downward, so it slides in from and out to the
    // bottom edge while fading.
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
private fun BookmarkOverlayHost(
    bookmarkOverlayState: State<Boolean?>,
    onDismiss: () -> Unit
) {
    val bookmarkValue = bookmarkOverlayState.value
    // Maps the tri-state flag: null hides the overlay, false shows it unfilled, true shows it
    // filled.
    val (bookmarkOverlayVisible, bookmarkOverlayFilled) = when (bookmarkValue) {
        null -> false to false
        false -> true to false
        true -> true to true
    }
    BookmarkOverlay(
        onDismiss = onDismiss,
        isVisible = bookmarkOverlayVisible,
        isFilled = bookmarkOverlayFilled
    )
}

@Composable
private fun TopBarVisibilityWrapper(
    refType: State<Boolean>,
    modifier: Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // A negative full height moves the bar above the top edge, mirroring the bottom bar's
    // animation.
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
