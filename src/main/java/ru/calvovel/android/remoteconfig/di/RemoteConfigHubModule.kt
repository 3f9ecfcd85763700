package ru.calvovel.android.remoteconfig.di

import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.DispatchLambda
import app.lambdas3.DispatchingFunction2
import app.lambdas3.KoinDefinitionLambda
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher2
import app.lambdas3.ModuleLambdaDispatcher3
import app.lambdas3.SwitchFunction2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.data.datasource.CacheRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.data.datasource.NetworkRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigSharedPrefs
import ru.calvovel.android.remoteconfig.data.datasource.defaultdata.RemoteConfigDefaultProvider
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigLitresRepository
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository

/**
 * The remote config graph as the merged hub registers it (x8_2 case 8): the config, its Firebase
 * backed repository and the debug storage are singletons, the Litres repository and its data
 * sources factories. (RemoteConfigModule.kt is another version's module, kept out of the build.)
 */
@Suppress("UNCHECKED_CAST")
val remoteConfigHubModule: Module = module {
    single<RemoteConfig>(definition = DefinitionDispatcher11(2) as Definition<RemoteConfig>)
    single<RemoteConfigRepository>(definition = SwitchFunction2(11) as Definition<RemoteConfigRepository>)
    single<DebugRemoteConfigSharedPrefs>(definition = DispatchLambda(5) as Definition<DebugRemoteConfigSharedPrefs>)
    single<DebugRemoteConfigRepository>(definition = DefinitionDispatcher14(3) as Definition<DebugRemoteConfigRepository>)
    factory<RemoteConfigLitresRepository>(definition = KoinDefinitionLambda(6) as Definition<RemoteConfigLitresRepository>)
    factory<CacheRemoteConfigDataSource>(definition = KoinLambdaDispatcher(4) as Definition<CacheRemoteConfigDataSource>)
    factory<NetworkRemoteConfigDataSource>(definition = LambdaDispatcher2(7) as Definition<NetworkRemoteConfigDataSource>)
    // What the Firebase backed repository reads besides the above.
    factory<RemoteConfigDefaultProvider>(definition = DispatchingFunction2(12) as Definition<RemoteConfigDefaultProvider>)
    single<CrashlyticsTrackerConfig>(definition = ModuleLambdaDispatcher3(14) as Definition<CrashlyticsTrackerConfig>)
}
