/*
 * Builds the PDF reader's Material 3 top bar, along with two previews of it. The title, navigation
 * icon and actions slots are filled with wrapper objects converted by typed(). The close callback
 * goes to the navigation icon, and the settings, bookmark and bookmarks-list callbacks go to the
 * actions. The bar sits below the status bar insets, casts a 4 dp shadow and uses the theme
 * background as its container colour.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.di.typed
import ru.calvovel.android.MultiActionFunction
import ru.calvovel.android.design.compose.components.litresTopAppBarColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfReaderTopAppBar(
    openSetting: State<Boolean>,
    showBuyButton: Boolean,
    isBookmarked: Boolean,
    bookTitle: String,
    modifier: Modifier,
    bookId: Long,
    onClosed: () -> Unit,
    onSetting: () -> Unit,
    onCreateBookmark: () -> Unit,
    onDeleteBookmark: () -> Unit,
    onOpenBookmarks: () -> Unit
) {
    TopAppBar(
        title = TopAppBarTitle(bookId, bookTitle, showBuyButton).typed(),
        modifier = modifier
            .testTag("PDF_READER_LAYOUT_TOP_APP_BAR_TAG")
            .shadow(4.dp),
        navigationIcon = MultiActionFunction(onClosed, MultiActionFunction.KIND_PDF_TOPAPPBAR_ACTION).typed(),
        windowInsets = WindowInsets.statusBars,
        actions = TopAppBarActions(
            activeState = openSetting,
            onSettingsClick = onSetting,
            onMenuClick = onOpenBookmarks,
            bookmarked = isBookmarked,
            onBookmarkClick = onDeleteBookmark,
            onBookmarkAction = onCreateBookmark,
        ).typed(),
        colors = TopAppBarDefaults.litresTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    )
}


@Preview
@Composable
fun PdfReaderTopAppBarPreview() {
    // Kept in rememberSaveable state and toggled by onSetting, so the settings active state can be
    // tried in the preview.
    val isOpenSetting = rememberSaveable { mutableStateOf(false) }
    PdfReaderTopAppBar(
        openSetting = isOpenSetting,
        showBuyButton = false,
        isBookmarked = false,
        bookTitle = "Book title",
        modifier = Modifier,
        bookId = 1,
        onClosed = {},
        onSetting = { isOpenSetting.value = !isOpenSetting.value },
        onCreateBookmark = {},
        onDeleteBookmark = {},
        onOpenBookmarks = {}
    )
}

@Preview
@Composable
fun PdfReaderTopAppBarWithActionButtonPreview() {
    val isOpenSetting = rememberSaveable { mutableStateOf(false) }
    PdfReaderTopAppBar(
        openSetting = isOpenSetting,
        showBuyButton = true,
        isBookmarked = false,
        bookTitle = "Фрагмент",
        modifier = Modifier,
        bookId = 1,
        onClosed = {},
        onSetting = { isOpenSetting.value = !isOpenSetting.value },
        onCreateBookmark = {},
        onDeleteBookmark = {},
        onOpenBookmarks = {}
    )
}
