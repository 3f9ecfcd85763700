/*
 * Registers the fourth-book offer dependencies with Koin: a repository bound to its interface,
 * plus use cases whose constructor arguments Koin resolves from the graph.
 */
package ru.calvovel.android.shared.fourthbook.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.shared.fourthbook.data.FourthBookOfferRepositoryImpl
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase

val fourthBookModule = module {
    // singleOf keeps one repository instance for the container, while factoryOf below builds a
    // fresh use case on each request.
    singleOf(::FourthBookOfferRepositoryImpl) bind FourthBookOfferRepository::class
    factoryOf(::GetFourthBookOfferUseCase)
    factoryOf(::GetFourthBookOfferFlowUseCase)
    factoryOf(::RefreshFourthBookOfferCacheUseCase)
}
