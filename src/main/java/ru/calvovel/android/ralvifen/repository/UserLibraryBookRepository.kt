/*
 * Builds a repository for the user's library. It pairs a cache keyed by cacheId with a network
 * source that requests library books page by page from LTCatalitClient.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.ralvifen.datasource.MiniBookCachedDataSource
import ru.calvovel.android.ralvifen.datasource.NetworkBookDataSource
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.network.catalit.LTCatalitClient

class UserLibraryBookRepository(
    cacheId: String
) : AbstractBooksRepository(
    MiniBookCachedDataSource(cacheId),
    NetworkBookDataSource { offset, limit, successHandler, errorHandler ->
        LTCatalitClient.getInstance().requestUserLibraryBooks(
            offset,
            limit,
            CoreDependencyStorage.coreDependency.getAType(),
            DependencyStorage.currencyManager.getCurrency(),
            successHandler,
            errorHandler
        )
    })
