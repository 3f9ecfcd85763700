/*
 * Provides RemoteConfig on demand by resolving it from Koin when invoked.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.remoteconfig.RemoteConfig

class ReaderPresenterSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RemoteConfig {

    override fun invoke(): RemoteConfig {
        // If component is not a KoinScopeComponent, the lookup falls back to the root scope kept
        // in its Koin scope registry.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(RemoteConfig::class, qualifier, parameters)
    }
}
