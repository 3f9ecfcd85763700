/*
 * Registers the audio serial bookmark graph in one Koin module: four singletons and twelve
 * factories, each built by a definition object that pulls its dependencies from the resolving
 * scope. Use cases resolve a repository. Each repository resolves its network data source plus a
 * DAO, a dispatcher provider and either a time provider or a logger. Data sources resolve a logger
 * and, for auto bookmarks, a bookmark API. Koin resolves lazily on first request, so the order of
 * declarations here does not constrain the dependency order.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialAutoBookmarkNetworkDataSource
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialBookmarkNetworkDataSource
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.ClearAllSerialAutoBookmarksUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetFlowAudioSerialBookmarksUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkNetworkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkVersionsFlowUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarksMapLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.RemoveAudioSerialBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.RenameAudioSerialBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveAudioSerialBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialAutoBookmarksUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase

/**
 * The DAOs, CoroutineDispatcherProvider, CurrentTimeProvider, Logger and BookmarkApi are not
 * declared in this module, so the container that loads it must also load definitions for them, or
 * the first get of a dependent type fails.
 */
val audioSerialBookmarksModule: Module = module {
    // Registered under the interface type, so callers must request AudioSerialBookmarkRepository;
    // the implementation class returned by the definition is not itself a lookup key here. As a
    // single it is created once and then shared by all five bookmark use cases.
    single<AudioSerialBookmarkRepository>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x1()
    )

    // Shared single instance behind the seven auto bookmark use cases; the numeric suffix of each
    // definition class does not follow declaration order, so match definitions by their generic
    // type.
    single<AudioSerialAutoBookmarkRepository>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x2()
    )

    single<SerialAutoBookmarkNetworkDataSource>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x4()
    )

    single<SerialBookmarkNetworkDataSource>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x3()
    )

    // Use cases are factories: every injection builds a fresh wrapper around the shared
    // repository, so any state a use case keeps lives only as long as that one instance.
    factory<GetSerialAutoBookmarkLocalUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x9()
    )

    factory<GetSerialAutoBookmarkNetworkUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x8()
    )

    factory<ClearAllSerialAutoBookmarksUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x7()
    )

    factory<SyncSerialAutoBookmarksUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x6()
    )

    factory<SaveSerialAutoBookmarkLocalUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x5()
    )

    factory<GetSerialAutoBookmarkVersionsFlowUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x11()
    )

    factory<GetSerialAutoBookmarksMapLocalUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x10()
    )

    // From here on the use cases depend on AudioSerialBookmarkRepository instead of the auto
    // bookmark repository.
    factory<SaveAudioSerialBookmarkUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x3()
    )

    factory<RenameAudioSerialBookmarkUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x4()
    )

    factory<RemoveAudioSerialBookmarkUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x2()
    )

    factory<SyncSerialBookmarksUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x12()
    )

    factory<GetFlowAudioSerialBookmarksUseCase>(
        definition = AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
}
