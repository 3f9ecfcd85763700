/*
 * Resolves an OkhttpCache from Koin each time it is invoked, forwarding the stored qualifier and
 * optional parameter supplier to the lookup.
 */
package ru.calvovel.android.ui.adapters.holders

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache

public class ReviewHolderSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> OkhttpCache {
  override fun invoke(): OkhttpCache {
    // A component with its own scope resolves there; any other component falls back to its Koin
    // root scope.
    val koin = if (component is KoinScopeComponent) {
      component.scope
    } else {
      component.getKoin().scopeRegistry.rootScope
    }
    return koin.get(OkhttpCache::class, qualifier, function)
  }
}
