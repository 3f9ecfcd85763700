/*
 * Registers the player-speed graph with Koin. The two data sources and the repository are
 * singletons. Each use case and the settings scenario is a factory, built anew on every lookup.
 * Definitions are resolved lazily, so their order here does not matter, and every use case asking
 * for PlayerSpeedRepository receives the one shared PlayerSpeedRepositoryImpl.
 */
package ru.calvovel.android.playerspeed.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository
import ru.calvovel.android.playerspeed.usecase.StartPullWorkerPlayerSettingsUseCase
import ru.calvovel.android.playerspeed.usecase.StartSyncWorkerUseCase

fun playerSpeedModule(): Module = module {
    single(definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedSingleOfDefaultClosure0x3())
    single(definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedSingleOfDefaultClosure0x2())
    // The bind lets the same single instance be fetched both as PlayerSpeedRepositoryImpl and as
    // PlayerSpeedRepository. Without it, every factory that requests the interface would fail to
    // resolve.
    single(
        definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedSingleOfDefaultClosure0x1()
    ) bind PlayerSpeedRepository::class
    factory(
        definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
    factory(
        definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x3()
    )
    factory(definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = PlayerSpeedModulePlayerSpeedModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // androidApplication() throws unless an Android context was supplied when Koin started.
    factory { StartPullWorkerPlayerSettingsUseCase(androidApplication()) }
    // StartSyncWorkerUseCase is registered through a function object created with the argument 15
    // and cast to Definition. Generic types are erased, so the cast is not checked here.
    @Suppress("UNCHECKED_CAST")
    factory<StartSyncWorkerUseCase>(definition = app.di.DispatchingFunction2(15) as Definition<StartSyncWorkerUseCase>)
}
