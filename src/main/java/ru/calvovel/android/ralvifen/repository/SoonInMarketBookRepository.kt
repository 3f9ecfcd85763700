/*
 * Builds a book repository for one collection. It pairs a cache keyed by cacheId with a network
 * source that pages that collection's books through LTCatalitClient, using the sort order and
 * aType fixed at construction.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.ralvifen.datasource.MiniBookCachedDataSource
import ru.calvovel.android.ralvifen.datasource.NetworkBookDataSource
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.network.catalit.LTCatalitClient

class SoonInMarketBookRepository(
    aType: Int,
    cacheId: String,
    collectionId: Long,
    sortOrder: BooksRequestSortOrder,
) : AbstractBooksRepository(
    MiniBookCachedDataSource(cacheId),
    NetworkBookDataSource { offset, limit, successHandler, errorHandler ->
        LTCatalitClient.getInstance().downloadCollectionBooks(
            collectionId,
            offset,
            limit,
            sortOrder,
            aType,
            successHandler,
            errorHandler
        )
    })
