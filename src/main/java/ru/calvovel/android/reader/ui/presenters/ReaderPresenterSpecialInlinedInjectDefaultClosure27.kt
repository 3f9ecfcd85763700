/*
 * Resolves IsPaywallAfterFragmentReadEnabledUseCase from Koin on each call, forwarding the stored
 * qualifier and parameter supplier, typed as Any? for Function0.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.paywall.domain.usecase.IsPaywallAfterFragmentReadEnabledUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure27(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to its
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<IsPaywallAfterFragmentReadEnabledUseCase>(qualifier, function)
    }
}
