@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ru.calvovel.android.reader.readernew.ui

import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchEvent
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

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
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Runs the body unless the two low bits of changed equal 0x2, which marks the inputs as
        // unchanged. The lowest bit is passed on as well, so the composer can still decide to
        // execute.
        if (composer.shouldExecute(
                changed and 0x3 != 0x2,
                changed and 0x1,
            )
        ) {
            if (isTraceInProgress()) {
                // Only emitted while tracing is active. It is paired with traceEventEnd at the end
                // of the body, which is guarded by the same check.
                traceEventStart(
                    782859087,
                    changed,
                    -1,
                    "ru.calvovel.android.reader.readernew.ui.ReaderRoot.<anonymous>.<anonymous> (ReaderRoot.kt:56)",
                )
            }
            // Full-size box node holding the reader screen and its host overlays
            val modifier = Modifier.fillMaxSize()
            // Children are placed at the top start corner. Minimum constraints are not propagated,
            // so each overlay may measure smaller than the full-size box.
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            // Building a node requires an applier. Without one, composition cannot continue.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Opens a node that must be closed by endNode further down. Every child emitted in
            // between becomes a child of this box.
            composer.startReusableNode()
            // A new node is created only on first insertion. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            i_2.c(companion, composer, policy, composer, localMap)
            Updater<ComposeUiNode>(composer).set(materialized, c_2.f(companion, composer, hashCode, composer))

            // Callbacks are remembered and recreated only when their captured values change
            val dismissChanged = composer.changed(bridge) or composer.changed(controller)
            // Remembered values are read by position, not by name. Every block below must run in
            // the same order on every pass. Adding one conditionally or reordering them makes
            // later blocks receive another callback's value.
            var dismissValue = composer.rememberedValue()
            // Empty means this slot has never been written, which is the case on first
            // composition.
            if (dismissChanged || dismissValue === Composer.Empty) {
                dismissValue = ReaderTapHandler(bridge, controller)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismissSelection = dismissValue as (Any?, Any?, Any?, Any?) -> Unit

            // Keyed on the same two inputs as the dismiss callback. It still needs its own changed
            // calls and its own slot.
            val applyColorChanged = composer.changed(bridge) or composer.changed(controller)
            var applyColorValue = composer.rememberedValue()
            if (applyColorChanged || applyColorValue === Composer.Empty) {
                applyColorValue = ShortTapHandler(bridge, controller)
                composer.updateRememberedValue(applyColorValue)
            }
            val onApplyColor = applyColorValue as (Any?, Any?, Any?) -> Unit

            val brightnessChanged = composer.changed(bridge)
            var brightnessValue = composer.rememberedValue()
            if (brightnessChanged || brightnessValue === Composer.Empty) {
                brightnessValue = ReaderMenuActionDispatcher(bridge)
                composer.updateRememberedValue(brightnessValue)
            }
            val onBrightnessChange = brightnessValue as (Float) -> Unit

            // This callback captures only hosts, so it is recreated when hosts changes and not
            // when bridge changes.
            val openPaywallChanged = composer.changed(hosts)
            var openPaywallValue = composer.rememberedValue()
            if (openPaywallChanged || openPaywallValue === Composer.Empty) {
                openPaywallValue = OpenMenuAction(hosts)
                composer.updateRememberedValue(openPaywallValue)
            }
            val openPaywall = openPaywallValue as () -> Unit

            val subscribeChanged = composer.changed(bridge)
            var subscribeValue = composer.rememberedValue()
            if (subscribeChanged || subscribeValue === Composer.Empty) {
                // Wraps a bound reference to bridge.openPaywall taking no arguments. The first
                // argument is the arity and the name and signature strings describe the target
                // method.
                subscribeValue = ReaderRootReaderRootClosure1x1x1x5x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "openPaywall",
                    "openPaywall()V",
                    0,
                )
                composer.updateRememberedValue(subscribeValue)
            }
            val subscribe = subscribeValue as () -> Unit

            val finishBookChanged = composer.changed(bridge)
            var finishBookValue = composer.rememberedValue()
            if (finishBookChanged || finishBookValue === Composer.Empty) {
                // Bound reference to bridge.notifyFinishReadingClicked, with arity 0.
                finishBookValue = ReaderRootReaderRootClosure1x1x1x6x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "notifyFinishReadingClicked",
                    "notifyFinishReadingClicked()V",
                    0,
                )
                composer.updateRememberedValue(finishBookValue)
            }
            val onFinishBookClick = finishBookValue as () -> Unit

            val tocChanged = composer.changed(bridge)
            var tocValue = composer.rememberedValue()
            if (tocChanged || tocValue === Composer.Empty) {
                tocValue = SeekProgressHandler(bridge)
                composer.updateRememberedValue(tocValue)
            }
            val onGetTocClick = tocValue as (String) -> Unit

            val addBookmarkChanged = composer.changed(bridge)
            var addBookmarkValue = composer.rememberedValue()
            if (addBookmarkChanged || addBookmarkValue === Composer.Empty) {
                addBookmarkValue = ReleaseSeekAction(bridge)
                composer.updateRememberedValue(addBookmarkValue)
            }
            val onAddBookmark = addBookmarkValue as () -> Unit

            val bookmarkedChanged = composer.changed(bridge)
            var bookmarkedValue = composer.rememberedValue()
            if (bookmarkedChanged || bookmarkedValue === Composer.Empty) {
                bookmarkedValue = OpenReferenceHandler(bridge)
                composer.updateRememberedValue(bookmarkedValue)
            }
            val onIsCurrentPageBookmarked = bookmarkedValue as (Any?) -> Unit

            val pdfPlaybackChanged = composer.changed(bridge)
            var pdfPlaybackValue = composer.rememberedValue()
            if (pdfPlaybackChanged || pdfPlaybackValue === Composer.Empty) {
                pdfPlaybackValue = CloseReferenceAction(bridge)
                composer.updateRememberedValue(pdfPlaybackValue)
            }
            val onGetPdfPlaybackState = pdfPlaybackValue as () -> Unit

            val pdfTocChanged = composer.changed(bridge)
            var pdfTocValue = composer.rememberedValue()
            if (pdfTocChanged || pdfTocValue === Composer.Empty) {
                pdfTocValue = BrightnessGestureHandler(bridge)
                composer.updateRememberedValue(pdfTocValue)
            }
            val onOpenPdfTocPage = pdfTocValue as (Int) -> Unit

            val initBrightnessChanged = composer.changed(bridge)
            var initBrightnessValue = composer.rememberedValue()
            if (initBrightnessChanged || initBrightnessValue === Composer.Empty) {
                // Bound reference to bridge.getInitialBrightness. Its signature returns an int,
                // which is why it is cast to () -> Int.
                initBrightnessValue = ReaderRootReaderRootClosure1x1x1x12x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "getInitialBrightness",
                    "getInitialBrightness()I",
                    0,
                )
                composer.updateRememberedValue(initBrightnessValue)
            }
            val initBrightness = initBrightnessValue as () -> Int

            val hidePopupChanged = composer.changed(bridge)
            var hidePopupValue = composer.rememberedValue()
            if (hidePopupChanged || hidePopupValue === Composer.Empty) {
                hidePopupValue = ReaderRootReaderRootClosure1x1x1x13x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "hideSelectionPopup",
                    "hideSelectionPopup()V",
                    0,
                )
                composer.updateRememberedValue(hidePopupValue)
            }
            val onHideSelectionPopup = hidePopupValue as () -> Unit

            val copyChanged = composer.changed(bridge)
            var copyValue = composer.rememberedValue()
            if (copyChanged || copyValue === Composer.Empty) {
                copyValue = ReaderRootReaderRootClosure1x1x1x14x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "copyCurrentSelection",
                    "copyCurrentSelection()V",
                    0,
                )
                composer.updateRememberedValue(copyValue)
            }
            val onCopy = copyValue as () -> Unit

            val saveQuoteChanged = composer.changed(bridge)
            var saveQuoteValue = composer.rememberedValue()
            if (saveQuoteChanged || saveQuoteValue === Composer.Empty) {
                // Arity 1: the reference takes the chosen SelectionColor and forwards it to
                // saveCurrentSelectionAsQuote.
                saveQuoteValue = ReaderRootReaderRootClosure1x1x1x15x1(
                    1,
                    bridge,
                    ReaderBridge::class.java,
                    "saveCurrentSelectionAsQuote",
                    "saveCurrentSelectionAsQuote(Lru/calvovel/android/reader/views/SelectionMenuChangeColorView\$SelectionColor;)V",
                    0,
                )
                composer.updateRememberedValue(saveQuoteValue)
            }
            val onSaveAsQuote = saveQuoteValue as (SelectionMenuChangeColorView.SelectionColor) -> Unit

            val deleteChanged = composer.changed(bridge)
            var deleteValue = composer.rememberedValue()
            if (deleteChanged || deleteValue === Composer.Empty) {
                deleteValue = ReaderRootReaderRootClosure1x1x1x16x1(
                    0,
                    bridge,
                    ReaderBridge::class.java,
                    "deleteCurrentSelection",
                    "deleteCurrentSelection()V",
                    0,
                )
                composer.updateRememberedValue(deleteValue)
            }
            val onDeleteSelection = deleteValue as () -> Unit

            // Highlighting goes through hosts, not bridge, so only a change of hosts recreates
            // this callback.
            val highlightChanged = composer.changed(hosts)
            var highlightValue = composer.rememberedValue()
            if (highlightChanged || highlightValue === Composer.Empty) {
                highlightValue = OpenNoteEditorAction(hosts)
                composer.updateRememberedValue(highlightValue)
            }
            val onHighlightSelection = highlightValue as () -> Unit

            val selectionColorChanged = composer.changed(bridge)
            var selectionColorValue = composer.rememberedValue()
            if (selectionColorChanged || selectionColorValue === Composer.Empty) {
                // Arity 1 reference forwarding a SelectionColor to applyCurrentSelectionColor.
                selectionColorValue = ReaderRootReaderRootClosure1x1x1x18x1(
                    1,
                    bridge,
                    ReaderBridge::class.java,
                    "applyCurrentSelectionColor",
                    "applyCurrentSelectionColor(Lru/calvovel/android/reader/views/SelectionMenuChangeColorView\$SelectionColor;)V",
                    0,
                )
                composer.updateRememberedValue(selectionColorValue)
            }
            val onApplySelectionColor = selectionColorValue as (SelectionMenuChangeColorView.SelectionColor) -> Unit

            // Keyed on the state holder itself. Changes to the value it holds do not recreate the
            // callback.
            val topBarChanged = composer.changed(topBarVisible)
            var topBarValue = composer.rememberedValue()
            if (topBarChanged || topBarValue === Composer.Empty) {
                topBarValue = ClearFlagAction(topBarVisible)
                composer.updateRememberedValue(topBarValue)
            }
            val onTopBarVisibleChange = topBarValue as () -> Unit

            // The numeric key identifies this lambda across compositions and has to stay stable.
            // The lambda is tracked, so reads of freePagesIndicator inside it recompose only that
            // lambda.
            val freePagesContent: ComposableLambda = ComposableLambdaKt.rememberComposableLambda(
                880289661,
                true,
                FreePagesBadgeContent(freePagesIndicator, onFreePagesClick),
                composer,
                54,
            )
            // The reader screen is emitted first, so it is the bottom child of the box. Every host
            // rendered after it is drawn on top in the same order.
            NewAdsReaderScreenKt.NewAdsReaderScreen(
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
                freePagesContent,
                composer,
                0,
                0,
                0x180000,
            )

            // Each host gets its own remembered handler, placed after the screen call. The slot
            // order described above applies here as well.
            val compactSettings: ReaderScreenHost = hosts.compactSettings
            val compactSettingsChanged = composer.changed(hosts)
            var compactSettingsValue = composer.rememberedValue()
            if (compactSettingsChanged || compactSettingsValue === Composer.Empty) {
                compactSettingsValue = CompactSettingsEventHandler(hosts)
                composer.updateRememberedValue(compactSettingsValue)
            }
            compactSettings.render(
                compactSettingsValue as (Any?) -> Unit,
                composer,
                0,
                0,
            )

            val fullSettings: ReaderScreenHost = hosts.fullSettings
            val fullSettingsChanged = composer.changed(hosts)
            var fullSettingsValue = composer.rememberedValue()
            if (fullSettingsChanged || fullSettingsValue === Composer.Empty) {
                fullSettingsValue = FullSettingsEventHandler(hosts)
                composer.updateRememberedValue(fullSettingsValue)
            }
            fullSettings.render(
                fullSettingsValue as (Any?) -> Unit,
                composer,
                0,
                0,
            )

            // The font picker and note editor take no event handler, so no remembered slot is
            // consumed for them.
            hosts.fontPicker.render<Unit>(
                null,
                composer,
                0,
                1,
            )

            val search: ReaderScreenHost = hosts.search
            // This handler is keyed on onSearchEvent, not on hosts. Swapping hosts alone keeps the
            // previous handler.
            val searchChanged = composer.changed(onSearchEvent)
            var searchValue = composer.rememberedValue()
            if (searchChanged || searchValue === Composer.Empty) {
                searchValue = SearchEventAdapter(onSearchEvent)
                composer.updateRememberedValue(searchValue)
            }
            search.render(
                searchValue as (Any?) -> Unit,
                composer,
                0,
                0,
            )

            hosts.noteEditor.render<Unit>(
                null,
                composer,
                0,
                1,
            )

            val menu: ReaderScreenHost = hosts.menu
            // Keyed only on onMenuItem. A new callback instance from the caller on every pass
            // would recreate the handler on every pass.
            val menuChanged = composer.changed(onMenuItem)
            var menuValue = composer.rememberedValue()
            if (menuChanged || menuValue === Composer.Empty) {
                menuValue = MenuItemAdapter(onMenuItem)
                composer.updateRememberedValue(menuValue)
            }
            menu.render(
                menuValue as (Any?) -> Unit,
                composer,
                0,
                0,
            )

            val lists: ReaderScreenHost = hosts.lists
            // Keyed only on onListsEvent, in the same way as the menu handler.
            val listsChanged = composer.changed(onListsEvent)
            var listsValue = composer.rememberedValue()
            if (listsChanged || listsValue === Composer.Empty) {
                listsValue = ReaderListsEventForwarder(onListsEvent)
                composer.updateRememberedValue(listsValue)
            }
            lists.render(
                listsValue as (Any?) -> Unit,
                composer,
                0,
                0,
            )

            // Closes the node opened by startReusableNode. Every overlay must be emitted before
            // this line so that it stays inside the full-size box.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the output of the previous composition is kept as it is, including
            // every remembered slot below.
            composer.skipToGroupEnd()
        }
    }
}
