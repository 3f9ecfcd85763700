package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.di.HostProviderImpl

/**
 * Koin factory for HostProviderImpl, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
internal class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> HostProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): HostProviderImpl =
        HostProviderImpl(scope.get())
}
