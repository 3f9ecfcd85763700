/*
 * Builds the reader's Compose root and decides how taps behave while text is selected. ReaderRoot
 * turns the bridge's book-style stream into a reader palette and provides it through
 * LocalLitresReaderColors. Inside LitresTheme it passes the bridge, selection controller, hosts,
 * states and callbacks to a ReaderRootContent object, then invokes that object as the body.
 * handleTapInSelection uses the bridge's popup flag and the controller's selections to choose who
 * handles a tap.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchEvent
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * Several arguments change name on the way down: bookmarkOverlayState becomes topBarVisible,
 * extraLong becomes colorValue, onCloseClick becomes onBack and onAdsBadgeClick becomes
 * onFreePagesClick.
 */
@Composable
fun ReaderRoot(
    bridge: ReaderBridge,
    hosts: ReaderHosts,
    selectionController: NewSelectionController,
    bookmarkOverlayState: MutableState<Boolean>,
    freePagesIndicatorState: State<FreePagesIndicator>,
    extraLong: Long,
    draftCommentsButtonState: State<DraftCommentsButtonState>,
    onAdsBadgeClick: () -> Unit,
    onDraftCommentsClick: () -> Unit,
    onCloseClick: () -> Unit,
    onSearchEvent: (ReaderSearchEvent) -> Unit,
    onListsEvent: (ReaderListsEvent) -> Unit,
    onMenuItem: (ReaderMenuItem) -> Unit,
) {
    // The palette is LIGHT until the first style arrives, and a new bridge restarts the
    // collection.
    val readerColors = produceState(initialValue = LitresReaderColors.LIGHT, bridge) {
        bridge.bookStyle.collect { style ->
            value = when (style?.theme) {
                // This branch covers both a null style and a style with no theme. For an unknown
                // theme such as "night", isDarkTheme true gives BLACK, and false or null gives
                // LIGHT.
                null -> LitresReaderColors.LIGHT
                "sepia" -> LitresReaderColors.SEPIA
                "grey" -> LitresReaderColors.DARK_GREY
                "dark" -> LitresReaderColors.BLACK
                else -> if (style?.isDarkTheme == true) LitresReaderColors.BLACK else LitresReaderColors.LIGHT
            }
        }
    }
    // Reading readerColors.value here makes this scope recompose on a palette change, so every
    // reader of LocalLitresReaderColors below gets the new colors.
    CompositionLocalProvider(
        LocalLitresReaderColors provides readerColors.value,
    ) {
        LitresTheme {
            // ReaderRootContent is the content lambda class (ReaderRoot.kt:56); its parameters
            // follow the compiled call: interface visibility, hub id, free-pages badge click.
            ReaderRootContent(
                bridge = bridge,
                controller = selectionController,
                hosts = hosts,
                topBarVisible = bookmarkOverlayState,
                freePagesIndicator = freePagesIndicatorState,
                colorValue = extraLong,
                draftCommentsButtonState = draftCommentsButtonState,
                onDraftCommentsClick = onDraftCommentsClick,
                onBack = onCloseClick,
                onSearchEvent = onSearchEvent,
                onMenuItem = onMenuItem,
                onListsEvent = onListsEvent,
                onFreePagesClick = onAdsBadgeClick,
            )()
        }
    }
}

/**
 * Handles a tap while the reader may have selections: without selections the tap goes to the bridge,
 * a tap inside the active selection toggles its popup, any other tap releases the current selection.
 */
internal fun handleTapInSelection(
    bridge: ReaderBridge,
    selectionController: NewSelectionController,
    x: Float,
    y: Float,
    tapTargets: List<Pair<Int, Int>>,
): Boolean {
    val popupShown = bridge.state.value.selection.popupShown
    // With no selections, the bridge's own hit test decides and its result is returned; every
    // other path reports the tap as consumed.
    if (selectionController.selections.value.isEmpty()) {
        return bridge.handleSelectionTap(x, y, tapTargets)
    }
    if (selectionController.isPointInsideActive(x, y)) {
        if (popupShown) {
            bridge.hideSelectionPopup()
            return true
        }
        bridge.showActiveSelectionPopup()
        return true
    }
    // A tap outside the active selection releases the current selection, even if it lands on
    // another selection.
    bridge.releaseCurrentSelection()
    return true
}
