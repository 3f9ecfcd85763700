/*
 * Describes the books list filters row as either hidden or visible with optional sorting, an
 * optional filters button and a list of fast filters.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.runtime.Immutable
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * UI-layer model for the books list filters row.
 */
@Immutable
sealed interface BooksListFiltersState {
    /** Filters row is not rendered. */
    data object Hidden : BooksListFiltersState

    /**
     * Sorting and filtersButton may each be null while the row is Visible, and fastFilters may be
     * empty.
     */
    data class Visible(
        val sorting: Sorting?,
        val filtersButton: FiltersButton?,
        val fastFilters: List<FastFilterUiItem>,
    ) : BooksListFiltersState {

        @Immutable
        data class Sorting(
            val current: ArtsOrderDomain,
            val available: List<ArtsOrderDomain>,
        )

        @Immutable
        data class FiltersButton(val enabledCount: Int)
    }
}
