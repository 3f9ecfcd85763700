/*
 * Loads the quote notes marked for deletion for one art id from the repository, through either a
 * suspend call or a blocking wrapper for callers that cannot suspend.
 */
package ru.calvovel.android.bookquote.domain

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote

class GetMarkedToDeleteBookQuoteListUseCase(
    private val bookQuoteRepository: BookQuoteRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(artId: Long): List<SelectionNote> {
        return bookQuoteRepository.getMarkedToDeleteBookQuoteList(artId)
    }

    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(artId: Long): List<SelectionNote> {
        // runBlocking holds the calling thread until invoke, run on the io dispatcher, returns its
        // list.
        return runBlocking(coroutineDispatcherProvider.io()) {
            invoke(artId)
        }
    }
}
