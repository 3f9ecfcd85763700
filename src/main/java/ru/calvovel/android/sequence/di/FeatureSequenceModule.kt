/*
 * Declares the sequence feature's Koin dependency graph as a lazy module. It covers sequence info
 * loading, subscription, app-bar state use cases, follow analytics and price lookup. Constructor
 * references let Koin resolve each dependency from the graph.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.lazyModule
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase
import ru.calvovel.android.sequence.analytics.SequenceFollowAnalytics
import ru.calvovel.android.sequence.data.repository.SequencePricesRepositoryImpl
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase
import ru.calvovel.android.sequence.domain.usecase.GetParentSequenceNameUseCase
import ru.calvovel.android.sequence.domain.usecase.GetSequenceSubscriptionByIdAsFlowUseCase
import ru.calvovel.android.sequence.domain.usecase.LoadSequenceInfoScenario
import ru.calvovel.android.sequence.domain.usecase.SendSequenceFollowClickEventUseCase
import ru.calvovel.android.sequence.domain.usecase.SubscribeToSequenceUseCase

/**
 * As a function, each call builds a new LazyModule, whose definitions register only when Koin
 * loads it.
 */
fun featureSequenceModule(): LazyModule = lazyModule {
    // factoryOf creates a fresh instance on every injection, so these objects hold no shared
    // state.
    factoryOf(::LoadSequenceInfoScenario)
    factoryOf(::GetParentSequenceNameUseCase)
    factoryOf(::SubscribeToSequenceUseCase)
    factoryOf(::GetSequenceSubscriptionByIdAsFlowUseCase)
    factoryOf(::SubscribeToIsAppBarExpandedStateUseCase)
    factoryOf(::SendSequenceFollowClickEventUseCase)
    factoryOf(::RemoveIsAppBarExpandedStateUseCase)
    factoryOf(::SequenceFollowAnalytics)
    factoryOf(::GetSequencePriceUseCase)
    // singleOf builds the repository once on first request and shares it with every consumer.
    singleOf(::SequencePricesRepositoryImpl)
}
