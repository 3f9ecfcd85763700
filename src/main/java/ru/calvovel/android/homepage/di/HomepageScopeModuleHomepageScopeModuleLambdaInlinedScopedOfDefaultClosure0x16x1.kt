/*
 * Koin definition lambda that ignores both the scope and the parameters and returns the default
 * context from the KoinPlatformTools instance it was constructed with.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedScopedOfDefaultClosure0x16x1(
    @JvmField val tools: KoinPlatformTools
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        tools.defaultContext()
}
