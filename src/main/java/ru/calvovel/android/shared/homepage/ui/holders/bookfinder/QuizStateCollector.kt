/*
 * On each emitted block state, sends the quiz page view event and then saves the current uiState
 * under key_quiz_state; the emitted value itself is unused.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.shared.homepage.domain.models.BlockState

internal class QuizStateCollector(private val viewModel: BookFinderQuizViewHolderViewModel) :
    FlowCollector<BlockState<*>> {
    override suspend fun emit(value: BlockState<*>) {
        viewModel.trySendingQuizQuestionPageViewEvent()
        viewModel.savedStateHandle["key_quiz_state"] = viewModel.uiState.value
    }
}
