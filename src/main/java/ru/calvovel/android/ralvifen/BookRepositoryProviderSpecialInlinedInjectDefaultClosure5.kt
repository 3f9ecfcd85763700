/*
 * Supplies a CurrentTimeProvider from Koin on each invoke: it uses the component's own scope when
 * the component is a KoinScopeComponent, otherwise the Koin root scope, and passes the stored
 * qualifier and parameter factory through.
 */
package ru.calvovel.android.ralvifen

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.CurrentTimeProvider

class BookRepositoryProviderSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameter: kotlin.Function0<org.koin.core.parameter.ParametersHolder>?,
) : kotlin.Function0<CurrentTimeProvider> {
    override fun invoke(): CurrentTimeProvider {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Throws if the chosen scope has no matching definition.
        val instance: CurrentTimeProvider = scope.get(CurrentTimeProvider::class, qualifier, parameter)
        return instance
    }
}
