package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.ui.pages.PdfPageList

/**
 * Reader content: a spinner while loading, otherwise the page list with the top and bottom bars
 * sliding in and out (the content PdfReaderMainLambda holds in compiled form).
 */
@Composable
fun PdfReaderView(
    modifier: Modifier,
    systemUiVisible: State<Boolean>,
    interfaceVisible: State<Boolean>,
    uiState: UiState,
    pdfPageState: State<ImmutableList<PdfPageState?>>,
    isScrollableState: State<Boolean>,
    isZoomEnable: State<Boolean>,
    brightness: State<Int?>,
    onPageChanged: (Int, Boolean) -> Unit,
    onClosed: () -> Unit,
    endOfBookChange: (Boolean) -> Unit,
    onTouchCenterArea: () -> Unit,
    onDismissBookmarkDialog: () -> Unit,
    onPositiveButtonClickedConfirmAutoBookMark: () -> Unit,
    onBrightnessChange: (Int) -> Unit,
    nextPageClick: () -> Unit,
    prevPageClick: () -> Unit,
    showBookmarkList: () -> Unit,
    currentPage: State<Int?>,
    isOpenSetting: MutableState<Boolean>,
    openSetting: () -> Unit,
    createBookmark: () -> Unit,
    deleteBookmark: () -> Unit,
    onBookmarkActionDialogClosed: () -> Unit,
) {
    // The page list and the bars take the handlers as one PdfReaderCallbacks object.
    val callbacks = PdfReaderCallbacks(
        endOfBookChange = endOfBookChange,
        onPageChanged = onPageChanged,
        onBookClosed = onClosed,
        onTouchCenterArea = onTouchCenterArea,
        onDismissConfirmAutoBookMark = onDismissBookmarkDialog,
        onPositiveButtonClickedConfirmAutoBookMark = onPositiveButtonClickedConfirmAutoBookMark,
        onBrightnessChange = onBrightnessChange,
        onNextPage = nextPageClick,
        onPrevPage = prevPageClick,
        showBookmarkList = showBookmarkList,
        openSetting = openSetting,
        createBookmark = createBookmark,
        deleteBookmark = deleteBookmark,
        onBookmarkActionDialogClosed = onBookmarkActionDialogClosed,
    )
    // Missing values read as -1 (no page yet, brightness not set), as the screen's initial values do.
    val page = remember(currentPage) { derivedStateOf { currentPage.value ?: -1 } }
    val pages = remember(pdfPageState) {
        derivedStateOf { pdfPageState.value.map { it ?: PdfPageState.None }.toImmutableList() }
    }
    val brightnessValue = remember(brightness) { derivedStateOf { brightness.value ?: -1 } }
    // Share of the book read, 0..1, for the bottom bar.
    val progress = remember(currentPage, uiState.totalPages) {
        derivedStateOf {
            if (uiState.totalPages > 0) (page.value + 1).coerceAtLeast(0).toFloat() / uiState.totalPages else 0f
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .let {
                // Status bar padding only while the status bar shows and the reader bars are
                // hidden; a visible top bar handles that inset itself.
                if (systemUiVisible.value && interfaceVisible.value.not()) {
                    it.statusBarsPadding()
                } else {
                    it
                }
            }
            .testTag("PDF_READER_LAYOUT_ROOT_TAG"),
        contentAlignment = Alignment.Center,
    ) {
        when {
            uiState.initialLoading -> LitresSpinner(
                modifier = Modifier.testTag("PDF_READER_LAYOUT_LOADING_TAG"),
                size = SpinnerSize.M,
            )

            else -> {
                // The page list comes first, so the bars draw above it.
                PdfPageList(
                    currentPage = page,
                    pdfPages = pages,
                    isLandscape = isScrollableState.value,
                    isLoading = isZoomEnable.value,
                    brightness = brightnessValue,
                    callbacks = callbacks,
                )
                AnimatedVisibility(
                    visible = interfaceVisible.value,
                    enter = slideInVertically { -it },
                    exit = slideOutVertically { -it },
                    modifier = Modifier.align(Alignment.TopCenter),
                ) {
                    TopBarContent(
                        uiState = uiState,
                        boxScope = this@Box,
                        callbacks = callbacks,
                        bookmarkState = isOpenSetting,
                    ).invoke(this)
                }
                AnimatedVisibility(
                    visible = interfaceVisible.value,
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it },
                    modifier = Modifier.align(Alignment.BottomCenter),
                ) {
                    BottomBarContent(
                        uiState = uiState,
                        boxScope = this@Box,
                        currentPageState = page,
                        readProgressState = progress,
                        callbacks = callbacks,
                    ).invoke(this)
                }
            }
        }
    }
}
