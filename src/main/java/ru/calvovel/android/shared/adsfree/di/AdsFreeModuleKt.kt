/*
 * Registers the ads-free dependencies in a Koin module. The use cases are factories, so every
 * injection builds a new one. The repository and the local data source are singletons, each bound
 * to its domain interface, so anything that asks for AdsFreeStatusRepository or
 * LocalAdsFreeStatusDataSource shares one instance in the Koin context.
 */
package ru.calvovel.android.shared.adsfree.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.shared.adsfree.data.AdsFreeStatusRepositoryImpl
import ru.calvovel.android.shared.adsfree.data.LocalAdsFreeStatusDataSourceImpl
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository
import ru.calvovel.android.shared.adsfree.domain.repository.LocalAdsFreeStatusDataSource
import ru.calvovel.android.shared.adsfree.domain.usecase.ClearAdsFreeStatusCacheUseCase
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusFlowUseCase
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusUseCase

val adsFreeModule: Module  = module {
    factoryOf(::GetAdsFreeStatusFlowUseCase)
    factoryOf(::GetAdsFreeStatusUseCase)
    factoryOf(::ClearAdsFreeStatusCacheUseCase)

    singleOf(::AdsFreeStatusRepositoryImpl) {
        bind<AdsFreeStatusRepository>()
    }
    singleOf(::LocalAdsFreeStatusDataSourceImpl) {
        bind<LocalAdsFreeStatusDataSource>()
    }
}
