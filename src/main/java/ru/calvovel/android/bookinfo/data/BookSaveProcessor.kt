/*
 * Runs follow-up work after a book is saved without blocking the caller: each overload launches a
 * coroutine in the application-wide scope on the IO dispatcher and returns at once. Inside, it
 * calls deleteBookFilesIfAvailable, then removeBookFromUserLibraryIfNecessary, then addToCache, in
 * that order, always on the domain model.
 */
package ru.calvovel.android.bookinfo.data

import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.BookManager
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class BookSaveProcessor(
    private val bookManager: BookManager,
    private val coreDependency: CoreDependencyProvider,
    private val bookInfoDomainInMemoryDataSource: BookInfoDomainInMemoryDataSource,
    private val bookConverter: BookConverter,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
) {

    fun processBookAfterSave(databaseModel: MiniBook) {
        // Launching in the application scope keeps the work running after the caller's own scope
        // ends; the Job is discarded, so the caller cannot await it or see its errors.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // The database model is converted first, inside the coroutine, so the later steps all
            // take the domain type.
            val miniBookDomain =
                bookConverter.databaseMiniBookMapToDomainMiniBook(databaseModel)
            bookManager.deleteBookFilesIfAvailable(miniBookDomain)
            coreDependency.removeBookFromUserLibraryIfNecessary(miniBookDomain)
            bookInfoDomainInMemoryDataSource.addToCache(miniBookDomain)
        }
    }

    /**
     * Same steps as the other overload, but the domain model is already given, so no conversion
     * runs.
     */
    fun processBookAfterSave(miniBook: MiniBookDomain) {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            bookManager.deleteBookFilesIfAvailable(miniBook)
            coreDependency.removeBookFromUserLibraryIfNecessary(miniBook)
            bookInfoDomainInMemoryDataSource.addToCache(miniBook)
        }
    }
}
