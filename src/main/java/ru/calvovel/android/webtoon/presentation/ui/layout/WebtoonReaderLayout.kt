/*
 * Builds the webtoon reader screen as a test-tagged surface that holds the list content and an
 * effect that scrolls to a requested page. WebtoonReaderLayout creates one LazyListState and
 * passes it both to WebtoonReaderLayoutContent and to the jump effect, so a jump moves the list
 * the user sees. The effect is keyed on state.pageToJump, among other keys. The top bar appears
 * only while its flag is true.
 */
package ru.calvovel.android.webtoon.presentation.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonCallbacks
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState

@Composable
fun WebtoonReaderLayout(
    state: WebtoonScreenState,
    itemsState: State<List<WebtoonItem>>,
    callbacks: WebtoonCallbacks,
) {
    // Remembered so the scroll position survives recomposition; this one instance goes to both the
    // jump effect and the list content, so a jump moves the list that is on screen.
    val lazyListState = rememberLazyListState()
    // An empty properties block, remembered so the same lambda is passed each time; with
    // mergeDescendants set to false, the root adds no semantics and does not merge its children's
    // nodes.
    val readerLayoutSemantics: SemanticsPropertyReceiver.() -> Unit = remember {
        {}
    }
    Surface(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.contentPrimary)
            .testTag(WebtoonReaderLayoutTestTag.WEBTOON_READER_LAYOUT_ROOT_TAG)
            .semantics(mergeDescendants = false, properties = readerLayoutSemantics),
    ) {
        // Scrolls to the requested page and reports the jump as handled
        LaunchedEffect(
            state.pageToJump,
            WebtoonReaderLayoutWebtoonReaderLayoutClosure2x1x1x1(state, lazyListState, callbacks),
        )
        // Receives the items State holder itself rather than its value, so this layout never reads
        // the list.
        WebtoonReaderLayoutContent(
            screenState = state,
            callbacks = callbacks,
            listState = lazyListState,
            pageState = itemsState,
        )
    }
}

@Preview
@Composable
fun WebtoonReaderLayoutPreview() {
    // With PageToJump.None, the jump effect finds nothing to do, so the preview stays at the top
    // of an empty list.
    val state = WebtoonScreenState(
        -1L,
        -1L,
        "",
        WebtoonScreenState.PageToJump.None,
        false,
        "",
        true,
        0,
    )
    val items = remember { mutableStateOf(persistentListOf<WebtoonItem>()) }
    WebtoonReaderLayout(
        state = state,
        itemsState = items,
        callbacks = WebtoonCallbacks(
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        ),
    )
}

@Preview
@Composable
fun WebtoonReaderLoadingLayoutPreview(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The indicator's own align(Center) overrides the box's TopStart alignment, so it sits in
        // the middle of the full-size box.
        CircularProgressIndicator(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.contentGray2,
            trackColor = MaterialTheme.colorScheme.contentGray1,
            strokeWidth = 4.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
fun WebtoonReaderTopAppBar(
    state: State<Boolean>,
    onWebtoonClosed: () -> Unit,
    chapterTitle: String
) {
    // Reading state.value here makes this composable recompose when the flag flips; while it is
    // false, no bar is drawn at all.
    if (state.value) {
        // The built top bar has a back and a close button; both close the reader.
        LitresTopAppBar(
            onNavigationClick = onWebtoonClosed,
            onCloseClick = onWebtoonClosed,
            title = {
                WebtoonReaderLayoutTitle(
                    bookTitle = chapterTitle
                )
            },
        )
    }
}

/**
 * The chapter title, centred, in the bodyL style (as the compiled title lambda of
 * WebtoonReaderTopAppBar draws it).
 */
@Composable
fun WebtoonReaderLayoutTitle(bookTitle: String) {
    // The tag literal equals WebtoonReaderLayoutTestTag.WEBTOON_TITLE_TEST_TAG, so tests that look
    // up that constant find this text.
    Text(
        text = bookTitle,
        modifier = Modifier.testTag("WEBTOON_READER_LAYOUT_WEBTOON_TITLE_TEST_TAG"),
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.bodyL,
    )
}
