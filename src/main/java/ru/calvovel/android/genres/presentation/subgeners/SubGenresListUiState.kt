/*
 * Represents the subgenre list screen as loading, showing list items, or failed with an optional
 * message.
 */
package ru.calvovel.android.genres.presentation.subgeners

import ru.calvovel.android.genres.presentation.subgeners.adapter.SubGenreListItem

sealed class SubGenresListUiState {
  data object Loading : SubGenresListUiState()
  data class Content(
    val subgenres: List<SubGenreListItem>
  ) : SubGenresListUiState()

  data class Error(
    val message: String? = null,
  ) : SubGenresListUiState()
}
