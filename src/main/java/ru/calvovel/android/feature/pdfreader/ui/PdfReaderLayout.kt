/*
 * Builds the PDF reader screen from a UiState, observable page, brightness and visibility state,
 * and a PdfReaderCallbacks bundle. PdfReaderMain first emits the two bookmark dialogs, then hosts
 * PdfReaderView inside a themed full-size column, passing each callback to the matching view
 * parameter. The auto-bookmark confirmation handlers and the bookmark-action-closed handler go to
 * both a dialog and the view, so one handler serves either source.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.ui.dialog.PdfConfirmAutoBookmarkView
import ru.calvovel.android.feature.pdfreader.ui.dialog.PdfReaderBookmarkDialog
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain

/**
 * PdfReaderMain never reads the .value of the State parameters itself, so changes to page,
 * brightness or visibility are observed where the view reads them rather than here.
 */
@Composable
fun PdfReaderMain(
    uiState: UiState,
    currentPage: State<Int?>,
    pdfPagesState: State<ImmutableList<PdfPageState?>>,
    isScrollable: Boolean,
    isZoomEnabled: Boolean,
    brightness: State<Int?>,
    callbacks: PdfReaderCallbacks,
    interfaceVisible: State<Boolean>,
    isOpenSetting: MutableState<Boolean>,
    showStatusBar: State<Boolean>,
    modifier: Modifier = Modifier,
) {
    // The confirmation dialog shows only while uiState holds a newer position from the network.
    // Clearing that field removes the dialog.
    NewBookmarkDialog(uiState.newerBookmarkFromNetwork, callbacks)
    // showBookmarkActionDialog controls whether this dialog is visible, and bookmarkWasCreated is
    // passed to it as isAutoBookmark.
    PdfReaderBookmarkDialog(
        onDialogClosed = callbacks.onBookmarkActionDialogClosed,
        showDialog = uiState.showBookmarkActionDialog,
        isAutoBookmark = uiState.bookmarkWasCreated
    )

    PdfReaderLayout {
        // remember keyed on each Boolean reuses one MutableState while the flag is unchanged. When
        // the flag changes, for example from false to true, it creates a new state holding the new
        // value.
        PdfReaderView(
            modifier = modifier,
            systemUiVisible = showStatusBar,
            interfaceVisible = interfaceVisible,
            uiState = uiState,
            pdfPageState = pdfPagesState,
            isScrollableState = remember(isScrollable) { mutableStateOf(isScrollable) },
            isZoomEnable = remember(isZoomEnabled) { mutableStateOf(isZoomEnabled) },
            onPageChanged = callbacks.onPageChanged,
            onClosed = callbacks.onBookClosed,
            endOfBookChange = callbacks.endOfBookChange,
            onTouchCenterArea = callbacks.onTouchCenterArea,
            onDismissBookmarkDialog = callbacks.onDismissConfirmAutoBookMark,
            onPositiveButtonClickedConfirmAutoBookMark = callbacks.onPositiveButtonClickedConfirmAutoBookMark,
            onBrightnessChange = callbacks.onBrightnessChange,
            brightness = brightness,
            nextPageClick = callbacks.onNextPage,
            prevPageClick = callbacks.onPrevPage,
            showBookmarkList = callbacks.showBookmarkList,
            currentPage = currentPage,
            isOpenSetting = isOpenSetting,
            openSetting = callbacks.openSetting,
            createBookmark = callbacks.createBookmark,
            deleteBookmark = callbacks.deleteBookmark,
            onBookmarkActionDialogClosed = callbacks.onBookmarkActionDialogClosed,
        )
    }
}

/**
 * When domain is null there is no newer network position, so nothing is composed.
 */
@Composable
private fun NewBookmarkDialog(
    domain: PdfBookPositionDomain?,
    callbacks: PdfReaderCallbacks,
) {
    if (domain != null) {
        PdfConfirmAutoBookmarkView(
            onDismiss = callbacks.onDismissConfirmAutoBookMark,
            onPositiveButtonClicked = callbacks.onPositiveButtonClickedConfirmAutoBookMark
        )
    }
}

/**
 * Applies LitresTheme and a Column that fills the whole screen around the content. The dialogs in
 * PdfReaderMain are emitted outside this wrapper.
 */
@Composable
private fun PdfReaderLayout(
    content: @Composable ColumnScope.() -> Unit,
) {
    LitresTheme {
            Column(modifier = Modifier.fillMaxSize()) {
                content()
            }
        }
    }
