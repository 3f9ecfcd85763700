/*
 * Declares a lazily loaded Koin module that provides IsTalleZaActiveUseCase.
 */
package ru.calvovel.android.features.talleza.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.features.talleza.domain.usecase.IsTalleZaActiveUseCase

val talleZaExternalModule: LazyModule = lazyModule {
    // A Koin factory builds a new use case instance on every resolution.
    factory<IsTalleZaActiveUseCase>(
        definition = TalleZaExternalModuleTalleZaExternalModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
    )
}
