/*
 * States published through NewsViewModel.uiState; Error holds the failure code, -1 when none, and
 * an optional message.
 */
package ru.calvovel.android.news.presentation

import ru.calvovel.android.core.models.room.News

sealed class UiState {
    object Loading : UiState()
    object Empty : UiState()
    data class Result(val data: List<News>) : UiState()
    data class Error(val code: Int, val message: String?) : UiState()
}
