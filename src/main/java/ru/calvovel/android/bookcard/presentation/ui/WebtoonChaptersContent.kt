package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.material.f7_2
import androidx.compose.material3.DividerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.ReadButtonState
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersUiState
import ru.calvovel.android.bookcard.presentation.ui.compose.FullScreenProgressKt
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButtonKt
import ru.calvovel.android.design.compose.components.LitresTopAppBarKt
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem

class WebtoonChaptersContent(
    @JvmField val uiState: State<WebtoonChaptersUiState>,
    @JvmField val callbacks: WebtoonChapterCallBacks,
    @JvmField val chapters: ComposeScreen.WebtoonChapters
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed are 2 only when the parent marked every argument as
        // unchanged; then the body is skipped unless the composer was told to recompose anyway.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1484877375,
                    changed,
                    -1,
                    "ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreen.<anonymous>.<anonymous> (WebtoonChaptersScreen.kt:113)"
                )
            }
            val modifierCompanion = Modifier.Companion
            val rootModifier = TestTagKt.testTag(
                SizeKt.fillMaxSize(modifierCompanion),
                "WEBTOON_CHAPTERS_SCREEN_LAYOUT_ROOT_TAG"
            )
            val alignment = Alignment.Companion

            // Root Box node
            val boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val boxConstructor = nodeCompanion.Constructor
            // Node emission requires an applier; without one the library call throws instead of
            // emitting a node.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only its policy, locals and modifier are updated.
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxComposer = Updater.`constructor-impl`(composer)
            androidx.compose.animation.i_2.c(nodeCompanion, boxComposer, boxPolicy, boxComposer, boxLocalMap)
            Updater.`set-impl`(
                boxComposer,
                boxMaterialized,
                androidx.compose.animation.c_2.f(nodeCompanion, boxComposer, boxKeyHash, boxComposer)
            )
            val scope: BoxScope = BoxScopeInstance

            // Column node with the app bar, divider, sorting row and the list
            val columnPolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, alignment.Start, composer, 0)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
            val columnConstructor = nodeCompanion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater.`constructor-impl`(composer)
            androidx.compose.animation.i_2.c(nodeCompanion, columnComposer, columnPolicy, columnComposer, columnLocalMap)
            Updater.`set-impl`(
                columnComposer,
                columnMaterialized,
                androidx.compose.animation.c_2.f(nodeCompanion, columnComposer, columnKeyHash, columnComposer)
            )
            LitresTopAppBarKt.LitresTopAppBar(
                null,
                callbacks.onBackClick,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    -352204589,
                    true,
                    ComposeLambdaDispatcher(chapters, 0),
                    composer,
                    54
                ) as Function2<Composer, Int, Unit>,
                0L,
                0L,
                composer,
                3504,
                49
            )
            DividerKt.Divider(
                null,
                0.0f,
                AttrsKt.getContentGray5(
                    MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`),
                    composer,
                    0
                ),
                composer,
                0,
                3
            )
            // Remembered with no key, so the sorting click handler is built once per composition
            // slot and keeps the callbacks object it first saw.
            var onSortingClick = composer.rememberedValue()
            if (onSortingClick == Composer.Empty) {
                onSortingClick = androidx.compose.foundation.lazy.h_2(callbacks, 7)
                composer.updateRememberedValue(onSortingClick)
            }
            WebtoonChaptersScreenKt.SortingButton(
                StringResources_androidKt.stringResource(
                    uiState.value.sortingType.order.label,
                    composer,
                    0
                ),
                onSortingClick as Function0<Unit>,
                composer,
                6
            )
            // A loading marker in first place stands for the whole list still loading, so the
            // spinner replaces the list; an empty list has no first item and takes the list
            // branch.
            if (uiState.value.content.items.firstOrNull() is FullScreenLoadingProgressAdapterItem) {
                // Each branch opens a replace group with its own key, so switching between spinner
                // and list throws away the other branch's remembered state instead of reusing it
                // in the wrong shape.
                composer.startReplaceGroup(-1126302821)
                FullScreenProgressKt.FullScreenProgress(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1126176837)
                val listState: LazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3)
                // Both checks run, using a non-short-circuit or, so the composer records the
                // current list state and the current uiState every pass; skipping one would shift
                // the remembered slots that follow.
                val effectInvalid = composer.changed(listState) or composer.changed(uiState)
                var scrollEffect = composer.rememberedValue()
                // The effect block is rebuilt whenever the list state or the ui state object
                // changes, so it never captures a stale one.
                if (effectInvalid || scrollEffect == Composer.Empty) {
                    scrollEffect = WebtoonChaptersScreenWebtoonChaptersScreenClosure2x1x1x1x3x1(
                        listState,
                        uiState,
                        callbacks
                    )
                    composer.updateRememberedValue(scrollEffect)
                }
                // The effect is keyed on listState alone, so a rebuilt block takes effect only
                // when listState changes; a new uiState object alone does not restart the running
                // coroutine.
                EffectsKt.LaunchedEffect(
                    listState,
                    scrollEffect as suspend CoroutineScope.() -> Unit,
                    composer,
                    0
                )
                val listModifier = SizeKt.fillMaxHeight(
                    TestTagKt.testTag(modifierCompanion, "WEBTOON_CHAPTERS_SCREEN_LAYOUT_LIST_TAG")
                )
                // The 100 dp bottom padding lets the last rows scroll clear of the read button,
                // which is drawn over the bottom of the box.
                val contentPadding: PaddingValues = PaddingKt.PaddingValues(bottom = Dp(100f))
                val stateChanged = composer.changed(uiState)
                var listContent = composer.rememberedValue()
                // The list content lambda is rebuilt only when the uiState holder itself changes;
                // reads of uiState.value happen inside the lambda, so new values still reach the
                // list through state tracking.
                if (stateChanged || listContent == Composer.Empty) {
                    listContent = f7_2(2, uiState, callbacks)
                    composer.updateRememberedValue(listContent)
                }
                LazyDslKt.LazyColumn(
                    listModifier,
                    listState,
                    contentPadding,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    listContent as LazyListScope.() -> Unit,
                    composer,
                    390,
                    504
                )
                composer.endReplaceGroup()
            }
            // This endNode closes the Column; the read button that follows is a child of the outer
            // Box so it can overlay the list.
            composer.endNode()
            // The button exists only in the Ready state; the empty else group keeps the group
            // structure the same in both states.
            if (uiState.value.readButtonState is ReadButtonState.Ready) {
                composer.startReplaceGroup(1205206713)
                val buttonModifier = PaddingKt.padding(
                    scope.align(
                        TestTagKt.testTag(modifierCompanion, "WEBTOON_CHAPTERS_SCREEN_LAYOUT_BUTTON_TAG"),
                        alignment.BottomCenter
                    ),
                    Dp(16f)
                )
                // The cast holds because the check above read the same value in the same pass.
                val readButtonState = uiState.value.readButtonState as ReadButtonState.Ready
                val text = readButtonState.text
                val onReadButtonClick: Function0<Unit> = callbacks.onReadButtonClick
                LitresButtonKt.LitresButton(
                    buttonModifier,
                    null,
                    ButtonSize.L,
                    null,
                    text,
                    null,
                    onReadButtonClick,
                    null,
                    false,
                    false,
                    composer,
                    1573248,
                    938
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1205670473)
                composer.endReplaceGroup()
            }
            // This endNode closes the root Box opened with startReusableNode at the top.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipping must still close the group the caller opened, or the slot table falls out
            // of step for every sibling after this one.
            composer.skipToGroupEnd()
        }
    }
}
