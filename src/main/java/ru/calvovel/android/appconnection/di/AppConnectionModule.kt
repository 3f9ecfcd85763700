/*
 * Registers the app-connection feature's classes in a Koin module. Use cases, the scenario and the
 * worker helper are factories, while the state, service-connection and network repositories are
 * singletons bound to their domain interfaces. HandleResponseHelper is built by hand, with one
 * argument supplied as a lazy lookup of GetProxyStateFlowUseCase.
 */
package ru.calvovel.android.appconnection.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.appconnection.data.AppConnectionStateRepositoryImpl
import ru.calvovel.android.appconnection.data.CheckAppConnectionStateWorkerHelper
import ru.calvovel.android.appconnection.data.NetworkConnectionRepositoryImpl
import ru.calvovel.android.appconnection.data.ServiceConnectionRepositoryImpl
import ru.calvovel.android.appconnection.domain.AppConnectionStateRepository
import ru.calvovel.android.appconnection.domain.CheckAppConnectionStateScenario
import ru.calvovel.android.appconnection.domain.CheckConnectionToServiceUseCase
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.appconnection.domain.HandleResponseHelper
import ru.calvovel.android.appconnection.domain.IsNeedToCheckAppConnectionStateUseCase
import ru.calvovel.android.appconnection.domain.NetworkConnectionRepository
import ru.calvovel.android.appconnection.domain.ServiceConnectionRepository

val appConnectionModule: Module = module {
    // Factories: Koin builds a new instance on every get or inject, so these hold no state across
    // callers.
    factoryOf(::CheckConnectionToServiceUseCase)
    factoryOf(::CheckAppConnectionStateWorkerHelper)
    factoryOf(::CheckAppConnectionStateScenario)
    factoryOf(::IsNeedToCheckAppConnectionStateUseCase)
    factoryOf(::GetAppConnectionStateFlowUseCase)

    // A single instance per Koin container, so every consumer injecting
    // AppConnectionStateRepository reads and updates the same object and its flow.
    singleOf(::AppConnectionStateRepositoryImpl) bind AppConnectionStateRepository::class

    singleOf(::ServiceConnectionRepositoryImpl) bind ServiceConnectionRepository::class

    // The rest of the module's body (the merged hub's case, carousel DispatchFunction 18): the
    // device network state and the helper that reads responses for the connection state.
    single { NetworkConnectionRepositoryImpl(androidContext()) } bind NetworkConnectionRepository::class
    // Written as an explicit lambda rather than singleOf because the sixth of its eight
    // constructor arguments is a Lazy; the other seven get() calls resolve by type in parameter
    // order when the helper is first created.
    single {
        HandleResponseHelper(
            get(), get(), get(), get(), get(),
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppConnectionModuleAppConnectionModuleLambdaInlinedInjectDefaultClosure0x1x1(this, null, null)),
            get(), get(),
        )
    }
}
