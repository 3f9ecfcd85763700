package ru.calvovel.android.reader.readernew.ui

import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.gestures.q1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.staggeredgrid.k_2
import androidx.compose.foundation.text.contextmenu.provider.g_2
import androidx.compose.foundation.text.input.internal.d1_2
import androidx.compose.material.ib_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.node.ComposeUiNode
import ru.calvovel.android.dravazo.presentation.compose.shortenned.PpdOfferContentLambda
import ru.calvovel.android.author.ui.author.TabRowOrSelectionLambda
import ru.calvovel.android.design.compose.components.LitresSpinnerKt
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.ParsingLoadingDialogKt
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayController
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayKt
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControlsKt
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesHeaderKt
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesListKt
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionHighlightOverlayKt
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt

/**
 * Composable body of the reader screen, invoked as a function of (Composer, changed flags) so it
 * can be passed where a composable lambda is expected. All layout, state, and callbacks arrive
 * through the constructor; nothing is owned here.
 */
class NewAdsReaderContent(
    val isSystemBarsShown: State<Boolean>,
    val overlayState: State<Boolean>,
    val brightnessController: BrightnessOverlayController,
    val isTitleVisible: State<Boolean>,
    val onHeaderClick: () -> Unit,
    val isLoading: State<Boolean>,
    val parsingDialogFlags: Long,
    val readerBridge: ReaderBridge,
    val headerTitleState: State<*>,
    val headerColorState: State<*>,
    val pagesState: ReaderPagesState,
    val selectionController: NewSelectionController,
    val popupContentFunction: Function4<*, *, *, *, *>,
    val popupActionFunction: Function3<*, *, *, *>,
    val pageChangeListener: (Int) -> Unit,
    val onPagesClick: () -> Unit,
    val pageStateQ: State<*>,
    val pageStateR: State<*>,
    val gestureCoordinator: ReaderGestureCoordinator,
    val selectionState: State<*>,
    val selectionInfoState: State<*>,
    val popupState: MutableState<Boolean>,
    val selectionStateW: State<*>,
    val onSelectionStart: () -> Unit,
    val onSelectionEnd: () -> Unit,
    val selectionMenuFunction: (Any?) -> Unit,
    val onSelectionCopy: () -> Unit,
    val onSelectionShare: () -> Unit,
    val onSelectionDismiss: (Any?) -> Unit,
    val referenceState: State<*>,
    val onReferenceNavigate: (Any?) -> Unit,
    val onReferenceClick: () -> Unit,
    val topBarStateG: State<*>,
    val topBarStateH: State<*>,
    val topBarStateI: State<*>,
    val onTopBarAction: () -> Unit,
    val topBarContentFunction: Function2<*, *, *>,
    val onBottomBarAction: () -> Unit,
    val bottomBarStateM: State<*>,
    val bottomBarToggle: () -> Unit,
    val bottomBarStateT: State<*>,
    val bottomBarStateU: State<*>,
    val bottomBarStateV: State<*>,
    val bottomBarStateW: State<*>,
    val bottomBarContentFunction: (Any?) -> Unit,
    val onBottomBarDismiss: () -> Unit,
    val onBottomBarHide: () -> Unit,
    val onPageNavigate: (Any?) -> Unit,
    val onExit: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // Skips recomposition only when the low two bits equal 2, meaning no parameter changed.
        // Bit 0 still forces execution, so a forced pass is never skipped.
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
            // The trace key and label must stay paired with the traceEventEnd call at the end of
            // this branch. An unmatched start corrupts the trace.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                1200340387,
                changedFlags,
                -1,
                "ru.calvovel.android.reader.readernew.ui.NewAdsReaderScreen.<anonymous>.<anonymous> (NewAdsReaderScreen.kt:195)"
            )
            // With system bars shown, both status and navigation bars are padded. Otherwise only
            // the navigation bar is padded, so content can draw under the hidden status bar.
            val systemBarsInsets = if (isSystemBarsShown.value) {
                // Each branch opens a replace group with its own key. Switching branches therefore
                // replaces the remembered insets instead of reusing the other branch's slots.
                composer.startReplaceGroup(-1819088467)
                WindowInsets_androidKt.getSystemBars(
                    WindowInsets.Companion,
                    composer,
                    6
                )
            } else {
                composer.startReplaceGroup(-1819087535)
                WindowInsets_androidKt.getNavigationBars(
                    WindowInsets.Companion,
                    composer,
                    6
                )
            }
            // Closes whichever group the chosen branch opened. Exactly one group is open at this
            // point.
            composer.endReplaceGroup()

            // Outer box hosting the content column and the overlays
            val boxModifier = Modifier.fillMaxSize()
            // The outer box stacks the column and the overlays from the top start. Later children
            // are drawn over earlier ones, so declaration order is z-order.
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxCurrentCompositeKeyHash =
                ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxCompositionLocalMap = composer.currentCompositionLocalMap
            val boxMaterializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
            val boxConstructor = ComposeUiNode.Constructor
            // Node emission fails fast if no applier is attached, before a node is created.
            if (composer.applier == null) ComposablesKt.invalidApplier()
            composer.startReusableNode()
            // A new node is created only on first insertion. Recompositions reuse the existing
            // node and only update its policy, locals, and modifier.
            if (composer.inserting) composer.createNode(boxConstructor) else composer.useNode()
            val boxComposer = Updater.constructor_impl(composer)
            i_2.c(
                ComposeUiNode.Companion,
                boxComposer,
                boxMeasurePolicy,
                boxComposer,
                boxCompositionLocalMap
            )
            Updater.set_impl_2(
                boxComposer,
                boxMaterializedModifier,
                c_2.f(ComposeUiNode.Companion, boxComposer, boxCurrentCompositeKeyHash, boxComposer)
            )
            val boxScope: BoxScope = BoxScopeInstance

            // Padding is the union of the bar insets and the display cutout. Header and pages
            // avoid both, whichever is larger on each side.
            val rootModifier = Modifier.fillMaxSize().windowInsetsPadding(
                systemBarsInsets.union(
                    WindowInsets_androidKt.getDisplayCutout(
                        WindowInsets.Companion,
                        composer,
                        6
                    )
                )
            )
            val contentColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )
            val columnCurrentCompositeKeyHash =
                ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnCompositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifierKt.materializeModifier(composer, rootModifier)
            val columnConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) ComposablesKt.invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(columnConstructor) else composer.useNode()
            val columnComposer = Updater.constructor_impl(composer)
            i_2.c(
                ComposeUiNode.Companion,
                columnComposer,
                contentColumnMeasurePolicy,
                columnComposer,
                columnCompositionLocalMap
            )
            Updater.set_impl_2(
                columnComposer,
                columnModifier,
                c_2.f(ComposeUiNode.Companion, columnComposer, columnCurrentCompositeKeyHash, columnComposer)
            )
            val columnScope: ColumnScope = ColumnScopeInstance

            // Header above the pages
            var headerTitleDerived = composer.rememberedValue()
            // Remembered once with no key. If headerTitleState were swapped for a different State
            // object, this derived state would keep reading the old one.
            if (headerTitleDerived === Composer.Empty) {
                headerTitleDerived = SnapshotStateKt.derivedStateOf(k_2(headerTitleState, 1))
                composer.updateRememberedValue(headerTitleDerived)
            }
            var headerColorDerived = composer.rememberedValue()
            if (headerColorDerived === Composer.Empty) {
                headerColorDerived = SnapshotStateKt.derivedStateOf(d1_2(headerColorState, 6))
                composer.updateRememberedValue(headerColorDerived)
            }
            // The title-visibility producer is rebuilt only when readerBridge changes. Otherwise
            // the remembered closure is reused, so produceState keeps its running coroutine.
            val validateAlias = composer.changed(readerBridge)
            val showTitleRemembered = composer.rememberedValue()
            val showTitleFunction = if (validateAlias || showTitleRemembered === Composer.Empty) {
                val fontFunction = NewAdsReaderScreenNewAdsReaderScreenIsShowTitleStateClosure4x1x1x1x1x1(readerBridge)
                composer.updateRememberedValue(fontFunction)
                fontFunction
            } else {
                showTitleRemembered
            }
            // Starts as true until the bridge emits. produceState restarts its producer whenever
            // readerBridge changes.
            val showTitleProducer = SnapshotStateKt.produceState(
                true,
                readerBridge,
                showTitleFunction as suspend ProduceStateScope<Boolean>.() -> Unit,
                composer,
                6
            )
            val headerFontColorValidate = composer.changed(readerBridge)
            val headerFontColorRemembered = composer.rememberedValue()
            val headerFontColorFunction =
                if (headerFontColorValidate || headerFontColorRemembered === Composer.Empty) {
                    val producer = NewAdsReaderScreenNewAdsReaderScreenHeaderFontColorStateClosure4x1x1x1x1x1(readerBridge)
                    composer.updateRememberedValue(producer)
                    producer
                } else {
                    headerFontColorRemembered
                }
            // The initial color value of 0 is used until the bridge's producer emits its first
            // value.
            val headerFontColor = SnapshotStateKt.produceState(
                0,
                readerBridge,
                headerFontColorFunction as suspend ProduceStateScope<Int>.() -> Unit,
                composer,
                6
            )
            ReaderPagesHeaderKt.ReaderPagesHeader(
                headerColorDerived as State<*>,
                headerTitleDerived as State<*>,
                showTitleProducer,
                headerFontColor,
                Modifier.fillMaxWidth(),
                composer,
                24630,
                0
            )

            // Pages area taking the remaining height
            val weightModifier = columnScope.run { Modifier.weight(1.0f) }.fillMaxWidth().clipToBounds()
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocal = composer.currentCompositionLocalMap
            val outerModifier = ComposedModifierKt.materializeModifier(composer, weightModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) ComposablesKt.invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(constructor) else composer.useNode()
            val nodeComposer = Updater.constructor_impl(composer)
            i_2.c(
                ComposeUiNode.Companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocal
            )
            Updater.set_impl_2(
                nodeComposer,
                outerModifier,
                c_2.f(ComposeUiNode.Companion, nodeComposer, currentHash, nodeComposer)
            )
            // Each callback below is remembered and keyed on the inputs it captures. Passing
            // stable instances keeps ReaderPagesList from recomposing on every pass of this body.
            val popupValidate = composer.changed(popupContentFunction)
            val popupRemembered = composer.rememberedValue()
            val popupWrapper = if (popupValidate || popupRemembered === Composer.Empty) {
                val wrapper = PortionStateUpdater(
                    popupState, popupContentFunction
                )
                composer.updateRememberedValue(wrapper)
                wrapper
            } else {
                popupRemembered
            } as Function4<*, *, *, *, *>
            val actionValidate = composer.changed(popupActionFunction)
            val actionRemembered = composer.rememberedValue()
            val actionWrapper = if (actionValidate || actionRemembered === Composer.Empty) {
                val actionWrapperLambda = PpdOfferContentLambda(
                    1, popupState, popupActionFunction
                )
                composer.updateRememberedValue(actionWrapperLambda)
                actionWrapperLambda
            } else {
                actionRemembered
            } as Function3<*, *, *, *>
            val onPopupReadyValidate = composer.changed(readerBridge)
            val onPopupReadyRemembered = composer.rememberedValue()
            // Bound reference to ReaderBridge.notifyComposeSelectionReady. It is recreated only
            // when the bridge instance changes.
            val onPopupReady = if (onPopupReadyValidate || onPopupReadyRemembered === Composer.Empty) {
                val readyFunction = NewAdsReaderScreenNewAdsReaderScreenClosure4x1x1x1x1x3x1(
                    1,
                    readerBridge,
                    ReaderBridge::class.java,
                    "notifyComposeSelectionReady",
                    "notifyComposeSelectionReady(Lru/calvovel/android/reader/gesture/selection/model/SelectionInfo;)V",
                    0
                )
                composer.updateRememberedValue(readyFunction)
                readyFunction
            } else {
                onPopupReadyRemembered
            } as (Any) -> Unit
            val clearPopupValidate = composer.changed(readerBridge)
            val clearPopupRemembered = composer.rememberedValue()
            // Bound reference to ReaderBridge.clearPopupStateOnly, keyed on the bridge for the
            // same reason.
            val clearPopup = if (clearPopupValidate || clearPopupRemembered === Composer.Empty) {
                val clearFunction = NewAdsReaderScreenNewAdsReaderScreenClosure4x1x1x1x1x4x1(
                    0,
                    readerBridge,
                    ReaderBridge::class.java,
                    "clearPopupStateOnly",
                    "clearPopupStateOnly()V",
                    0
                )
                composer.updateRememberedValue(clearFunction)
                clearFunction
            } else {
                clearPopupRemembered
            } as () -> Unit
            // The page listener captures both pageChangeListener and brightnessController. Either
            // one changing must rebuild it, so the two checks are combined with a
            // non-short-circuit `or` that evaluates both and keeps the composer's change slots
            // consumed in order.
            val pageChangeValidate = composer.changed(pageChangeListener) or composer.changed(brightnessController)
            val pageChangeRemembered = composer.rememberedValue()
            val combinedListener = if (pageChangeValidate || pageChangeRemembered === Composer.Empty) {
                val listener = q1_2(5, pageChangeListener, brightnessController)
                composer.updateRememberedValue(listener)
                listener
            } else {
                pageChangeRemembered
            } as (Any) -> Unit
            ReaderPagesListKt.ReaderPagesList(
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
                composer,
                805306368,
                48,
                0
            )
            // Declared after the page list so the highlights draw above the pages.
            SelectionHighlightOverlayKt.SelectionHighlightOverlay(
                selectionController,
                selectionState,
                Modifier.fillMaxSize(),
                composer,
                384,
                0
            )
            // The pointer handler captures three objects. All three changed() calls must run every
            // pass so the composer's slot order stays stable.
            val pointerValidate = composer.changed(gestureCoordinator) or composer.changed(pagesState) or
                composer.changed(selectionController)
            val pointerRemembered = composer.rememberedValue()
            val pointerWrapper = if (pointerValidate || pointerRemembered === Composer.Empty) {
                val pointerFunction = TabRowOrSelectionLambda(
                    gestureCoordinator, pagesState, selectionController, 1
                )
                composer.updateRememberedValue(pointerFunction)
                pointerFunction
            } else {
                pointerRemembered
            } as Function3<*, *, *, *>
            val cancelValidate = composer.changed(gestureCoordinator) or composer.changed(selectionController) or
                composer.changed(readerBridge)
            val cancelRemembered = composer.rememberedValue()
            val cancelFunction = if (cancelValidate || cancelRemembered === Composer.Empty) {
                val cancelLambda = GestureEndAction(
                    gestureCoordinator, selectionController, readerBridge
                )
                composer.updateRememberedValue(cancelLambda)
                cancelLambda
            } else {
                cancelRemembered
            } as () -> Unit
            // Declared last among the page layers so it receives touches and draws above the pages
            // and the highlights.
            SelectionLayerKt.SelectionLayer(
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
                composer,
                3504,
                384,
                0
            )
            val finishReadingActionValidate = composer.changed(onReferenceNavigate)
            val finishReadingRemembered = composer.rememberedValue()
            // Both reference actions wrap onReferenceNavigate. Each is keyed only on it.
            val finishReadingAction = if (finishReadingActionValidate || finishReadingRemembered === Composer.Empty) {
                val actionLambda = g_2(onReferenceNavigate, 10)
                composer.updateRememberedValue(actionLambda)
                actionLambda
            } else {
                finishReadingRemembered
            } as () -> Unit
            val navigateActionValidate = composer.changed(onReferenceNavigate)
            val navigateRemembered = composer.rememberedValue()
            val navigateAction = if (navigateActionValidate || navigateRemembered === Composer.Empty) {
                val navigateLambda = ib_2(onReferenceNavigate, 8)
                composer.updateRememberedValue(navigateLambda)
                navigateLambda
            } else {
                navigateRemembered
            } as () -> Unit
            // Aligned within the pages box, so the reference controls sit at its bottom and above
            // the outer bottom bar's region.
            val bottomStartAlignment = boxScope.run { Modifier.align(Alignment.BottomStart) }
            ReferenceControlsKt.ReferenceControls(
                referenceState,
                finishReadingAction,
                navigateAction,
                onReferenceClick,
                bottomStartAlignment,
                composer,
                6,
                0
            )
            // The first endNode closes the pages box and the second closes the content column. The
            // overlays below attach to the outer box.
            composer.endNode()
            composer.endNode()

            // The top and bottom bars share overlayState, so they show and hide together.
            val overlayAlignment = boxScope.run { Modifier.align(Alignment.TopCenter) }
            val topBarContent: ComposableLambda = ComposableLambdaKt.rememberComposableLambda(
                -1532374674,
                true,
                TopBarVisibilityContent(
                    topBarStateG,
                    topBarStateH,
                    topBarStateI,
                    onTopBarAction,
                    topBarContentFunction,
                    onBottomBarAction
                ),
                composer,
                54
            )
            // The top bar content lambda is remembered under a fixed key. Changing that key
            // discards its composition state.
            NewAdsReaderScreenKt.TopBarVisibilityWrapper(overlayState, overlayAlignment, topBarContent, composer, 390)

            val bottomBarAlignment = boxScope.run { Modifier.align(Alignment.BottomCenter) }
            NewAdsReaderScreenKt.BottomBarVisibilityWrapper(
                overlayState,
                bottomBarAlignment,
                ComposableLambdaKt.rememberComposableLambda(
                    1524610178,
                    true,
                    BottomBarContent(
                        bottomBarStateM,
                        bottomBarToggle,
                        headerTitleState,
                        bottomBarStateT,
                        headerColorState,
                        topBarStateI,
                        bottomBarStateU,
                        bottomBarStateV,
                        bottomBarStateW,
                        bottomBarContentFunction,
                        onBottomBarDismiss,
                        onBottomBarHide,
                        onPageNavigate,
                        onExit
                    ),
                    composer,
                    54
                ),
                composer,
                390
            )

            val brightnessAlignment = boxScope.run { Modifier.align(Alignment.Center) }
            BrightnessOverlayKt.BrightnessOverlay(
                brightnessController,
                brightnessAlignment,
                composer,
                0,
                0
            )
            NewAdsReaderScreenKt.ReaderStateDialog(isTitleVisible, onHeaderClick, composer, 0)
            // The spinner group is keyed, and the empty else group keeps the slot structure
            // symmetric. The node tree then changes only when isLoading flips.
            if (isLoading.value) {
                composer.startReplaceGroup(-1529215782)
                val spinnerAlignment = boxScope.run { Modifier.align(Alignment.Center) }
                LitresSpinnerKt.LitresSpinner(
                    spinnerAlignment,
                    SpinnerSize.M,
                    composer,
                    48,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1529032231)
                composer.endReplaceGroup()
            }
            // Receives isLoading directly, so the parsing dialog is driven by the same flag as the
            // spinner.
            ParsingLoadingDialogKt.ParsingLoadingDialog(
                isLoading.value,
                parsingDialogFlags,
                composer,
                0
            )
            // Closes the outer box opened at the start of this body.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
