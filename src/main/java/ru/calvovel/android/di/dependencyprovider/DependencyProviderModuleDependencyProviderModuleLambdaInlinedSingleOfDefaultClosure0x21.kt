package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.splash.SplashActivityProviderImpl

/**
 * Koin single for SplashActivityProviderImpl, built once per container: its constructor argument is
 * resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x21 :
    (Scope, ParametersHolder) -> SplashActivityProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SplashActivityProviderImpl =
        SplashActivityProviderImpl(scope.get())
}
