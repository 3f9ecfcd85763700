package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.network.NetworkChecker

/**
 * Deferred Koin lookup of the NetworkChecker; nothing is resolved until invoke runs, so building
 * this object never touches the container.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<NetworkChecker> {
    override fun invoke(): NetworkChecker {
        // A scope component resolves from its own scope; any other component falls back to the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return t.get(qualifier = qualifier, parameters = function, clazz = NetworkChecker::class)
    }
}
