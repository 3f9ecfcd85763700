/*
 * Writes a book to the local database on the IO dispatcher, with a variant for Java callers that
 * runs a completion callback. No result or failure value is returned to either kind of caller.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book

public class UpdateBookDatabaseUseCase(
    private val bookRepository: BookRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider
) {
    public suspend operator fun invoke(book: Book): Unit = withContext(coroutineDispatcherProvider.io()) {
        bookRepository.updateDatabase(book)
    }

    @Deprecated("Используется только для кастомных книг на Java")
    public fun invokeFromJava(book: Book, onSuccess: () -> Unit) {
        // No dispatcher is passed here, so onSuccess runs in the application scope's own context
        // while invoke still moves the write to IO; if updateDatabase throws, onSuccess is not
        // called.
        applicationScopeProvider.applicationScope.launch {
            invoke(book)
            onSuccess()
        }
    }
}
