/*
 * Builds a DiscardBooklistCacheScenario for Koin by resolving both of its constructor arguments
 * from the given Scope by type.
 */
package ru.calvovel.android.ralvifen.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.DiscardBooklistCacheScenario

class BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DiscardBooklistCacheScenario {
    /**
     * Each scope.get() throws if the scope has no definition for that parameter type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DiscardBooklistCacheScenario =
        DiscardBooklistCacheScenario(scope.get(), scope.get())
}
