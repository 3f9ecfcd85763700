package ru.calvovel.android.ui.fragments.booklists.compose

import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel

/**
 * Combines the filters UI state and facets list into a filters state by delegating to the
 * view model; the facets list may be null.
 */
internal class ComposeBooksListViewModelComposeFiltersStateClosure(
    private val viewModel: ComposeBooksListViewModel,
) : suspend (FilterableBooksListViewModel.FiltersUiState, FacetsList?) -> BooksListFiltersState {
    override suspend fun invoke(
        state: FilterableBooksListViewModel.FiltersUiState,
        list: FacetsList?,
    ): BooksListFiltersState = with(viewModel) { state.toFiltersState(list) }
}
