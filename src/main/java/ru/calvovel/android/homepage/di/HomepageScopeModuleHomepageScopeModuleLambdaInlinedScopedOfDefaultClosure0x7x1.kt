/*
 * Returns platformTools.defaultContext() from the KoinPlatformTools given at construction,
 * ignoring the scope and parameters.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedScopedOfDefaultClosure0x7x1(val platformTools: KoinPlatformTools) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return platformTools.defaultContext()
    }
}
