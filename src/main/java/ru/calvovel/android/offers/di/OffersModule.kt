/*
 * Registers OffersRepositoryImpl as a Koin singleton that is resolved through the OffersRepository
 * interface.
 */
package ru.calvovel.android.offers.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val offersModule: Module = module {
    singleOf(::OffersRepositoryImpl) {
        bind<OffersRepository>()
    }
}
