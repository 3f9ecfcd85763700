/*
 * Routes UI events to the fragment. A ShowSortingBottomSheet event makes the fragment open its
 * sorting sheet through showBottomSheet.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector<T>(
    val fragment: FilterableBooksListFragment
) : FlowCollector<FilterableBooksListViewModel.UiEvent> {

    override suspend fun emit(value: FilterableBooksListViewModel.UiEvent) {
        when (value) {
            is FilterableBooksListViewModel.UiEvent.ShowSortingBottomSheet -> fragment.showBottomSheet()
        }
    }
}
