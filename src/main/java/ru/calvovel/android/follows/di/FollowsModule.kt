/*
 * Registers the follows feature with Koin as a lazy module. The repository and the two paginators
 * are singles shared by every consumer, while use cases, scenarios, mappers, analytics and view
 * models are factories built anew on each request. Use cases reach the repository through its
 * FollowsRepository binding, and scenarios and view models build on top of them. Koin resolves
 * dependencies only when an instance is requested, so declaration order inside the block does not
 * matter, but every type asked for, including those from other modules, must be registered by
 * then.
 */
package ru.calvovel.android.follows.di

import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.SwitchingLambda
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.follows.analytics.FollowsAnalytics
import ru.calvovel.android.follows.analytics.FollowsAnalyticsImpl
import ru.calvovel.android.follows.data.FollowRepositoryImpl
import ru.calvovel.android.follows.data.mappers.FollowArtsMapper
import ru.calvovel.android.follows.data.mappers.FollowPersonsMapper
import ru.calvovel.android.follows.data.paging.FollowsContentPaginatorImpl
import ru.calvovel.android.follows.data.paging.FollowsPersonsPaginatorImpl
import ru.calvovel.android.follows.domain.usecase.UnfollowFromContentScenario
import ru.calvovel.android.follows.repository.FollowsPaginator
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.scenario.GetFollowedPersonsScenario
import ru.calvovel.android.follows.scenario.GetFollowedThreeSetArtsScenario
import ru.calvovel.android.follows.scenario.GetLandeRioScenario
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel
import ru.calvovel.android.follows.usecase.IsIFollowNewDesignEnabledUseCase
import ru.calvovel.android.follows.usecase.IsSmthNewInFollowedPersonsUseCase
import ru.calvovel.android.follows.usecase.MarkArtUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtItemsScenario
import ru.calvovel.android.follows.usecase.SubscribeOnPersonBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnPersonItemsScenario
import ru.calvovel.android.follows.usecase.SubscribeOnTotalPersonsCountUseCase
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase

/**
 * lazyModule defers running this block until the module is loaded, so none of these definitions
 * exist before that.
 */
fun followsModule(): LazyModule = lazyModule {
    factoryOf(::GetFollowedPersonsScenario)
    factoryOf(::GetFollowedThreeSetArtsScenario)
    factoryOf(::GetLandeRioScenario)
    factoryOf(::IsSmthNewInFollowedPersonsUseCase)
    factoryOf(::UnfollowPersonUpdateUseCase)
    factoryOf(::SubscribeOnTotalPersonsCountUseCase)
    factoryOf(::MarkPersonsUpdateAsViewedUseCase)
    factoryOf(::MarkSeriesUpdateAsViewedUseCase)
    factoryOf(::MarkArtUpdateAsViewedUseCase)
    factoryOf(::UnfollowArtUpdateUseCase)
    // The one singleOf here, so every use case that asks for FollowsRepository gets the same
    // FollowRepositoryImpl, and any state it keeps is shared across screens.
    singleOf(::FollowRepositoryImpl) bind FollowsRepository::class
    factoryOf(::FollowPersonsMapper)
    factoryOf(::FollowArtsMapper)
    // A factory bound to FollowsAnalytics, so each request for the interface yields a new
    // FollowsAnalyticsImpl.
    factoryOf(::FollowsAnalyticsImpl) bind FollowsAnalytics::class
    factoryOf(::UnsubscribeFromSequenceUseCase)
    factoryOf(::UnfollowFromContentScenario)
    factoryOf(::IsIFollowNewDesignEnabledUseCase)
    // The follows screens, as the compiled form registers them: the persons' and the content's paginators (singles told
    // apart by their qualifiers), their scenarios and loading use cases, and the two screens' view models.
    @Suppress("UNCHECKED_CAST")
    single<FollowsPersonsPaginatorImpl>(named("PERSON_QUALIFIER"), definition = SwitchingLambda(14) as Definition<FollowsPersonsPaginatorImpl>) bind FollowsPaginator::class
    // A second single bound to the same FollowsPaginator type as the persons paginator; consumers
    // reach it by passing CONTENT_QUALIFIER.
    @Suppress("UNCHECKED_CAST")
    single<FollowsContentPaginatorImpl>(named("CONTENT_QUALIFIER"), definition = DefinitionDispatcher2(17) as Definition<FollowsContentPaginatorImpl>) bind FollowsPaginator::class
    // The cast to Definition is unchecked because of type erasure, so a definition that returns
    // the wrong type fails only when this factory is resolved, not at registration.
    @Suppress("UNCHECKED_CAST")
    factory<SubscribeOnArtItemsScenario>(definition = LambdaDispatcher4(18) as Definition<SubscribeOnArtItemsScenario>)
    @Suppress("UNCHECKED_CAST")
    factory<SubscribeOnPersonItemsScenario>(definition = LambdaDispatcher5(19) as Definition<SubscribeOnPersonItemsScenario>)
    // Written as a plain lambda. The qualifier makes get return the persons paginator rather than
    // the content one, since both share a bound type.
    factory { SubscribeOnPersonBlockLoadingUseCase(get(named("PERSON_QUALIFIER"))) }
    @Suppress("UNCHECKED_CAST")
    factory<SubscribeOnArtBlockLoadingUseCase>(definition = LambdaDispatcher7(27) as Definition<SubscribeOnArtBlockLoadingUseCase>)
    // A factory, so each resolution builds a fresh FollowViewModel instead of reusing an earlier
    // one.
    @Suppress("UNCHECKED_CAST")
    factory<FollowViewModel>(definition = FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x1() as Definition<FollowViewModel>)
    // Also a factory, so every request creates a new FollowPersonsViewModel.
    @Suppress("UNCHECKED_CAST")
    factory<FollowPersonsViewModel>(definition = FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x2() as Definition<FollowPersonsViewModel>)
}
