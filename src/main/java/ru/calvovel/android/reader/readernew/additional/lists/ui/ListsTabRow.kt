package ru.calvovel.android.reader.readernew.additional.lists.ui

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.strings.R
import app.di.typed

/**
 * One tab per list (TOC / bookmarks / quotes), drawn like ReaderListsScreen's tab row. A tap stores
 * the index in [selectedTab] and reports it to [onTabClick].
 */
@Composable
internal fun ListsTabRow(
    tabs: List<ReaderListsTab>,
    selectedTab: MutableState<Int>,
    onTabClick: (Int) -> Unit,
) {
    val colors = LocalLitresReaderColors.current
    TabRow(
        selectedTabIndex = selectedTab.value,
        containerColor = colors.surface,
        contentColor = colors.primary,
        indicator = ListsTabIndicator(selectedTab.value, colors).typed(),
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTab.value,
                onClick = {
                    selectedTab.value = index
                    onTabClick(index)
                },
                text = {
                    Text(
                        text = stringResource(
                            when (tab) {
                                ReaderListsTab.Toc -> R.string.reader_tab_toc
                                ReaderListsTab.Bookmarks -> R.string.reader_tab_bookmarks
                                ReaderListsTab.Quotes -> R.string.reader_tab_quotes
                            }
                        )
                    )
                },
            )
        }
    }
}
