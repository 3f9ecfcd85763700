/*
 * Resolves a CoroutineDispatcherProvider from Koin on every invocation, passing the stored
 * qualifier and optional parameter supplier to the lookup.
 */
package ru.calvovel.android.ui.adapters.holders

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

public class ReviewHolderSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> CoroutineDispatcherProvider {
  override fun invoke(): CoroutineDispatcherProvider {
    // A KoinScopeComponent supplies its own scope; every other component uses the root scope of
    // its Koin instance.
    val koin = if (component is KoinScopeComponent) {
      component.scope
    } else {
      component.getKoin().scopeRegistry.rootScope
    }
    return koin.get(CoroutineDispatcherProvider::class, qualifier, function)
  }
}
