/*
 * Registers the remote config layer in a Koin module, each binding a single instance: the Firebase
 * and litres config repositories, their cache-file, network and local data sources, debug
 * parameter and debug option repositories, and a monitor. Each binding resolves its dependencies
 * with get() when it is first requested, so the order of declarations in the module does not
 * matter. Several bindings take both the unqualified application scope and the scope qualified
 * with LrDispatchers.Background. The RemoteConfig entry is built from the RemoteConfigRepository
 * binding declared here.
 */
package ru.calvovel.android.remoteconfig.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigLitresRepository
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository

fun remoteConfigModule(): Module = module {
    // The explicit type argument makes anyone asking for RemoteConfigRepository receive the
    // Firebase-backed implementation rather than the concrete class.
    single<RemoteConfigRepository> {
        FirebaseRemoteConfigRepository(
            applicationScope = get(),
            backgroundScope = get(named(LrDispatchers.Background)),
            context = get(),
            logsRepository = get(),
            infoProvider = get(),
            remoteConfigActualizer = get(),
            remoteConfigMonitor = get(),
        )
    }

    // singleOf resolves every constructor argument by type, and bind also exposes the instance
    // under the gate interface.
    singleOf(::RemoteConfigGateImpl) bind RemoteConfigGate::class

    // Created through getInstance rather than a constructor; the remoteConfigRepository it
    // receives is the Firebase-backed binding above.
    single {
        RemoteConfig.getInstance(
            useFirebaseRemoteConfig = true,
            context = get(),
            dispatchers = get(),
            remoteConfigRepository = get(),
            debugOptionRepository = get(),
            storeRepository = get(),
            remoteConfigMonitor = get(),
        )
    }

    singleOf(::RemoteConfigLitresDataSourceImpl) bind RemoteConfigLitresDataSource::class

    single<RemoteConfigLitresCacheFileDataSource> {
        RemoteConfigLitresCacheFileDataSourceImpl(
            context = get(),
            logsRepository = get(),
            infoProvider = get(),
        )
    }

    // isDebug is taken from the build type at compile time, separately from the debug dependency
    // resolved through Koin.
    single<RemoteConfigLitresRepository> {
        RemoteConfigLitresRepositoryImpl(
            isDebug = BuildConfig.DEBUG,
            debug = get(),
            contextProvider = get(),
            remoteConfigLitresCacheFileDataSource = get(),
            remoteConfigLitresNetDataSource = get(),
            dispatchers = get(),
            logsRepository = get(),
            infoProvider = get(),
        )
    }

    single<RemoteConfigActualizer> {
        RemoteConfigActualizerImpl(get())
    }

    // Firebase use is set to true here, matching the flag passed to RemoteConfig above.
    single<RemoteConfigLocalFirebaseDataSource> {
        RemoteConfigLocalFirebaseDataSourceImpl(
            useFirebaseRemoteConfig = true,
            backgroundScope = get(named(LrDispatchers.Background)),
        )
    }

    singleOf(::RemoteConfigNetDataSourceImpl) bind RemoteConfigNetDataSource::class

    single<RemoteConfigCacheFileDataSource> {
        RemoteConfigCacheFileDataSourceImpl(
            context = get(),
            logsRepository = get(),
            infoProvider = get(),
            dispatchers = get(),
        )
    }

    singleOf(::RemoteDebugParamsDataSourceImpl) bind RemoteDebugParamsDataSource::class

    singleOf(::RemoteDebugParamsRepositoryImpl) bind RemoteDebugParamsRepository::class

    // Bound only under its concrete class, so callers must request
    // RemoteDebugParamsMonitorDecorator itself rather than an interface.
    single<RemoteDebugParamsMonitorDecorator> {
        RemoteDebugParamsMonitorDecorator(
            isDebug = BuildConfig.DEBUG,
            applicationScope = get(),
            backgroundScope = get(named(LrDispatchers.Background)),
            monitor = get(),
            remoteDebugParamsRepository = get(),
            appStartTimeRepository = get(),
        )
    }

    singleOf(::DebugOptionsRepositoryImpl) bind DebugOptionsRepository::class

    singleOf(::DebugPrefsDataSourceImpl) bind DebugPrefsDataSource::class

    singleOf(::ForceConfigDebugPrefsRepositoryImpl) bind ForceConfigDebugPrefsRepository::class

    singleOf(::RemoteConfigMonitorImpl) bind RemoteConfigMonitor::class
}
