/*
 * Builds the body of the webtoon chapters screen as a composable function object that holds the ui
 * state, the callbacks and the screen arguments. invoke runs the usual skip check and the optional
 * trace section, then calls Content. Content lays out a Box whose Column stacks the top app bar, a
 * divider, the sorting button and either a full-screen progress or the chapter LazyColumn. The
 * read button is laid over the bottom edge of that Box. Content reads uiState.value in several
 * places, so a new state value updates the sorting label, the list and the button, while the title
 * is built from the chapters argument through ComposeLambdaDispatcher.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.bookcard.presentation.ReadButtonState
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersUiState
import ru.calvovel.android.bookcard.presentation.ui.compose.FullScreenProgress
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem

/**
 * Implementing Function2 over Composer and Int lets an instance be passed where a composable body
 * taking the composer and change flags is expected; the three fields are read only from Content.
 */
class WebtoonChaptersContent(
    @JvmField val uiState: State<WebtoonChaptersUiState>,
    @JvmField val callbacks: WebtoonChapterCallBacks,
    @JvmField val chapters: ComposeScreen.WebtoonChapters
) : Function2<Composer, Int, Unit> {

    /**
     * Follows the same skip rule as the dispatcher bodies: changed with low bits equal to 2 lets
     * the composer skip and keep the previous layout, otherwise Content runs inside the trace
     * section when tracing is on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1484877375,
                    changed,
                    -1,
                    "ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreen.<anonymous>.<anonymous> (WebtoonChaptersScreen.kt:113)"
                )
            }
            callComposable(composer, 0) { Content() }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Composable
    private fun Content() {
        // Root Box: the chapters column with the read button laid over its bottom edge
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("WEBTOON_CHAPTERS_SCREEN_LAYOUT_ROOT_TAG"),
            contentAlignment = Alignment.TopStart
        ) {
            // Column with the app bar, divider, sorting row and the list
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The navigation icon and the close action both call onBackClick, so the two
                // behave the same.
                LitresTopAppBar(
                    onNavigationClick = callbacks.onBackClick,
                    onCloseClick = callbacks.onBackClick,
                    // The title: the plural chapter count (ComposeLambdaDispatcher body 0).
                    title = rememberComposableLambda(
                        -352204589,
                        true,
                        ComposeLambdaDispatcher(chapters, 0)
                    ) as @Composable () -> Unit
                )
                Divider(color = MaterialTheme.colorScheme.contentGray5)
                // Remembered with no key, so the sorting click handler is built once and keeps the
                // callbacks object it first saw.
                val onSortingClick = remember { { callbacks.onSortingButtonCLick(true) } }
                // Reading uiState.value here makes the label follow the current sorting order; the
                // text comes from the string resource id in sortingType.order.label.
                SortingButton(
                    stringResource(uiState.value.sortingType.order.label),
                    onSortingClick
                )
                // The progress shows only when the first item is the loading placeholder; an empty
                // list makes firstOrNull return null, so it falls to the list branch, which shows
                // no rows.
                if (uiState.value.content.items.firstOrNull() is FullScreenLoadingProgressAdapterItem) {
                    FullScreenProgress()
                } else {
                    // The list state is remembered across recompositions, so the scroll position
                    // survives state updates while this branch stays on screen; switching to the
                    // progress branch drops it.
                    val listState: LazyListState = rememberLazyListState()
                    // The effect block is rebuilt whenever the list state or the ui state object
                    // changes; the effect is keyed on listState alone.
                    val scrollEffect = remember(listState, uiState) {
                        WebtoonChaptersScreenWebtoonChaptersScreenClosure2x1x1x1x3x1(listState, uiState, callbacks)
                    }
                    // The effect coroutine starts when the list first appears and passes its
                    // CoroutineScope to scrollEffect; it is cancelled and restarted only when
                    // listState changes, or cancelled when this branch leaves composition.
                    LaunchedEffect(listState) { scrollEffect(this) }
                    // The list content lambda is rebuilt only when the uiState holder itself
                    // changes; reads of uiState.value happen inside the lambda.
                    val listContent: LazyListScope.() -> Unit = remember(uiState) {
                        {
                            // items is read each time the lambda runs, so the count, the content
                            // types and the rows all come from the same list.
                            val items = uiState.value.content.items
                            // With key = null each row is identified by its index, so after a
                            // reordering such as a sorting change, rows are matched by position.
                            // Each row's content comes from the closure built over items and
                            // callbacks, called with the item scope and the index.
                            items(
                                count = items.size,
                                key = null,
                                contentType = WebtoonChaptersScreenWebtoonChaptersScreenLambdaInlinedItemsDefaultClosure2x0x0x0x3x0x3(
                                    WebtoonChaptersScreenWebtoonChaptersScreenLambdaInlinedItemsDefaultClosure2x0x0x0x3x0x1,
                                    items
                                )
                            ) { index ->
                                WebtoonChaptersScreenWebtoonChaptersScreenLambdaInlinedItemsDefaultClosure2x0x0x0x3x0x4(items, callbacks)(this, index)
                            }
                        }
                    }
                    // The 100.dp bottom padding lets the last rows scroll up clear of the read
                    // button drawn over the Box's bottom edge.
                    LazyColumn(
                        modifier = Modifier
                            .testTag("WEBTOON_CHAPTERS_SCREEN_LAYOUT_LIST_TAG")
                            .fillMaxHeight(),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 100.dp),
                        content = listContent
                    )
                }
            }
            // The button exists only in the Ready state.
            val readButtonState = uiState.value.readButtonState
            // Copying the state into a local val lets the Ready check smart-cast it, which is what
            // makes readButtonState.text readable below.
            if (readButtonState is ReadButtonState.Ready) {
                // The button is aligned to the bottom centre of the root Box with 16.dp padding,
                // so it floats over the list and takes no space in the Column; its text is wrapped
                // as an AnnotatedString.
                LitresButton(
                    modifier = Modifier
                        .testTag("WEBTOON_CHAPTERS_SCREEN_LAYOUT_BUTTON_TAG")
                        .align(Alignment.BottomCenter)
                        .padding(16.dp),
                    size = ButtonSize.L,
                    text = AnnotatedString(readButtonState.text),
                    onButtonClick = callbacks.onReadButtonClick
                )
            }
        }
    }
}
