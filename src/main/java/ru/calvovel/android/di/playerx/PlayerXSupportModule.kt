/*
 * Registers the player feature's dependencies with Koin in two modules. The lazy module holds
 * per-request factories for the navigator, download scenario, fragment dependency and provider
 * implementations. The regular module holds the service dependency factory and one shared
 * PlayerServiceStarter. A single DownloaderXDependencyProviderImpl definition and a single
 * PlayerServiceStarter definition are each exposed under two interfaces through binds.
 */
package ru.calvovel.android.di.playerx

import app.lambdas3.LambdaDispatcher10
import app.lambdas3.LambdaDispatcher11
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.Module
import org.koin.dsl.lazyModule
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.player.shared.data.PlayerServiceStarter
import ru.calvovel.android.player.shared.domain.repository.PlayerServiceStatusRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerStarterRepository
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.playerx.interaction.dependency.PlayerXFragmentDependency
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.navigator.PlayerNavigator
import ru.calvovel.android.playerx.sdcard.SdCardDependencyProvider

/**
 * A lazyModule is built only when Koin loads lazy modules, not when the app starts Koin.
 */
val playerXSupportModuleLazy: LazyModule = lazyModule {
    // factory creates a new PlayerNavigatorImpl on every request, using the Function2 class as its
    // definition.
    factory<PlayerNavigator>(
        definition = PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x1()
    )
    // A new DownloadBookScenario is built per request. Its five dependencies are resolved from the
    // calling scope each time.
    factory<DownloadBookScenario>(
        definition = PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x2()
    )
    // Registered under the interface type, so callers never see PlayerXFragmentDependencyImpl.
    factory<PlayerXFragmentDependency>(
        definition = PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x3()
    )
    // One factory under both provider interfaces (the merged hub's case, DispatchingFunction2 3).
    @Suppress("UNCHECKED_CAST")
    factory<DownloaderXDependencyProviderImpl>(
        definition = LambdaDispatcher10(2) as Definition<DownloaderXDependencyProviderImpl>
    ) binds arrayOf(DownloaderXDependencyProvider::class, SdCardDependencyProvider::class)
    // The unchecked cast is not verified at runtime because of generic erasure. A mismatch would
    // appear only where the built object is used.
    @Suppress("UNCHECKED_CAST")
    factory<ChapterListDependencyProvider>(definition = LambdaDispatcher11(1) as Definition<ChapterListDependencyProvider>)
}

/**
 * A regular module is loaded eagerly with the rest of the app's Koin modules.
 */
val playerXSupportModule: Module = module {
    // factory means every lookup of PlayerXServiceDependency gets a new instance, and with it a
    // new lazy dialog-manager holder.
    factory<PlayerXServiceDependency>(
        definition = PlayerXSupportModulePlayerXSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
    // One PlayerServiceStarter singleton serves both repository interfaces (the merged hub's case,
    // d3 3).
    single<PlayerServiceStarter>(
        definition = PlayerXSupportModulePlayerXSupportModuleLambdaInlinedSingleOfDefaultClosure0x1()
    ) binds arrayOf(PlayerServiceStatusRepository::class, PlayerStarterRepository::class)
}
