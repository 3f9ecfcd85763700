/*
 * Assembles SearchRepositoryImpl from eleven collaborators resolved from the Koin scope, covering
 * the search API and filterable URL builder, book conversion and storage, logging, response
 * filtering, ML model-version data and the audio-serial check.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.search.data.SearchRepositoryImpl
import ru.calvovel.search.domain.FilterableSearchUrlBuilder

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SearchRepositoryImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SearchRepositoryImpl {
        // All eleven scope.get calls run in argument order before the constructor runs; if any
        // type lacks a definition, Koin throws and no repository is built. Arguments are
        // positional, so they must stay in the constructor's parameter order, and the trailing
        // comma is plain Kotlin syntax with no effect.
        return SearchRepositoryImpl(
            scope.get<SearchApi>(),
            scope.get<BookCoverUrlGenerator>(),
            scope.get<Logger>(),
            scope.get<ArtListResponseFilter>(),
            scope.get<BookConverter>(),
            scope.get<FilterableSearchUrlBuilder>(),
            scope.get<BookToAlternativeBookLocalDataSource>(),
            scope.get<BookRepository>(),
            scope.get<BookSaveProcessor>(),
            scope.get<MLModelVersionLocalDataSource>(),
            scope.get<IsAudioSerialEnabledUseCase>(),
        )
    }
}
