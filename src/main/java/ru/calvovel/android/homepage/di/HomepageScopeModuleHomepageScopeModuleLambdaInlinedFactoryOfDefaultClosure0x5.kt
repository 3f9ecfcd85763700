/*
 * Koin definition lambda that creates a new IsHomepageComposeScreenEnabledUseCase backed by the
 * RemoteConfig resolved from the scope. It uses neither the ParametersHolder nor a qualifier.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.homepage.domain.usecase.IsHomepageComposeScreenEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val config = scope.get<RemoteConfig>(RemoteConfig::class, null, null)
        return IsHomepageComposeScreenEnabledUseCase(config)
    }
}
