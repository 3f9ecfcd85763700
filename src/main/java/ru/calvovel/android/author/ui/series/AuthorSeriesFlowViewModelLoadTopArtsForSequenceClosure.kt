/*
 * Fetches books of one sequence through the model's use case and maps each one to a slider item.
 * It then writes that list into the matching sequence wrapper of the model's UI state. The scope
 * argument is not used.
 */
package ru.calvovel.android.author.ui.series

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.utils.Either

/**
 * Loads the first books of [sequence] and puts them as slider items into the matching sequence wrapper.
 */
internal class AuthorSeriesFlowViewModelLoadTopArtsForSequenceClosure(
    private val model: AuthorSeriesFlowViewModel,
    private val sequence: Sequence
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A Left result becomes an empty list, so a failed load clears the wrapper's arts instead
        // of keeping its earlier items.
        val artList = when (val artListState =
            model.getBooksFromSequenceUseCase(sequence.id, 10)) {
            is Either.Left -> emptyList()
            is Either.Right -> artListState.value
        }.map { sequenceBookInfo ->
            model.artSliderItemMapper.map(
                bookInfo = sequenceBookInfo
            )
        }

        // The update lambda may run more than once under contention, so it only builds new values;
        // non-Data states pass through unchanged, and the loaded list is then dropped.
        model.mutableUiState.update { state ->
            when (state) {
                is AuthorSequenceUiState.Data -> state.copy(sequences = state.sequences.map { wrapper ->
                    if (wrapper.sequence.id == sequence.id) {
                        wrapper.copy(sequenceArts = artList)
                    } else {
                        wrapper
                    }
                })
                else -> state
            }
        }
    }
}
