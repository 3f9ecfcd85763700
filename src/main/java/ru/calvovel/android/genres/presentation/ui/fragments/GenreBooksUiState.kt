/*
 * Models the three screen states of the genre books view: loading, a loaded genre, or an error
 * that carries no details.
 */
package ru.calvovel.android.genres.presentation.ui.fragments

import ru.calvovel.android.core.models.genre.BaseGenre

sealed class GenreBooksUiState {
	data object Loading : GenreBooksUiState()
	data class Content(val genre: BaseGenre) : GenreBooksUiState()
	data object Error : GenreBooksUiState()
}
