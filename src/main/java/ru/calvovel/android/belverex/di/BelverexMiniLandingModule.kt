/*
 * Registers Koin singletons for the belverex interactor and dependency provider, each built from
 * one dependency that get() resolves.
 */
package ru.calvovel.android.belverex.di

import org.koin.dsl.module
import ru.calvovel.android.belverex.di.interaction.api.BelverexDependencyProvider
import ru.calvovel.android.belverex.di.interaction.api.BelverexDependencyProviderImpl

fun belverexMiniLandingModule() = module {
   single<BelverexInteractor> { BelverexInteractorImpl(get()) }
   single<BelverexDependencyProvider> { BelverexDependencyProviderImpl(get()) }
}
