/*
 * These are the screen states for the genre statistic: loading, a list of statistic items, an
 * error with a code and optional message, or empty.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

sealed class GenreStatisticUiState {
    object Loading: GenreStatisticUiState()
    data class Success( val statistItems: List<StatisticItem> ): GenreStatisticUiState()
    data class Error(val code: Int, val message: String?): GenreStatisticUiState()
    object Empty: GenreStatisticUiState()
}
