package ru.calvovel.android.follows.di

import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.follows.analytics.FollowsAnalyticsImpl
import ru.calvovel.android.follows.data.FollowRepositoryImpl
import ru.calvovel.android.follows.data.mappers.FollowArtsMapper
import ru.calvovel.android.follows.data.mappers.FollowPersonsMapper
import ru.calvovel.android.follows.domain.usecase.UnfollowFromContentScenario
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.scenario.GetFollowedPersonsScenario
import ru.calvovel.android.follows.scenario.GetFollowedThreeSetArtsScenario
import ru.calvovel.android.follows.scenario.GetLandeRioScenario
import ru.calvovel.android.follows.usecase.IsIFollowNewDesignEnabledUseCase
import ru.calvovel.android.follows.usecase.IsSmthNewInFollowedPersonsUseCase
import ru.calvovel.android.follows.usecase.MarkArtUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnTotalPersonsCountUseCase
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase

/**
 * Koin module that is built on first load, not when the app starts. Every binding is a factory, so
 * each get returns a new instance, except the follows repository, which is a single shared
 * instance.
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
    // This is the only single in the module. Callers that ask for FollowsRepository all get this
    // one FollowRepositoryImpl, so any state it holds is shared app-wide. FollowRepositoryImpl
    // itself is not registered by its own type, only through the interface.
    singleOf(::FollowRepositoryImpl) bind FollowsRepository::class
    // The mappers are factories, so the singleton repository keeps the mapper instances it got
    // when it was first created.
    factoryOf(::FollowPersonsMapper)
    factoryOf(::FollowArtsMapper)
    factoryOf(::FollowsAnalyticsImpl)
    factoryOf(::UnsubscribeFromSequenceUseCase)
    // This scenario depends on three use cases declared above. Order inside the module does not
    // matter because Koin resolves them when the scenario is requested.
    factoryOf(::UnfollowFromContentScenario)
    factoryOf(::IsIFollowNewDesignEnabledUseCase)
}
