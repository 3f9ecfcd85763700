package ru.calvovel.android.shared.homepage.ui.holders.quotes

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sends a dislike for the quote with the given uuid.
 */
internal class QuotesItemViewModelSendDislikeClosure(
    private val viewModel: QuotesItemViewModel,
    private val uuid: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the dislike use case does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dislikeQuoteUseCase.invoke(uuid)
    }
}
