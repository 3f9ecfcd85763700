/*
 * Registers the book list feature's classes in a Koin module. Repositories and the local data
 * source are shared singletons, each also reachable through its domain interface. Most use cases
 * are built anew on each request. Koin resolves constructor arguments from the container when it
 * creates an instance, so the order of declarations does not matter.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.LambdaDispatcher17
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.foundation.booklist.data.MLModelVersionRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSourceImpl
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.MLModelVersionRepository
import ru.calvovel.android.foundation.booklist.data.ArtListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.domain.GetBookListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.foundation.booklist.domain.GetNextBookInSeriesScenario
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookInArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForBooksFromSequenceUseCase
import ru.calvovel.android.foundation.booklist.domain.IsNewSequenceScreenUiEnabledUseCase

/**
 * Builds a new Module object on every call.
 */
fun foundationBookListModule(): Module =
    module {
        // bind lets lookups by ArtListFoundationRepository and by the implementation class return
        // the same single instance.
        singleOf(::ArtListFoundationRepositoryImpl) bind ArtListFoundationRepository::class
        // The definition object is cast to Definition without a check on its result type, and the
        // annotation silences that warning, so a mismatched instance would surface only when it is
        // first resolved.
        @Suppress("UNCHECKED_CAST")
        single<MLModelVersionRepositoryImpl>(definition = LambdaDispatcher17(2) as Definition<MLModelVersionRepositoryImpl>) bind MLModelVersionRepository::class
        // Follows the same unchecked-cast pattern as the repository above and is exposed through
        // MLModelVersionLocalDataSource.
        @Suppress("UNCHECKED_CAST")
        single<MLModelVersionLocalDataSourceImpl>(definition = DefinitionDispatcher10(1) as Definition<MLModelVersionLocalDataSourceImpl>) bind MLModelVersionLocalDataSource::class
        // factoryOf creates a fresh use case on each injection.
        factoryOf(::GetRecommendationsModelVersionUseCase)
        factoryOf(::GetUrlForBooksFromSequenceUseCase)
        factoryOf(::ArtListResponseFilter)
        factoryOf(::GetSingleBookByUrlUseCase)
        factoryOf(::GetSingleBookInArtListByUrlUseCase)
        // This use case is a single rather than a factory, so every consumer shares one instance
        // and whatever state it holds.
        singleOf(::GetBookListByUrlUseCase)
        factoryOf(::IsNewSequenceScreenUiEnabledUseCase)
        factoryOf(::GetBooksFromSequenceUseCase)
        factoryOf(::GetNextBookInSeriesScenario)
    }
