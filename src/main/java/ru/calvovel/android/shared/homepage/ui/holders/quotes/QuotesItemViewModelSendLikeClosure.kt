package ru.calvovel.android.shared.homepage.ui.holders.quotes

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sends a like for the quote with the given uuid.
 */
internal class QuotesItemViewModelSendLikeClosure(
    private val viewModel: QuotesItemViewModel,
    private val uuid: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; only the suspend call matters.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.likeQuoteUseCase.invoke(uuid)
    }
}
