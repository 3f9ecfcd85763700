package ru.calvovel.android.features.talleza.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.features.talleza.domain.repository.TalleZaRepository

/**
 * The repository is one shared instance, while each use case is built fresh on every request and
 * receives that same repository.
 */
val talleZaModule: Module = module {
    single<TalleZaRepository>(definition = TalleZaModuleTalleZaModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = TalleZaModuleTalleZaModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = TalleZaModuleTalleZaModuleLambdaInlinedFactoryOfDefaultClosure0x2())
}
