/*
 * Removes a book from the local database by id on the IO dispatcher and returns an Either holding
 * a database failure or Unit. A callback bridge for Java callers runs the same removal in the
 * application scope and reports the outcome on the UI dispatcher.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import java.sql.SQLException

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataFailure

public class RemoveBookDatabaseUseCase(
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val bookRepository: BookRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * withContext returns the repository's Either as it is, so a caller on the main thread can
     * await the removal.
     */
    public suspend operator fun invoke(bookId: Long): Either<RequestDataFailure.UpdateDatabaseFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) { bookRepository.removeFromDatabase(bookId) }

    @Deprecated("Используется только для кастомных книг на Java")
    public fun invokeFromJava(bookId: Long, onSuccess: () -> Unit, onFailure: (SQLException) -> Unit) {
        // The launched job is not returned, so a Java caller cannot cancel or await it.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            val either = invoke(bookId)
            // Both callbacks run on the UI dispatcher, and a Left hands onFailure only its wrapped
            // SQLException.
            withContext(coroutineDispatcherProvider.ui()) {
                when (either) {
                    is Either.Left -> onFailure(either.value.sqlException)
                    is Either.Right -> onSuccess()
                }
            }
        }
    }
}
