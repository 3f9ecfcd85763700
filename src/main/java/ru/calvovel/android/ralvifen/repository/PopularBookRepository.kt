/*
 * Builds a book repository for popular books, cached by cacheId and paged from the network client.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.ralvifen.datasource.MiniBookCachedDataSource
import ru.calvovel.android.ralvifen.datasource.NetworkBookDataSource
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper

class PopularBookRepository(aType: Int, cacheId: String) :
    AbstractBooksRepository(MiniBookCachedDataSource(cacheId), NetworkBookDataSource { start, count, successHandler, errorHandler ->
        LTCatalitClient.getInstance().downloadPopularBooks(
            start, count,
            DependencyStorage.currencyManager.currency, aType,
            ContentLanguageHelper.getISO639ContentLanguage(),
            successHandler, errorHandler
        )
    })
