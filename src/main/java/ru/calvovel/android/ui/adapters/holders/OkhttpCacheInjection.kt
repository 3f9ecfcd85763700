/*
 * Resolves an OkhttpCache from Koin each time it is invoked, not when it is built.
 */
package ru.calvovel.android.ui.adapters.holders

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache

class OkhttpCacheInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OkhttpCache {

    override operator fun invoke(): OkhttpCache {
        // Components with their own Koin scope use it and all others use the root scope; the
        // qualifier and parameters go to the lookup unchanged.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(clazz = OkhttpCache::class, qualifier = qualifier, parameters = parameters)
    }
}
