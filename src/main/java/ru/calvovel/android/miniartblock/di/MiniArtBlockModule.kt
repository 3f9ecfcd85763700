package ru.calvovel.android.miniartblock.di

import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.miniartblock.analytics.MiniArtBlockAnalytics
import ru.calvovel.android.miniartblock.data.MiniArtBlockRepositoryImpl
import ru.calvovel.android.miniartblock.repository.MiniArtBlockRepository
import ru.calvovel.android.miniartblock.scenario.DownloadBookAfterSubscriptionScenario
import ru.calvovel.android.miniartblock.scenario.ObserveArtForMiniArtBlockScenario
import ru.calvovel.android.miniartblock.ui.MiniArtBlockViewModel
import ru.calvovel.android.miniartblock.usecase.SubscribeMiniArtBlockUseCase
import ru.calvovel.android.miniartblock.usecase.UpdateMiniArtBlockUseCase

/** The mini art block shown above the bottom navigation. */
@Suppress("UNCHECKED_CAST")
fun miniArtBlockModule(): LazyModule = lazyModule {
    factory<MiniArtBlockViewModel>(definition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedViewModelOfDefaultClosure0x1() as Definition<MiniArtBlockViewModel>)
    // The repository is registered under MiniArtBlockRepositoryImpl and also bound to
    // MiniArtBlockRepository, so both types resolve to the same singleton.
    single<MiniArtBlockRepositoryImpl>(definition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<MiniArtBlockRepositoryImpl>) bind MiniArtBlockRepository::class
    factory<SubscribeMiniArtBlockUseCase>(definition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<SubscribeMiniArtBlockUseCase>)
    factory<UpdateMiniArtBlockUseCase>(definition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<UpdateMiniArtBlockUseCase>)
    factory<MiniArtBlockAnalytics>(definition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<MiniArtBlockAnalytics>)
    factory<DownloadBookAfterSubscriptionScenario>(definition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<DownloadBookAfterSubscriptionScenario>)
    factory<ObserveArtForMiniArtBlockScenario>(definition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x5() as Definition<ObserveArtForMiniArtBlockScenario>)
}
