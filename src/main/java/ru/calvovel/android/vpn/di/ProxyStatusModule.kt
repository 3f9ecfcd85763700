/*
 * Registers the Koin bindings for proxy status: a local data source, one shared repository exposed
 * through the ProxyRepository interface, two use cases and two view models. Each definition class
 * beside this module builds one of them from the scope, so dependency changes go there.
 */
package ru.calvovel.android.vpn.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.proxy.domain.ProxyRepository
import ru.calvovel.android.vpn.data.ProxyLocalDataSource
import ru.calvovel.android.vpn.data.ProxyRepositoryImpl

val proxyStatusModule = module {
    // A factory, so each ProxyLocalDataSource lookup builds a new one.
    factory { ProxyLocalDataSource(application = get(), logger = get()) }
    single(definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedSingleOfDefaultClosure0x1())
    // Maps the interface to the single ProxyRepositoryImpl, so every lookup returns that same
    // instance even though this binding is a factory.
    factory<ProxyRepository> { get<ProxyRepositoryImpl>() }
    factory(definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    viewModel(definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x1())
    viewModel(definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x2())
}
