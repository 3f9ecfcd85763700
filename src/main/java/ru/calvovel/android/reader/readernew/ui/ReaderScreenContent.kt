/*
 * Returns the top-level reader screen composable: a full-size Material 3 Surface painted with the
 * current background colour, whose content is produced by NewAdsReaderContent from every other
 * parameter. Most inputs are State holders or callbacks, so their values are read and their events
 * handled further down rather than here.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.reader.base.entities.ReaderOneScreen
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayController
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController

/**
 * Only backgroundColor is read in this function, and it is read inside the returned lambda, so a
 * change to that State recomposes the Surface with the new colour. exportTextState is the only
 * MutableState, so the content below may write to it. All other arguments are passed through by
 * position, in exactly their declared order. Adding, removing or reordering a parameter therefore
 * needs the matching change in the NewAdsReaderContent call, where swapping two neighbours of the
 * same type, such as the many () -> Unit callbacks, would still compile.
 */
internal fun ReaderScreenContent(
    backgroundColor: State<Color>,
    titleState: State<String?>,
    subtitleState: State<String?>,
    brightnessController: BrightnessOverlayController,
    brightnessState: State<Int>,
    onBrightnessTap: () -> Unit,
    pageCountState: State<Int>,
    pageId: Long,
    bridge: ReaderBridge,
    selectionState: State<SelectionState?>,
    zoomState: State<ConditionsHolder?>,
    pagesState: ReaderPagesState,
    selectionController: NewSelectionController,
    onTapHandler: (ScreenPortion, Float, Float, List<ReaderOneScreen>) -> Unit,
    topBarContent: (() -> Unit, () -> Unit, () -> Unit) -> Unit,
    onPageChanged: (PageOffsetCalculator) -> Unit,
    onSearch: () -> Unit,
    readerStyleState: State<ReaderStyle?>,
    progressState: State<Float>,
    gestureCoordinator: ReaderGestureCoordinator,
    menuVisibleState: State<Boolean>,
    bookmarkState: State<Boolean>,
    exportTextState: MutableState<String?>,
    tocState: State<Boolean>,
    onTocClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onLinkClick: (String?) -> Unit,
    onAnnotationClick: () -> Unit,
    onShareClick: () -> Unit,
    onSelectionChanged: (SelectionState?) -> Unit,
    fontState: State<String?>,
    onFontChanged: (String?) -> Unit,
    onDismiss: () -> Unit,
    themeState: State<ColorTheme?>,
    marginState: State<SelectedMargins>,
    spacingState: State<Translation?>,
    onNoteClick: () -> Unit,
    noteContent: @Composable (() -> Unit) -> Unit,
    onCloseNote: () -> Unit,
    highlightState: State<Boolean>,
    onHighlightClick: () -> Unit,
    colorState: State<ColorMap?>,
    fontSizeState: State<Float>,
    lineSpacingState: State<Float>,
    pageTurnState: State<PageTurnMode?>,
    onPageTurn: (PageTurnMode?) -> Unit,
    onRefresh: () -> Unit,
    onResume: () -> Unit,
    onDeviceRotated: (PageColumns) -> Unit,
    onLayoutReady: () -> Unit
): @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize(), color = backgroundColor.value, content = NewAdsReaderContent(titleState, subtitleState, brightnessController, brightnessState, onBrightnessTap, pageCountState, pageId, bridge, selectionState, zoomState, pagesState, selectionController, onTapHandler, topBarContent, onPageChanged, onSearch, readerStyleState, progressState, gestureCoordinator, menuVisibleState, bookmarkState, exportTextState, tocState, onTocClick, onBookmarkClick, onLinkClick, onAnnotationClick, onShareClick, onSelectionChanged, fontState, onFontChanged, onDismiss, themeState, marginState, spacingState, onNoteClick, noteContent, onCloseNote, highlightState, onHighlightClick, colorState, fontSizeState, lineSpacingState, pageTurnState, onPageTurn, onRefresh, onResume, onDeviceRotated, onLayoutReady))
}
