/*
 * Builds the Koin module for text-and-audio sync. Use cases are registered as factories, so each
 * injection creates a new instance. The settings repository, preferences wrapper and sync
 * repository are singletons and are bound to their interfaces, so consumers request the interface
 * type. Dependencies that are not declared here, such as BookShelvesManager or the detailed-card
 * use case, are resolved from the running Koin graph when an instance is first created.
 */
package ru.calvovel.android.book.sync.position.di

import app.lambdas3.DefinitionDispatcher11
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.book.sync.position.data.prefs.SyncTextAndAudioSharedPreferencesWrapper
import ru.calvovel.android.book.sync.position.data.repository.SyncTextAndAudioLocalSettingsRepositoryImpl
import ru.calvovel.android.book.sync.position.data.repository.SyncTextAndAudioRepositoryImpl
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.GetSyncedAudioPositionForTextUseCase
import ru.calvovel.android.book.sync.position.domain.HasSyncedBookInCacheUseCase
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.RestoreBookFromArchiveUseCase
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioLocalSettingsRepository
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository

/**
 * Each call returns a new Module instance.
 */
fun textAndAudioSyncModule(): Module = module {

    //DOMAIN
    factoryOf(::HasSyncedBookInCacheUseCase)
    factoryOf(::IsShownSyncOnboardingUseCase)
    factoryOf(::GetSyncedAudioPositionForTextUseCase)
    factoryOf(::RestoreBookFromArchiveUseCase)
    factoryOf(::GetConnectedMySyncedBookScenario)
    // Analytics is a factory served under the TextAudioSyncAnalytics interface.
    @Suppress("UNCHECKED_CAST")
    factory<TextAudioSyncAnalytics>(definition = DefinitionDispatcher11(14) as Definition<TextAudioSyncAnalytics>)

    //DATA
    singleOf(::SyncTextAndAudioLocalSettingsRepositoryImpl) bind SyncTextAndAudioLocalSettingsRepository::class
    // As a single, one wrapper and its lazily opened preferences are shared by every user of the
    // settings repository.
    singleOf(::SyncTextAndAudioSharedPreferencesWrapper)
    // The repository is built by an explicit definition class rather than a constructor reference.
    // Binding it to SyncTextAndAudioRepository lets the use cases receive it through that
    // interface.
    single<SyncTextAndAudioRepositoryImpl>(
        definition = TextAndAudioSyncModuleTextAndAudioSyncModuleLambdaInlinedSingleOfDefaultClosure0x1()
    ) bind SyncTextAndAudioRepository::class
}
