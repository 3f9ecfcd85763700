/*
 * Renders the body of the webtoon chapters screen as a composable function object. A full-size box
 * holds a column with the top app bar, a divider, the sorting button, and then either a
 * full-screen progress indicator or a lazy chapter list. When the read state is Ready, a read
 * button is aligned to the bottom center of the box, on top of the column. Every composition reads
 * the current state from uiState and passes user actions to callbacks. Layout nodes are opened by
 * hand, box first and then column, and must be closed in reverse order with endNode.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.animation.c
import androidx.compose.animation.f_2
import androidx.compose.foundation.gestures.e_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ComposableCaseFunction2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.internal.selection.y_2
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.ReadButtonState
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersUiState
import ru.calvovel.android.bookcard.presentation.ui.compose.FullScreenProgress
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem
import app.di.typed

/**
 * Carries the state, callbacks and screen descriptor the content needs. The screen value is passed
 * only into the app bar's title slot lambda.
 */
class WebtoonChaptersContentLambda(
    val uiState: State<WebtoonChaptersUiState>,
    val callbacks: WebtoonChapterCallBacks,
    val screen: ComposeScreen.WebtoonChapters
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed describe this call's parameters. If they equal 2 (for
        // example changed = 2), the first argument is false and the composer may skip the body
        // through skipToGroupEnd below. If they differ (for example changed = 0), the body always
        // runs.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1484877375,
                    changed,
                    -1,
                    "ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreen.<anonymous>.<anonymous> (WebtoonChaptersScreen.kt:112)"
                )
            }
            // Root box: the chapters column with the read button laid over its bottom edge
            val rootModifier = Modifier
                .fillMaxSize()
                .testTag("WEBTOON_CHAPTERS_SCREEN_LAYOUT_ROOT_TAG")
            // Uses TopStart alignment without propagating minimum constraints, so children sit at
            // the top start unless they align themselves, as the read button does.
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(rootModifier)
            val boxNodeFactory = ComposeUiNode.Constructor
            // A composition with no applier cannot create UI nodes, so invalidApplier reports it
            // before any node work starts.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion at this position, a new layout node is built from the factory. On
            // recomposition, the existing node is reused.
            if (composer.inserting) {
                composer.createNode(boxNodeFactory)
            } else {
                composer.useNode()
            }
            val setBoxKeyHash = f_2.e(ComposeUiNode.Companion, composer, boxMeasurePolicy, composer, boxLocalMap)
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids redundant updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                c.d(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
            // The box scope is kept so the read button further down can call align.
            val boxScope: BoxScope = BoxScopeInstance

            // Column with the app bar, sorting button and the chapter list
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(Modifier)
            val columnNodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnNodeFactory)
            } else {
                composer.useNode()
            }
            val setColumnKeyHash = f_2.e(ComposeUiNode.Companion, composer, columnPolicy, composer, columnLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                c.d(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

            // The back action goes straight to onBackClick. The title slot lambda is remembered
            // under a fixed key, so it keeps its identity across recompositions.
            LitresTopAppBar(
                null,
                callbacks.onBackClick,
                null,
                rememberComposableLambda(-352204589, true, ComposableCaseFunction2(screen, 2), composer, 54).typed() as Function2<Composer, Int, Unit>,
                0L,
                0L,
                composer,
                3504,
                49
            )
            Divider(
                null,
                0f,
                MaterialTheme.colorScheme.contentGray5,
                composer,
                0,
                3
            )
            // The sorting click lambda is built on first composition, when the slot still holds
            // Composer.Empty, and is reused from the slot table after that.
            var sortingClick = composer.rememberedValue()
            if (sortingClick === Composer.Empty) {
                sortingClick = y_2(callbacks, 2)
                composer.updateRememberedValue(sortingClick)
            }
            // The label is the string resource of the current sort order, so it follows every
            // change of uiState.
            SortingButton(
                sortingClick as () -> Unit,
                stringResource(
                    uiState.value.sortingType.order.label,
                    composer,
                    0
                ), composer, 6
            )
            // Only the first item is checked. A list that starts with the loading item shows the
            // progress view. An empty list gives null here and produces an empty LazyColumn
            // instead.
            val isOnlyPlaceholder =
                uiState.value.content.items.firstOrNull() is FullScreenLoadingProgressAdapterItem
            if (isOnlyPlaceholder) {
                // Distinct group keys for the two branches let Compose swap between progress and
                // list without mixing their remembered slots.
                composer.startReplaceGroup(-1126309765)
                FullScreenProgress(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1126183781)
                // The list state lives inside the list branch, so it is dropped while progress is
                // shown and comes back at index 0, offset 0.
                val listState = rememberLazyListState(0, 0, composer, 0, 3)
                // A non-short-circuit or is used so both changed checks always run and consume
                // their slots. The effect block is rebuilt when either listState or the uiState
                // holder changes.
                val changed2 = composer.changed(listState) or composer.changed(uiState)
                val rememberedValue = composer.rememberedValue()
                val scrollEffect = if (changed2 || rememberedValue === Composer.Empty) {
                    val newRememberedValue =
                        WebtoonChaptersScreenWebtoonChaptersScreenClosure2x1x1x1x3x1(listState, uiState, callbacks)
                    composer.updateRememberedValue(newRememberedValue)
                    newRememberedValue
                } else {
                    rememberedValue
                }
                // The effect is keyed only on listState. A block rebuilt because uiState changed
                // does not restart the running coroutine.
                LaunchedEffect(listState, scrollEffect as suspend CoroutineScope.() -> Unit, composer, 0)
                val listModifier = Modifier
                    .testTag("WEBTOON_CHAPTERS_SCREEN_LAYOUT_LIST_TAG")
                    .fillMaxHeight()
                // The 100 dp bottom padding lets the last items scroll clear of the read button
                // laid over the bottom of the box.
                val contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 100.dp)
                val changed3 = composer.changed(uiState)
                val rememberedValue2 = composer.rememberedValue()
                // The item builder is recreated only when the uiState holder changes, not when its
                // value changes.
                val listContent = if (changed3 || rememberedValue2 === Composer.Empty) {
                    val newRememberedValue2 = e_2(4, uiState, callbacks)
                    composer.updateRememberedValue(newRememberedValue2)
                    newRememberedValue2
                } else {
                    rememberedValue2
                }
                LazyColumn(
                    listModifier,
                    listState,
                    contentPadding,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    listContent as Function1<LazyListScope, Unit>,
                    composer,
                    390,
                    504
                )
                composer.endReplaceGroup()
            }
            // Closes the column. The read button is emitted after this, so it is a child of the
            // box and is drawn over the column.
            composer.endNode()
            // In both branches a replace group is opened, the else branch with an empty one, so
            // that the single endReplaceGroup below balances either path.
            if (uiState.value.readButtonState is ReadButtonState.Ready) {
                composer.startReplaceGroup(1205199769)
                // align from the box scope pins the button to the bottom center. The padding
                // applied after it adds a 16 dp inset on every side.
                val buttonModifier = with(boxScope) {
                    Modifier
                        .testTag("WEBTOON_CHAPTERS_SCREEN_LAYOUT_BUTTON_TAG")
                        .align(Alignment.BottomCenter)
                }.padding(16.dp)
                // The cast matches the Ready check above, because the state is read again from
                // uiState.value within the same composition.
                val text = (uiState.value.readButtonState as ReadButtonState.Ready).text
                val onReadButtonClick = callbacks.onReadButtonClick
                LitresButton(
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
            } else {
                composer.startReplaceGroup(1196606569)
            }
            composer.endReplaceGroup()
            // Closes the root box node opened at the top of the body.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Reached only when the composer allowed skipping. The existing group content is kept
        // unchanged.
        composer.skipToGroupEnd()
    }
}
