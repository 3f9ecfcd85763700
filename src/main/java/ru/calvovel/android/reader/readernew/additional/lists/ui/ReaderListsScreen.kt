package ru.calvovel.android.reader.readernew.additional.lists.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBar
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.strings.R
import app.di.typed

/**
 * TOC / bookmarks / quotes screen: the book's top bar, one tab per list and a pager whose pages
 * are the tabs. Swiping or tapping a tab reports the tab to the model.
 */
@Composable
internal fun ReaderListsScreen(
    viewModel: ReaderListsViewModel,
    tocViewModel: ReaderTocTabViewModel,
    bookmarksViewModel: ReaderBookmarksTabViewModel,
    quotesViewModel: ReaderQuotesTabViewModel,
    onClose: () -> Unit,
    onEvent: (ReaderListsEvent) -> Unit,
) {
    val colors = LocalLitresReaderColors.current
    val header by viewModel.header.collectAsStateWithLifecycle()
    val tabs = remember { ReaderListsTab.entries.toList() }
    val pagerState = rememberPagerState(initialPage = tabs.indexOf(viewModel.currentTab.value)) { tabs.size }
    val scope = rememberCoroutineScope()
    val scrollToPage = remember(pagerState, scope) { PagerPageScroller(pagerState, scope) }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { viewModel.onTabSelected(tabs[it]) }
    }
    val titleState = rememberUpdatedState<String?>(header.bookTitle)
    val authorState = rememberUpdatedState(header.bookAuthor)
    val isFragmentState = rememberUpdatedState(header.isFragment)
    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        ReaderTopBar(
            bookTitleState = titleState,
            bookAuthorState = authorState,
            isFragmentState = isFragmentState,
            onNavigateBack = onClose,
            actions = ListsTopBarContent().typed(),
        )
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = colors.surface,
            contentColor = colors.primary,
            indicator = ListsTabIndicator(pagerState.currentPage, colors).typed(),
        ) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = { scrollToPage(index) },
                    text = { Text(text = stringResource(tab.titleRes())) },
                )
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = ListsPagerContent(tabs, tocViewModel, onEvent, bookmarksViewModel, quotesViewModel).typed(),
        )
    }
}

private fun ReaderListsTab.titleRes(): Int = when (this) {
    ReaderListsTab.Toc -> R.string.reader_tab_toc
    ReaderListsTab.Bookmarks -> R.string.reader_tab_bookmarks
    ReaderListsTab.Quotes -> R.string.reader_tab_quotes
}
