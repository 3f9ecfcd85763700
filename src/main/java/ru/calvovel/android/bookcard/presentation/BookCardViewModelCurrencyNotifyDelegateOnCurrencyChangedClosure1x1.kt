package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelCurrencyNotifyDelegateOnCurrencyChangedClosure1x1(
    private val model: BookCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.reloadBook()
        // Wait for the reload to finish before refreshing the UI
        model.reloadJob?.join()
        // Nothing is refreshed if no current book is loaded.
        model.currentBook()?.let { model.applyBookState(false, it, null) }
    }
}
