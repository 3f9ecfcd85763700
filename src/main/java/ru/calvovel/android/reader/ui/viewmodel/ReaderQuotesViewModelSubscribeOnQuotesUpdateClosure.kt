/*
 * A suspend block that collects the quote-update flow for the book's hubId and calls refreshQuotes
 * on each emission; it stays suspended while the flow is active.
 */
package ru.calvovel.android.reader.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Подписываемся на изменения цитат и обновляем список цитат
 */
internal class ReaderQuotesViewModelSubscribeOnQuotesUpdateClosure(
    private val model: ReaderQuotesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a refresh that is still running when a newer emission arrives.
        model.subscribeOnBookQuotesByArtIdUseCase(model.book.hubId).collectLatest {
            model.refreshQuotes()
        }
    }
}
