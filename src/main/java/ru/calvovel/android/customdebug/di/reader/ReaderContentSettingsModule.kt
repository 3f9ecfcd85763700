/*
 * Registers the debug reader content settings with Koin: the use cases and the scenario as
 * factories, the repository as one shared singleton reachable through its interface, and the view
 * model. Koin fills constructor parameters by type. Any of these classes that asks for
 * ReaderContentSettingsRepository therefore gets the same instance.
 */
package ru.calvovel.android.customdebug.di.reader

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.calvovel.android.customdebug.data.repository.ReaderContentSettingsRepositoryImpl
import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.reader.GetCustomEpubUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetHighlightPromoArtsUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetInfiniteReaderAnimationUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetReaderOnboardingUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetCustomEpubUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetHighlightPromoArtsUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetInfiniteReaderAnimationUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetReaderOnboardingUseCase
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetReaderContentSettingsScenario
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsViewModel

/**
 * Отладочные контент-настройки читалки.
 */
val readerContentSettingsModule: Module = module {
    // --- Domain ---
    factoryOf(::GetReaderOnboardingUseCase)
    // Each factoryOf builds a new object on every injection, so these get/set use cases share
    // nothing with each other. Any shared value has to sit in the singleton repository.
    factoryOf(::SetReaderOnboardingUseCase)
    factoryOf(::GetCustomEpubUseCase)
    factoryOf(::SetCustomEpubUseCase)
    factoryOf(::GetInfiniteReaderAnimationUseCase)
    factoryOf(::SetInfiniteReaderAnimationUseCase)
    factoryOf(::GetHighlightPromoArtsUseCase)
    factoryOf(::SetHighlightPromoArtsUseCase)
    // The scenario is also a factory, and Koin resolves its constructor dependencies by type when
    // it is injected.
    factoryOf(::GetReaderContentSettingsScenario)

    // --- Data ---
    singleOf(::ReaderContentSettingsRepositoryImpl) {
        // Without this bind only the Impl type could be resolved, and injecting
        // ReaderContentSettingsRepository would fail at resolution time.
        bind<ReaderContentSettingsRepository>()
    }

    // --- Presentation ---
    viewModelOf(::ReaderContentSettingsViewModel)
}
