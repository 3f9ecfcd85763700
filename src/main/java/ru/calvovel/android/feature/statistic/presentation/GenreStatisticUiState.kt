/*
 * Four screen states: loading, success with statistic items, error with code and optional message,
 * or empty.
 */
package ru.calvovel.android.feature.statistic.presentation

import ru.calvovel.android.profile.presentation.profilestatistic.StatisticItem

sealed class GenreStatisticUiState {

    object Loading : GenreStatisticUiState()

    data class Success(val statistItems: List<StatisticItem>) : GenreStatisticUiState()

    data class Error(val code: Int, val message: String?): GenreStatisticUiState()

    object Empty : GenreStatisticUiState()
}
