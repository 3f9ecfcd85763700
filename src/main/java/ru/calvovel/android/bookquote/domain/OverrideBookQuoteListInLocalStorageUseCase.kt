/*
 * Replaces the locally stored quote list for one art id through the repository, either from
 * coroutines directly or from blocking Java callers via a wrapper running the same call on the io
 * dispatcher.
 */
package ru.calvovel.android.bookquote.domain

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote

class OverrideBookQuoteListInLocalStorageUseCase(
    private val quoteRepository: BookQuoteRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(artId: Long, newQuoteList: List<SelectionNote>) {
        quoteRepository.overrideBookQuoteListInLocalStorage(artId, newQuoteList)
    }

    @Deprecated(message = "Использовать только из Java кода.")
    fun invokeJava(artId: Long, newQuoteList: List<SelectionNote>) {
        // runBlocking holds the calling thread until the repository write completes.
        runBlocking(dispatcherProvider.io()) {
            invoke(artId, newQuoteList)
        }
    }
}
