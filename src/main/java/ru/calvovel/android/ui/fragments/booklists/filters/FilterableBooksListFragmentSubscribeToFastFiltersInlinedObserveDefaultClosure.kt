/*
 * Passes filter state to the fragment's onNewFiltersData only when it is a Data state. Any other
 * FiltersUiState is ignored without a call.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import kotlinx.coroutines.flow.FlowCollector

class FilterableBooksListFragmentSubscribeToFastFiltersInlinedObserveDefaultClosure(
    val fragment: FilterableBooksListFragment
) : FlowCollector<FilterableBooksListViewModel.FiltersUiState> {

    override suspend fun emit(value: FilterableBooksListViewModel.FiltersUiState) {
        (value as? FilterableBooksListViewModel.FiltersUiState.Data)?.let { data ->
            fragment.onNewFiltersData(data)
        }
    }
}
