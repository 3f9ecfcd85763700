/*
 * Registers the Koin bindings for the wink feature: one shared repository exposed through its
 * interface, and use cases built fresh for each injection.
 */
package ru.calvovel.android.features.wink.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.features.wink.data.WinkRepositoryImpl
import ru.calvovel.android.features.wink.domain.WinkRepository
import ru.calvovel.android.features.wink.domain.usecase.ActivateWinkSubscriptionUseCase
import ru.calvovel.android.features.wink.domain.usecase.GetStoreUrlsForAppUseCase

val winkModule = module {
    // singleOf makes every consumer of WinkRepository receive the same WinkRepositoryImpl
    // instance.
    singleOf(::WinkRepositoryImpl) bind WinkRepository::class
    factoryOf(::ActivateWinkSubscriptionUseCase)
    factoryOf(::GetStoreUrlsForAppUseCase)
}
