/*
 * Renders each emitted filters UI state into the fragment: the loading view follows isLoading, the
 * adapter gets the new filter items, and the show-results button's subtitle gets a pluralized book
 * count.
 */
package ru.calvovel.android.filters.presentation.allfilters

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.strings.R

internal class FiltersUiStateCollector(
    private val fragment: FiltersFragment
) : FlowCollector<FiltersUiState> {
    override suspend fun emit(value: FiltersUiState) {
        with(fragment.binding) {
            loadingView.isVisible = value.isLoading
        }
        // After the list is submitted, the callback forces a full rebind, so rows are redrawn even
        // when the differ sees them as equal.
        fragment.adapter.submitList(value.filterItems) { fragment.adapter.notifyDataSetChanged() }
        with(fragment.binding.buttonShowresults) {
            // The raw count picks the plural form, and the preformatted string is what appears in
            // the text.
            val title = fragment.resources.getQuantityString(
                R.plurals.filters_show_books_count,
                value.foundBooksCount,
                value.formattedBooksCount
            )
            setSubTitle(title)
        }
    }
}
