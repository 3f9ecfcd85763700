package ru.calvovel.android.genres.di

import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.genres.data.ArtTagRepositoryImpl
import ru.calvovel.android.genres.data.GenreLocalDataSource
import ru.calvovel.android.genres.data.GenreMapper
import ru.calvovel.android.genres.data.GenreRemoteDataSource
import ru.calvovel.android.genres.data.GenreRepositoryImpl
import ru.calvovel.android.genres.data.GenreToChildrenLocalDataSource
import ru.calvovel.android.genres.data.TagLocalDataSource
import ru.calvovel.android.genres.domain.GetFirstGenerationSubgenresUseCase
import ru.calvovel.android.genres.domain.RequestRootGenresUseCase
import ru.calvovel.android.genres.domain.scenario.GetRootGenresWithFirstGenerationSubsgenreScenario
import ru.calvovel.android.genres.domain.scenario.GetSubgenreListScenario
import ru.calvovel.android.genres.domain.scenario.RequestGenreListItemsScenario
import ru.calvovel.android.genres.presentation.genreslist.GenresListViewModel

const val GENRE_LIST_NAME = "GENRE_LIST"

@Suppress("FunctionNaming")
fun genreModule(): LazyModule = lazyModule {
    factoryOf(::GenreMapper)
    factoryOf(::RequestRootGenresUseCase)
    factoryOf(::RequestSubgenresScenario)
    // Singletons share one instance per Koin container, so local data sources keep their state
    // across screens, while factoryOf entries are rebuilt on every injection.
    singleOf(::ArtTagRepositoryImpl)
    singleOf(::TagLocalDataSource)
    singleOf(::GenreLocalDataSource)
    singleOf(::GenreToChildrenLocalDataSource)
    singleOf(::GenreRemoteDataSource)
    // Only the implementation is also exposed as GenreRepository, so consumers can inject the
    // interface; the other singletons resolve only by their concrete type.
    singleOf(::GenreRepositoryImpl) bind GenreRepository::class
    factoryOf(::RequestGenreListItemsScenario)
    factoryOf(::GetRootGenresWithFirstGenerationSubsgenreScenario)
    factoryOf(::GetFirstGenerationSubgenresUseCase)
    // viewModelOf scopes the instance to the owner's ViewModel lifecycle rather than creating one
    // per injection.
    viewModelOf(::GenresListViewModel)
    factoryOf(::GetSubgenreListScenario)
}
