/*
 * Defines the three states the genres screen can show: an error with an optional message, loading,
 * or a list of genre items.
 */
package ru.calvovel.android.genres.presentation.genreslist

import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem

sealed class GenresListUiState {
    data class Error(val message: String? = null) : GenresListUiState()
    object Loading : GenresListUiState()
    data class Content(val genres: List<GenresListItem>) : GenresListUiState()
}
