/*
 * Holds the lists screen's tab selection and header state. The tab starts from args.initialTab and
 * changes only through onTabSelected. The header mirrors the repository's header flow, copying its
 * title, author and fragment flag into ListsHeaderState.
 */
package ru.calvovel.android.reader.readernew.additional.lists.presentation

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsArgs
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository

@Stable
public class ReaderListsViewModel(
    args: ReaderListsArgs,
    repository: ReaderListsRepository,
) : ViewModel() {

    private val mutableTab = MutableStateFlow(args.initialTab)
    public val currentTab: StateFlow<ReaderListsTab> = mutableTab.asStateFlow()
    /**
     * Read once from args, and unlike the tab, it is a plain value rather than a flow.
     */
    public val selectedQuoteId: String? = args.selectedQuoteId
    /**
     * Collection starts eagerly in viewModelScope, so collectors see the empty default only until
     * the first mapped repository value arrives.
     */
    public val header: StateFlow<ListsHeaderState> = repository.header
        .map { ListsHeaderState(bookTitle = it.bookTitle, bookAuthor = it.bookAuthor, isFragment = it.isFragment) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ListsHeaderState())

    public fun onTabSelected(tab: ReaderListsTab) {
        mutableTab.value = tab
    }
}
