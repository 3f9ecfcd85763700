/*
 * Runs one news download as a suspending function object, moving the shared mutableUiState through
 * Loading and then to Error, Empty or Result.
 */
package ru.calvovel.android.news.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

// Loads the news list and publishes the matching UI state.
internal class NewsViewModelDownloadNewsClosure(
    private val model: NewsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A call that arrives while the state is Loading returns at once, so overlapping calls do
        // not start a second load.
        if (model.mutableUiState.value == UiState.Loading) return
        model.mutableUiState.emit(UiState.Loading)

        when (val either = model.loadNewsUseCase()) {
            is Either.Left -> {
                val failure = either.value
                // A failure with no code maps to -1, so Error always carries an Int code.
                val error = UiState.Error(
                    failure.getCodeOrNull() ?: -1,
                    failure.getErrorMessage()
                )
                model.mutableUiState.emit(error)
            }
            is Either.Right -> {
                val result = either.value
                // An empty list becomes Empty rather than Result with no items.
                if (result.isEmpty()) {
                    model.mutableUiState.emit(UiState.Empty)
                } else {
                    model.mutableUiState.emit(UiState.Result(result))
                }
            }
        }
    }
}
