/*
 * Shows the webtoon reader for a view model: a spinner while its state is loading, otherwise the
 * reader layout. The layout gets a mapped screen state, the item list and a set of callbacks.
 * State flows from the view model into derived states, and user actions flow back through
 * callbacks that mostly send messages to it. A saveable top bar flag also drives the system status
 * bar. A lifecycle observer starts and stops the view model's counter and, on stop, requests the
 * read report and auto-bookmark sync.
 */
package ru.calvovel.android.webtoon.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.webtoon.core.WebtoonMsg
import ru.calvovel.android.webtoon.presentation.ui.layout.WebtoonReaderLayout
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

/**
 * Fills the whole screen with the theme background and centres a 56 dp round-capped spinner on it.
 */
@Composable
fun WebtoonReaderLoadingLayout(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.getContentGray2(),
            strokeWidth = 4.dp,
            trackColor = MaterialTheme.colorScheme.getContentGray1(),
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
fun WebtoonScreen(
    viewModel: WebtoonViewModel,
    windowInsetsController: WindowInsetsControllerCompat,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Collection runs only while the owner is at least started; until the flow emits, an empty
    // UiState is shown.
    val state = viewModel.uiState.collectAsStateWithLifecycle(initialValue = WebtoonViewModel.UiState())
    // Remembered without keys, so one derived object lives for the whole composition and
    // recomputes the mapping whenever a new state is emitted.
    val uiState = remember { derivedStateOf { state.value.toScreenState() } }
    // Passed to the layout as a State rather than a value, so the list is read where it is used.
    val webtoonItems = remember { derivedStateOf { state.value.webtoonItems } }
    // Starts hidden and survives configuration changes and saved-state restoration.
    val isTopBarVisible = rememberSaveable { mutableStateOf(false) }

    // Built once per composition. onWebtoonClosed reads uiState.value when it is invoked, so it
    // sends the chapter, page count and webtoon current at closing time.
    val callbacks = remember {
        WebtoonCallbacks(
            onWebtoonEnded = { chapterId -> viewModel.sendMsg(WebtoonMsg.ChapterEnded(chapterId)) },
            // The read count is updated at once; the page-change message is debounced.
            onPageAccumulated = { page ->
                viewModel.increaseAccumulatedPages(page)
                viewModel.sendMsgDebounced(WebtoonMsg.CurrentPageChanged(page))
            },
            onWebtoonClosed = {
                viewModel.sendMsg(
                    WebtoonMsg.CloseWebtoonReader(
                        chapterId = uiState.value.chapterId,
                        totalPages = uiState.value.totalPages,
                        webtoonId = uiState.value.webtoonId,
                    )
                )
            },
            onPageRefresh = { errors -> viewModel.sendMsg(WebtoonMsg.RefreshPages(errors)) },
            onTopBarStatusShowingChanged = { isTopBarVisible.value = it },
            onDismissConfirmAutoBookMark = { viewModel.sendMsg(WebtoonMsg.DismissWebtoonAutoBookmarkAlertDialog) },
            onPositiveButtonClickedConfirmAutoBookMark = { viewModel.sendMsg(WebtoonMsg.ConfirmWebtoonAutoBookmark) },
            onPageToJumpCalled = { viewModel.onPageToJumpCalled() },
        )
    }

    // Runs on every recomposition that reads the flag, keeping the status bar in step with the top
    // bar.
    if (isTopBarVisible.value) {
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    } else {
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

    // Keyed on owner: a new owner disposes the old observer before registering a new one.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Reading time is counted while the reader is started; on stop the timer stops and
                // the pages read since the last flush are reported.
                Lifecycle.Event.ON_START -> {
                    viewModel.startCountSelveNix()
                    // ON_STOP shows the status bar, so on return it is hidden again unless the top
                    // bar is open.
                    if (!isTopBarVisible.value) {
                        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    viewModel.stopCountSelveNix()
                    viewModel.sendReadReportAndSyncAutoBookmark()
                    windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                }
                else -> Unit
            }
        }
        // If the owner is already started, adding the observer dispatches ON_START at once, so the
        // counter starts immediately.
        owner.lifecycle.addObserver(observer)
        // The returned result removes the observer when the effect leaves the composition.
        WebtoonScreenWebtoonScreenLambdaInlinedOnDisposeClosure6x0x1(owner, observer)
    }

    // While loading, the spinner replaces the layout entirely, and the callbacks are not passed
    // anywhere.
    if (uiState.value.isLoading) {
        WebtoonReaderLoadingLayout()
    } else {
        WebtoonReaderLayout(
            state = uiState.value,
            itemsState = webtoonItems,
            callbacks = callbacks,
        )
    }
}

/** The view model's state as the layout reads it (field by field, as the compiled mapping does). */
private fun WebtoonViewModel.UiState.toScreenState(): WebtoonScreenState =
    WebtoonScreenState(
        chapterId = chapterId,
        webtoonId = webtoonId,
        chapterTitle = chapterTitle,
        pageToJump = when (val jump = pageToJump) {
            is WebtoonViewModel.UiState.PageToJump.NeedJump -> WebtoonScreenState.PageToJump.NeedJump(jump.page)
            is WebtoonViewModel.UiState.PageToJump.None -> WebtoonScreenState.PageToJump.None
        },
        showAlertDialog = showAlertDialog,
        deviceName = deviceName,
        isLoading = isLoading,
        totalPages = totalPages,
    )
