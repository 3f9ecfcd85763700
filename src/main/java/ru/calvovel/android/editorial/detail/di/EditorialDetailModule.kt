/*
 * Registers a Koin module that wires the article-list loading chain: LoadArtListByUrlUseCase takes
 * the repository, LoadArtListByUrlDataScenario takes two resolved dependencies, and
 * GetStringUrlForSequenceBooksScenario takes one. The three use-case types are factories, built
 * anew on each lookup.
 */
package ru.calvovel.android.editorial.detail.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlForSequenceBooksScenario
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

val editorialDetailModule: Module = module {
    factory<LoadArtListByUrlUseCase> {
        LoadArtListByUrlUseCase(get())
    }
    factory<LoadArtListByUrlDataScenario> {
        LoadArtListByUrlDataScenario(
            get(),
            get(),
        )
    }
    factory<GetStringUrlForSequenceBooksScenario> {
        GetStringUrlForSequenceBooksScenario(
            get(),
        )
    }

    // single keeps one repository for the Koin context, so every use case built above receives the
    // same instance and shares any state it holds; its nine arguments are resolved by type on
    // first request.
    single<ArtListPaginationFoundationRepository> {
        ArtListPaginationFoundationRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
