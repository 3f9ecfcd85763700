/*
 * Records a book's library request status. On the IO dispatcher it logs the values, passes a
 * LibraryStateUpdater to Book.forAllDo, and then writes three library fields through
 * updateBookFieldsUseCase. The Java wrapper runs this on the application scope and calls back on
 * the UI dispatcher.
 */
package ru.calvovel.android.shared.library.domain

import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.UpdateBookFieldsUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.logger.Logger

class UpdateBookLibraryRequestStatusScenario(
    private val logger: Logger,
    private val updateBookFieldsUseCase: UpdateBookFieldsUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(bookId: Long, requested: Int, queueSize: Int) {
        withContext(coroutineDispatcherProvider.io()) {
            logger.d("UpdateBookLibraryRequestStatus book: $bookId requested $requested" + " queueSize $queueSize")
            Book.forAllDo(LibraryStateUpdater(bookId, requested, queueSize))
            // All values are stored as strings. Availability is "requested" only when requested
            // equals 1; any other value, such as 0 or 2, gives "delayed".
            val fields = mapOf(
                "library_requested" to requested.toString(),
                "library_queue_size" to queueSize.toString(),
                "library_availability" to if (requested == 1) "requested" else "delayed"
            )
            updateBookFieldsUseCase.invoke(bookId, fields)
        }
    }

    /**
     * Only for Java-calls
     */
    @Deprecated(message = "Only for Java-calls")
    fun invokeFromJava(bookId: Long, requested: Int, queueSize: Int, callback: () -> Unit) {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            invoke(bookId, requested, queueSize)
            // The callback runs only after invoke has finished, and it runs on the UI dispatcher.
            // If invoke throws, the callback is skipped.
            withContext(coroutineDispatcherProvider.ui()) {
                callback()
            }
        }
    }
}
