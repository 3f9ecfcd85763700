/*
 * Composes the webtoon reader screen: an optional auto-bookmark confirmation dialog, then a
 * full-size column holding the top app bar and the scrolling webtoon list. Screen state supplies
 * the device name, chapter title, chapter id and jump target. User events from the dialog, bar and
 * list go out through the callbacks. The top bar's visibility is local saveable state that short
 * taps on the list toggle.
 */
package ru.calvovel.android.webtoon.presentation.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonCallbacks
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState
import ru.calvovel.android.webtoon.presentation.ui.view.WebtoonConfirmAutoBookmarkView
import ru.calvovel.android.webtoon.presentation.ui.view.WebtoonView

@Composable
internal fun WebtoonReaderLayoutContent(
    screenState: WebtoonScreenState,
    callbacks: WebtoonCallbacks,
    listState: LazyListState,
    pageState: State<List<WebtoonItem>>,
) {
    // The dialog is composed before and outside the Column, only while showAlertDialog is true,
    // and it shows the device name as its text.
    if (screenState.showAlertDialog) {
        WebtoonConfirmAutoBookmarkView(
            onDismiss = callbacks.onDismissConfirmAutoBookMark,
            onPositiveButtonClicked = callbacks.onPositiveButtonClickedConfirmAutoBookMark,
            text = screenState.deviceName,
        )
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // rememberSaveable keeps this flag across recompositions and saved-state restores such as
        // rotation; it starts as false.
        val showMenu = rememberSaveable { mutableStateOf(false) }

        // Keyed on pageToJump: each new value cancels the running effect and starts the block
        // again, while an unchanged value does not restart it.
        LaunchedEffect(
            screenState.pageToJump,
            WebtoonReaderLayoutWebtoonReaderLayoutClosure2x1x1x1(screenState, listState, callbacks)
        )

        WebtoonReaderTopAppBar(
            state = showMenu,
            onWebtoonClosed = callbacks.onWebtoonClosed,
            chapterTitle = screenState.chapterTitle
        )

        // The list reports each page change to onPageAccumulated. onWebtoonEnded passes the
        // chapterId from the screenState of the latest composition.
        WebtoonView(
            modifier = Modifier
                .fillMaxSize()
                .testTag("WEBTOON_READER_LAYOUT_WEBTOON_VIEW_TEST_TAG"),
            itemsState = pageState,
            listState = listState,
            onShortTap = {
                showMenu.value = !showMenu.value
                // The screen shows the status bar together with the top bar.
                callbacks.onTopBarStatusShowingChanged(showMenu.value)
            },
            onWebtoonEnded = { callbacks.onWebtoonEnded(screenState.chapterId) },
            onPageChanged = { callbacks.onPageAccumulated(it) },
            onPageRefresh = callbacks.onPageRefresh,
        )
    }
}
