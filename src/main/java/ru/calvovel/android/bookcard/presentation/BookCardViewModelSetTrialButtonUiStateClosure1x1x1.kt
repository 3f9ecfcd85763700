/*
 * Suspend lambda that swaps the content list of the view model's current state for the captured
 * list, while copy keeps every other field of that state.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class BookCardViewModelSetTrialButtonUiStateClosure1x1x1(
    private val viewModel: BookCardViewModel,
    private val content: List<DelegateAdapterItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no current state there is nothing to copy, so the captured content is dropped.
        val currentState = viewModel.currentData() ?: return
        viewModel.setState(
            currentState.copy(
                content = content
            )
        )
    }
}
