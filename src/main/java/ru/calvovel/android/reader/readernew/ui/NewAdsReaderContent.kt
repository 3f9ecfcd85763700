@file:Suppress("UNCHECKED_CAST")

package ru.calvovel.android.reader.readernew.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.author.ui.author.TabRowOrSelectionLambda
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.readernew.contract.ReferenceState
import ru.calvovel.android.reader.readernew.contract.RenderProgressState
import ru.calvovel.android.reader.readernew.contract.SelectionState
import ru.calvovel.android.reader.readernew.contract.ToolbarState
import ru.calvovel.android.reader.readernew.ui.components.ParsingLoadingDialog
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlay
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayController
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControls
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesHeader
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesList
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.readernew.ui.components.selection.PickerSide
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionHighlightOverlay
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayer
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Composable body of the reader screen (the content at NewAdsReaderScreen.kt:195). All layout,
 * state, and callbacks arrive through the constructor; nothing is owned here. The parameter names
 * are the decompiler's; the types (and the comments) say what each one carries.
 */
class NewAdsReaderContent(
    // status bar shown (status + navigation bars padded) or only the navigation bar
    val isSystemBarsShown: State<Boolean>,
    // interface visible: the top and bottom bars
    val overlayState: State<Boolean>,
    val brightnessController: BrightnessOverlayController,
    // bookmark overlay: null hidden, false unfilled, true filled
    val isTitleVisible: State<Boolean?>,
    // bookmark overlay dismissed
    val onHeaderClick: () -> Unit,
    val isLoading: State<Boolean>,
    // book id for the parsing dialog
    val parsingDialogFlags: Long,
    val readerBridge: ReaderBridge,
    val headerTitleState: State<ProgressState>,
    val headerColorState: State<ToolbarState>,
    val pagesState: ReaderPagesState,
    val selectionController: NewSelectionController,
    // short tap, horizontal pages
    val popupContentFunction: (ScreenPortion, Float, Float, List<Pair<Int, Int>>) -> Unit,
    // short tap, vertical pages
    val popupActionFunction: (Float, Float, List<Pair<Int, Int>>) -> Unit,
    // brightness changed by gesture
    val pageChangeListener: (Int) -> Unit,
    // initial brightness
    val onPagesClick: () -> Int,
    // brightness by gesture enabled
    val pageStateQ: State<Boolean>,
    // a selection is active
    val pageStateR: State<Boolean>,
    val gestureCoordinator: ReaderGestureCoordinator,
    // highlight colour of the active selection
    val selectionState: State<Color>,
    val selectionInfoState: State<SelectionState>,
    // y of the last short tap (the selection popup's anchor); null until the first tap
    val popupState: MutableState<Float?>,
    // the book is encrypted
    val selectionStateW: State<Boolean>,
    // selection popup: dismiss, copy, save as quote, delete, edit note, change colour
    val onSelectionStart: () -> Unit,
    val onSelectionEnd: () -> Unit,
    val selectionMenuFunction: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    val onSelectionCopy: () -> Unit,
    val onSelectionShare: () -> Unit,
    val onSelectionDismiss: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    val referenceState: State<ReferenceState>,
    // opens the previous (false) or next (true) footnote
    val onReferenceNavigate: (Boolean) -> Unit,
    // closes the footnote controls
    val onReferenceClick: () -> Unit,
    // top bar: book title, author, fragment flag, back, actions, overflow
    val topBarStateG: State<String?>,
    val topBarStateH: State<String?>,
    val topBarStateI: State<Boolean>,
    val onTopBarAction: () -> Unit,
    val topBarContentFunction: @Composable () -> Unit,
    val onBottomBarAction: () -> Unit,
    // bottom bar: finish-reading button visible and its click, render progress, TTS available,
    // bookmark added, draft comments button, menu action, draft comments click, buy click,
    // seekbar progress changed, seekbar released
    val bottomBarStateM: State<Boolean>,
    val bottomBarToggle: () -> Unit,
    val bottomBarStateT: State<RenderProgressState>,
    val bottomBarStateU: State<Boolean>,
    val bottomBarStateV: State<Boolean>,
    val bottomBarStateW: State<DraftCommentsButtonState>,
    val bottomBarContentFunction: (ReaderMenuAction) -> Unit,
    val onBottomBarDismiss: () -> Unit,
    val onBottomBarHide: () -> Unit,
    val onPageNavigate: (Int) -> Unit,
    val onExit: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // With system bars shown, both status and navigation bars are padded. Otherwise only
        // the navigation bar is padded, so content can draw under the hidden status bar.
        val systemBarsInsets = if (isSystemBarsShown.value) {
            WindowInsets.systemBars
        } else {
            WindowInsets.navigationBars
        }

        // The outer box stacks the column and the overlays from the top start. Later children
        // are drawn over earlier ones, so declaration order is z-order.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Padding is the union of the bar insets and the display cutout. Header and pages
            // avoid both, whichever is larger on each side.
            Column(
                modifier = Modifier.fillMaxSize().windowInsetsPadding(
                    systemBarsInsets.union(WindowInsets.displayCutout)
                )
            ) {
                // Header above the pages. Remembered once with no key: the derived states read
                // the given State objects.
                val headerTitleDerived = remember { derivedStateOf { headerColorState.value.toolbarBookTitle } }
                val headerColorDerived = remember { derivedStateOf { headerTitleState.value.pagesChapterLeft } }
                // Starts as true until the bridge emits. produceState restarts its producer
                // whenever readerBridge changes.
                val showTitleFunction = remember(readerBridge) {
                    NewAdsReaderScreenNewAdsReaderScreenIsShowTitleStateClosure4x1x1x1x1x1(readerBridge)
                }
                val showTitleProducer = produceState(true, readerBridge) { showTitleFunction(this) }
                // The initial color value of 0 is used until the bridge's producer emits its first
                // value.
                val headerFontColorFunction = remember(readerBridge) {
                    NewAdsReaderScreenNewAdsReaderScreenHeaderFontColorStateClosure4x1x1x1x1x1(readerBridge)
                }
                val headerFontColor = produceState(0, readerBridge) { headerFontColorFunction(this) }
                ReaderPagesHeader(
                    headerTitleDerived,
                    headerColorDerived,
                    showTitleProducer,
                    headerFontColor,
                    Modifier.fillMaxWidth(),
                )

                // Pages area taking the remaining height
                Box(
                    modifier = Modifier.weight(1.0f).fillMaxWidth().clipToBounds(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Each callback below is remembered and keyed on the inputs it captures.
                    // Passing stable instances keeps ReaderPagesList from recomposing on every pass.
                    // The tap handlers store the tap's y for the selection popup first.
                    val popupWrapper = remember(popupContentFunction) {
                        // PortionStateUpdater only writes a Float into the state.
                        PortionStateUpdater(popupState as MutableState<Float>, popupContentFunction)
                    }
                    val actionWrapper = remember(popupActionFunction) {
                        val wrapper: (Float, Float, List<Pair<Int, Int>>) -> Unit = { x, y, pages ->
                            popupState.value = y
                            popupActionFunction(x, y, pages)
                        }
                        wrapper
                    }
                    // Bound reference to ReaderBridge.notifyComposeSelectionReady. It is recreated
                    // only when the bridge instance changes.
                    val onPopupReady = remember(readerBridge) {
                        NewAdsReaderScreenNewAdsReaderScreenClosure4x1x1x1x1x3x1(readerBridge)
                    }
                    // Bound reference to ReaderBridge.clearPopupStateOnly, keyed on the bridge for
                    // the same reason.
                    val clearPopup = remember(readerBridge) {
                        NewAdsReaderScreenNewAdsReaderScreenClosure4x1x1x1x1x4x1(readerBridge)
                    }
                    // The brightness listener reports the change, then shows the overlay; it is
                    // rebuilt when either captured value changes.
                    val combinedListener = remember(pageChangeListener, brightnessController) {
                        val listener: (Int) -> Unit = { value ->
                            pageChangeListener(value)
                            brightnessController.show(value)
                        }
                        listener
                    }
                    ReaderPagesList(
                        pagesState,
                        selectionController,
                        popupWrapper,
                        actionWrapper,
                        onPopupReady,
                        clearPopup,
                        combinedListener,
                        onPagesClick,
                        pageStateQ,
                        pageStateR,
                        gestureCoordinator,
                        Modifier.fillMaxSize(),
                    )
                    // Declared after the page list so the highlights draw above the pages.
                    SelectionHighlightOverlay(
                        selectionController,
                        selectionState,
                        Modifier.fillMaxSize(),
                    )
                    // A picker drag updates the selection on the page under the picker.
                    val pointerWrapper = remember(gestureCoordinator, pagesState, selectionController) {
                        TabRowOrSelectionLambda(gestureCoordinator, pagesState, selectionController, 1)
                    } as (PickerSide, Float, Float) -> Unit
                    val cancelFunction = remember(gestureCoordinator, selectionController, readerBridge) {
                        GestureEndAction(gestureCoordinator, selectionController, readerBridge)
                    } as () -> Unit
                    // Declared last among the page layers so it receives touches and draws above
                    // the pages and the highlights.
                    SelectionLayer(
                        selectionController,
                        selectionInfoState,
                        popupState,
                        selectionStateW,
                        onSelectionStart,
                        onSelectionEnd,
                        selectionMenuFunction,
                        onSelectionCopy,
                        onSelectionShare,
                        onSelectionDismiss,
                        pointerWrapper,
                        cancelFunction,
                        Modifier.fillMaxSize(),
                    )
                    // Both reference actions wrap onReferenceNavigate. Each is keyed only on it.
                    val previousAction = remember(onReferenceNavigate) { { onReferenceNavigate(false) } }
                    val navigateAction = remember(onReferenceNavigate) { { onReferenceNavigate(true) } }
                    // Aligned within the pages box, so the reference controls sit at its bottom.
                    ReferenceControls(
                        referenceState,
                        previousAction,
                        navigateAction,
                        onReferenceClick,
                        Modifier.align(Alignment.BottomStart),
                    )
                }
            }

            // The top and bottom bars share overlayState, so they show and hide together.
            TopBarVisibilityWrapper(
                overlayState,
                Modifier.align(Alignment.TopCenter),
                TopBarVisibilityContent(
                    topBarStateG,
                    topBarStateH,
                    topBarStateI,
                    onTopBarAction,
                    topBarContentFunction,
                    onBottomBarAction
                ),
            )

            val bottomBarContent = BottomBarContent(
                bottomBarStateM,
                bottomBarToggle,
                headerTitleState,
                bottomBarStateT,
                headerColorState,
                topBarStateI,
                bottomBarStateU,
                bottomBarStateV,
                bottomBarStateW,
                bottomBarContentFunction as (Any?) -> Unit,
                onBottomBarDismiss,
                onBottomBarHide,
                onPageNavigate as (Any?) -> Unit,
                onExit
            )
            BottomBarVisibilityWrapper(
                overlayState,
                Modifier.align(Alignment.BottomCenter),
            ) {
                bottomBarContent.invoke(this, currentComposer, 0)
            }

            BrightnessOverlay(
                brightnessController,
                Modifier.align(Alignment.Center),
            )
            BookmarkOverlayHost(isTitleVisible, onHeaderClick)
            // The spinner shows only while the book loads.
            if (isLoading.value) {
                LitresSpinner(
                    Modifier.align(Alignment.Center),
                    SpinnerSize.M,
                )
            }
            // Receives isLoading directly, so the parsing dialog is driven by the same flag as the
            // spinner.
            ParsingLoadingDialog(
                isLoading.value,
                parsingDialogFlags,
            )
        }
    }
}
