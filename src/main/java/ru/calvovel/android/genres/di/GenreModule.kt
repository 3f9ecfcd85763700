/*
 * Registers the genre feature's dependencies with Koin as one lazily loaded module. Data sources
 * and repositories are singletons, so every consumer shares one instance and any state it holds.
 * Mappers, use cases, scenarios and analytics are factories, built anew on each request, and
 * screens get view models. For entries given by constructor reference, Koin resolves each
 * constructor parameter by type on first request, so every parameter type must be registered here
 * or in another loaded module. Entries given a definition object build their instance through that
 * object.
 */
package ru.calvovel.android.genres.di

import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.DefinitionDispatcher13
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.DispatchLambda2
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.ModuleLambdaDispatcher3
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genre.RequestGenreListByUrlUseCase
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.genres.analytics.GenreAnalytics
import ru.calvovel.android.genres.analytics.TagsAnalytics
import ru.calvovel.android.genres.data.ArtTagRepositoryImpl
import ru.calvovel.android.genres.data.GenreLocalDataSource
import ru.calvovel.android.genres.data.GenreMapper
import ru.calvovel.android.genres.data.GenreRemoteDataSource
import ru.calvovel.android.genres.data.GenreRepositoryImpl
import ru.calvovel.android.genres.data.GenreToChildrenLocalDataSource
import ru.calvovel.android.genres.data.TagLocalDataSource
import ru.calvovel.android.genres.domain.GenresClearUseCase
import ru.calvovel.android.genres.domain.GetLocalGenresScenario
import ru.calvovel.android.genres.domain.GetFirstGenerationSubgenresUseCase
import ru.calvovel.android.genres.domain.RequestRootGenresUseCase
import ru.calvovel.android.genres.domain.scenario.GetRootGenresWithFirstGenerationSubsgenreScenario
import ru.calvovel.android.genres.domain.scenario.GetSubgenreListScenario
import ru.calvovel.android.genres.domain.scenario.RequestGenreListItemsScenario
import ru.calvovel.android.genres.presentation.genreslist.GenresListViewModel
import ru.calvovel.android.genres.domain.scenario.RequestSubgenresAndTagScenario
import ru.calvovel.android.genres.presentation.subgeners.SubGenreListViewModel
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreViewModel
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksViewModel
import org.koin.core.module.dsl.viewModel

const val GENRE_LIST_NAME = "GENRE_LIST"

/**
 * lazyModule defers building these definitions until the module is loaded, so calling genreModule
 * only creates the module holder.
 */
@Suppress("FunctionNaming")
fun genreModule(): LazyModule = lazyModule {
    factoryOf(::GenreMapper)
    @Suppress("UNCHECKED_CAST")
    factory<RequestGenreByIdUseCase>(definition = ModuleLambdaDispatcher3(3) as Definition<RequestGenreByIdUseCase>)
    factoryOf(::RequestRootGenresUseCase)
    factoryOf(::RequestSubgenresScenario)
    @Suppress("UNCHECKED_CAST")
    factory<RequestGenreListByUrlUseCase>(definition = DispatchLambda2(5) as Definition<RequestGenreListByUrlUseCase>)
    // bind makes the single instance resolvable both as ArtTagRepositoryImpl and as
    // ArtTagRepository, and both lookups return the same object.
    singleOf(::ArtTagRepositoryImpl) bind ArtTagRepository::class
    singleOf(::TagLocalDataSource)
    singleOf(::GenreLocalDataSource)
    singleOf(::GenreToChildrenLocalDataSource)
    singleOf(::GenreRemoteDataSource)
    // Asking for GenreRepository or for GenreRepositoryImpl yields this one shared instance.
    singleOf(::GenreRepositoryImpl) bind GenreRepository::class
    @Suppress("UNCHECKED_CAST")
    factory<GenresClearUseCase>(definition = LambdaDispatcher14(4) as Definition<GenresClearUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<GetLocalGenresScenario>(definition = DefinitionDispatcher9(3) as Definition<GetLocalGenresScenario>)
    // The analytics are factories served under their interfaces.
    @Suppress("UNCHECKED_CAST")
    factory<GenreAnalytics>(definition = DefinitionDispatcher12(3) as Definition<GenreAnalytics>)
    @Suppress("UNCHECKED_CAST")
    factory<TagsAnalytics>(definition = DefinitionDispatcher13(3) as Definition<TagsAnalytics>)
    factoryOf(::RequestGenreListItemsScenario)
    factoryOf(::GetRootGenresWithFirstGenerationSubsgenreScenario)
    factoryOf(::GetFirstGenerationSubgenresUseCase)
    // viewModelOf keeps one instance per ViewModelStoreOwner, so the view model survives
    // configuration changes instead of being rebuilt on every lookup.
    viewModelOf(::GenresListViewModel)
    // The genre screen (GenreBooksFragment) and its sub-genres and main-genre tabs; their fragments read view models
    // from the root scope.
    @Suppress("UNCHECKED_CAST")
    factory<RequestSubgenresAndTagScenario>(definition = LambdaDispatcher16(4) as Definition<RequestSubgenresAndTagScenario>)
    @Suppress("UNCHECKED_CAST")
    viewModel<GenreBooksViewModel>(definition = LambdaDispatcher12(2) as Definition<GenreBooksViewModel>)
    @Suppress("UNCHECKED_CAST")
    viewModel<SubGenreListViewModel>(definition = LambdaDispatcher18(3) as Definition<SubGenreListViewModel>)
    @Suppress("UNCHECKED_CAST")
    viewModel<ContentBlockListGenreViewModel>(definition = LambdaDispatcher19(3) as Definition<ContentBlockListGenreViewModel>)
    // Declaration order has no effect on resolution, since Koin looks definitions up only when an
    // instance is requested.
    factoryOf(::GetSubgenreListScenario)
}
