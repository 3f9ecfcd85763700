package ru.calvovel.android.filters.presentation.allfilters

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.filters.R

/**
 * Collects state changes from [FiltersViewModel] and updates the UI of [FiltersFragment].
 *
 * This [FlowCollector] observes the [FiltersUiState] emitted by the ViewModel.
 * Upon receiving a new state, it updates the filter list, loading indicator,
 * and the "Show Results" button subtitle.
 *
 * @param fragment The fragment to update.
 */
internal class FiltersStateCollector(
    private val fragment: FiltersFragment,
) : FlowCollector<FiltersUiState> {
    /**
     * The refresh runnable runs after the new list is committed, not when submitList returns.
     */
    override suspend fun emit(uiState: FiltersUiState) = with(fragment) {
        binding.loadingView.isVisible = uiState.isLoading
        adapter.submitList(
            uiState.filterItems,
            FiltersRefreshRunnable(fragment)
        )

        // The integer count picks the plural form, and the formatted string fills the text, so the
        // two can differ, for example 1200 with "1 200".
        val booksCountFormatted = resources.getQuantityString(
            R.plurals.filters_show_books_count,
            uiState.foundBooksCount,
            uiState.formattedBooksCount
        )
        binding.buttonShowresults.setSubTitle(booksCountFormatted)
    }
}
