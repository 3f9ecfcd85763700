/*
 * Supplies the content of each page in the lists pager. For a page index it looks up the tab at
 * that position in tabs and shows the matching tab composable, with its own view model, the shared
 * onEvent callback and a full-size modifier. All three tabs report through the same onEvent, so
 * their events reach one handler. The order of tabs alone decides which page shows which tab.
 */
package ru.calvovel.android.reader.readernew.additional.lists.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.di.callComposable
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTab
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTab
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTab
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel

/**
 * Содержимое страниц [androidx.compose.foundation.pager.HorizontalPager] внутри
 * [ru.calvovel.android.reader.readernew.additional.lists.ui.ReaderListsScreen].
 */
internal class ListsPagerContent(
    private val tabs: List<ReaderListsTab>,
    private val tocViewModel: ReaderTocTabViewModel,
    private val onEvent: (ReaderListsEvent) -> Unit,
    private val bookmarksViewModel: ReaderBookmarksTabViewModel,
    private val quotesViewModel: ReaderQuotesTabViewModel,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * The changed argument is not read. The body is passed to callComposable with the given
     * composer and 0.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        with(scope) {
            // page must be a valid index into tabs. For example, with tabs [Toc, Quotes], page 1
            // shows the quotes tab and page 2 throws IndexOutOfBoundsException.
            when (tabs[page]) {
                // Each branch pairs a tab with its own view model. Swapping the view models would
                // show one list under another tab.
                ReaderListsTab.Toc -> ReaderTocTab(
                    viewModel = tocViewModel,
                    onEvent = onEvent,
                    modifier = Modifier.fillMaxSize(),
                )
                ReaderListsTab.Bookmarks -> ReaderBookmarksTab(
                    viewModel = bookmarksViewModel,
                    onEvent = onEvent,
                    modifier = Modifier.fillMaxSize(),
                )
                ReaderListsTab.Quotes -> ReaderQuotesTab(
                    viewModel = quotesViewModel,
                    onEvent = onEvent,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
