/*
 * Builds the root Compose content of the reader: a full-size box that first draws the ad-aware
 * reader screen and then the overlay hosts from ReaderHosts. Inside invoke, each callback handed
 * down is created under remember, keyed on the constructor values it captures, so it keeps its
 * identity across recompositions and is rebuilt only when one of those values changes. Most
 * bridge-bound callbacks are built from the ReaderBridge class plus a method name and signature,
 * and the rest are small handler classes wrapping bridge, hosts or a state. The file-wide
 * suppression covers the unchecked casts of these remembered objects to Kotlin function types.
 * Render order matters, because later calls in the Box draw above earlier ones.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.calvovel.android.reader.readernew.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchEvent
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Holds all inputs of the reader root as constructor values that invoke reads on every
 * composition, so an instance built with different values gives the remember blocks new keys and
 * fresh handlers.
 */
@Suppress("LongMethod")
class ReaderRootContent(
    private val bridge: ReaderBridge,
    private val controller: NewSelectionController,
    private val onBack: () -> Unit,
    private val hosts: ReaderHosts,
    private val topBarVisible: MutableState<Boolean>,
    private val colorValue: Long,
    private val draftCommentsButtonState: State<DraftCommentsButtonState>,
    private val onDraftCommentsClick: () -> Unit,
    private val onSearchEvent: (ReaderSearchEvent) -> Unit,
    private val onMenuItem: (ReaderMenuItem) -> Unit,
    private val onListsEvent: (ReaderListsEvent) -> Unit,
    private val freePagesIndicator: State<FreePagesIndicator>,
    private val onFreePagesClick: () -> Unit,
) {
    /**
     * Content of ReaderRoot (ReaderRoot.kt:56): a full-size box holding the reader screen and,
     * drawn over it in this order, the host overlays.
     */
    @Composable
    operator fun invoke() {
        // Children are stacked in call order, so the reader screen lies beneath every host overlay
        // rendered after it; TopStart pins to the top-left any child that does not size or align
        // itself.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Callbacks are remembered and recreated only when their captured values change
            val onDismissSelection = remember(bridge, controller) { ReaderTapHandler(bridge, controller) }

            // Keyed on the same two inputs as the dismiss callback. It still needs its own slot.
            val onApplyColor = remember(bridge, controller) { ShortTapHandler(bridge, controller) }

            // Keyed on bridge alone, so a new controller leaves this dispatcher in place.
            val onBrightnessChange = remember(bridge) { ReaderMenuActionDispatcher(bridge) }

            // The cast to a no-argument function is unchecked, so the remembered object must
            // really take no arguments or the call fails at runtime.
            val openPaywall = remember(hosts) { OpenMenuAction(hosts) } as () -> Unit

            val subscribe = remember(bridge) {
                // The leading 0 matches the empty parameter list in the signature, while the two
                // SelectionColor callbacks below pass 1 for their single argument.
                ReaderRootReaderRootClosure1x1x1x5x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "openPaywall",
                    "openPaywall()V",
                    0,
                )
            }

            val onFinishBookClick = remember(bridge) {
                ReaderRootReaderRootClosure1x1x1x6x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "notifyFinishReadingClicked",
                    "notifyFinishReadingClicked()V",
                    0,
                )
            }

            // The cast fixes the shape the screen sees, a function taking one Int.
            val onGetTocClick = remember(bridge) { SeekProgressHandler(bridge) } as (Int) -> Unit

            val onAddBookmark = remember(bridge) { ReleaseSeekAction(bridge) } as () -> Unit

            val onIsCurrentPageBookmarked = remember(bridge) { OpenReferenceHandler(bridge) } as (Boolean) -> Unit

            val onGetPdfPlaybackState = remember(bridge) { CloseReferenceAction(bridge) } as () -> Unit

            val onOpenPdfTocPage = remember(bridge) { BrightnessGestureHandler(bridge) } as (Int) -> Unit

            // Bound reference to bridge.getInitialBrightness. Its signature returns an int,
            // which is why it is typed () -> Int (the built reference hands the Int over as Float?).
            val initBrightness: () -> Int = remember(bridge) {
                // Created once per bridge inside this remember block and captured by the lambda
                // below, so it is not rebuilt on each brightness read.
                val reference = ReaderRootReaderRootClosure1x1x1x12x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "getInitialBrightness",
                    "getInitialBrightness()I",
                    0,
                )
                // If the reference yields null, the bridge's initialBrightness property is read
                // instead, and a fractional value such as 127.9 is truncated by toInt to 127.
                val brightness: () -> Int = { reference()?.toInt() ?: bridge.initialBrightness }
                brightness
            }

            val onHideSelectionPopup = remember(bridge) {
                ReaderRootReaderRootClosure1x1x1x13x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "hideSelectionPopup",
                    "hideSelectionPopup()V",
                    0,
                )
            }

            val onCopy = remember(bridge) {
                ReaderRootReaderRootClosure1x1x1x14x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "copyCurrentSelection",
                    "copyCurrentSelection()V",
                    0,
                )
            }

            // Arity 1 and the parameter type in the signature both name SelectionColor, and the
            // cast gives the screen the same one-argument shape.
            val onSaveAsQuote = remember(bridge) {
                ReaderRootReaderRootClosure1x1x1x15x1(
                    1,
                    bridge,
                    ReaderBridge::class.java,
                    "saveCurrentSelectionAsQuote",
                    "saveCurrentSelectionAsQuote(Lru/calvovel/android/reader/views/SelectionMenuChangeColorView\$SelectionColor;)V",
                    0,
                )
            } as (SelectionMenuChangeColorView.SelectionColor) -> Unit

            val onDeleteSelection = remember(bridge) {
                ReaderRootReaderRootClosure1x1x1x16x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "deleteCurrentSelection",
                    "deleteCurrentSelection()V",
                    0,
                )
            }

            // Keyed on hosts rather than bridge because hosts is the only value it captures.
            val onHighlightSelection = remember(hosts) { OpenNoteEditorAction(hosts) } as () -> Unit

            // Built the same way as the quote callback, but bound to applyCurrentSelectionColor.
            val onApplySelectionColor = remember(bridge) {
                ReaderRootReaderRootClosure1x1x1x18x1(
                    1,
                    bridge,
                    ReaderBridge::class.java,
                    "applyCurrentSelectionColor",
                    "applyCurrentSelectionColor(Lru/calvovel/android/reader/views/SelectionMenuChangeColorView\$SelectionColor;)V",
                    0,
                )
            } as (SelectionMenuChangeColorView.SelectionColor) -> Unit

            // Keyed on the MutableState object, not its value, so showing or hiding the top bar
            // does not rebuild this action.
            val onTopBarVisibleChange = remember(topBarVisible) { ClearFlagAction(topBarVisible) } as () -> Unit

            // The badge content reads freePagesIndicator itself, so only that content recomposes
            // when the indicator changes.
            val freePagesContent = remember(freePagesIndicator, onFreePagesClick) {
                // Receives the State itself rather than its current value, so it reads the value
                // only when it runs.
                FreePagesBadgeContent(freePagesIndicator, onFreePagesClick)
            }
            // Arguments are positional, so their order must match the screen's parameter list;
            // swapping two of the same type, such as two () -> Unit callbacks, would still compile
            // but wire the wrong action.
            NewAdsReaderScreen(
                bridge,
                controller,
                onBack,
                onDismissSelection,
                onApplyColor,
                onBrightnessChange,
                openPaywall,
                subscribe,
                onFinishBookClick,
                onGetTocClick,
                onAddBookmark,
                onIsCurrentPageBookmarked,
                onGetPdfPlaybackState,
                onOpenPdfTocPage,
                initBrightness,
                onHideSelectionPopup,
                onCopy,
                onSaveAsQuote,
                onDeleteSelection,
                onHighlightSelection,
                onApplySelectionColor,
                topBarVisible,
                onTopBarVisibleChange,
                colorValue,
                draftCommentsButtonState,
                onDraftCommentsClick,
                { freePagesContent.invoke(currentComposer, 0) },
            )

            // Each host gets its own remembered handler, placed after the screen call.
            hosts.compactSettings.render(remember(hosts) { CompactSettingsEventHandler(hosts) })

            // Rendered after compact settings, so where both are visible the full settings draw on
            // top.
            hosts.fullSettings.render(remember(hosts) { FullSettingsEventHandler(hosts) })

            // The font picker and note editor take no event handler.
            hosts.fontPicker.render()

            // Rebuilt only when the onSearchEvent lambda changes identity, so a caller that passes
            // a fresh lambda on every composition gets a new adapter each time.
            hosts.search.render(remember(onSearchEvent) { SearchEventAdapter(onSearchEvent) })

            // Sits above search and below the menu and lists hosts in the drawing order.
            hosts.noteEditor.render()

            // Keyed on onMenuItem, following the same rule as the search adapter.
            hosts.menu.render(remember(onMenuItem) { MenuItemAdapter(onMenuItem) })

            // Rendered last, so the lists host draws above every other child of the box.
            hosts.lists.render(remember(onListsEvent) { ReaderListsEventForwarder(onListsEvent) })
        }
    }
}
