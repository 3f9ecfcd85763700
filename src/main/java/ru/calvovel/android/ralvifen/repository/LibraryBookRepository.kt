/*
 * Builds a book repository that pages library books from the network client and keeps them in a
 * mini-book cache keyed by cacheId.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.ralvifen.datasource.MiniBookCachedDataSource
import ru.calvovel.android.ralvifen.datasource.NetworkBookDataSource
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.network.catalit.LTCatalitClient

class LibraryBookRepository(cacheId: String) : AbstractBooksRepository(
    MiniBookCachedDataSource(cacheId),
    NetworkBookDataSource { startPosition, count, successHandler, errorHandler ->
        LTCatalitClient.getInstance().downloadLibraryBooks(
            CoreDependencyStorage.coreDependency.aType,
            startPosition,
            count,
            DependencyStorage.currencyManager.currency,
            successHandler,
            errorHandler
        )
    }
)
