/*
 * Defers resolution of AbTestEnabledUseCase to Koin until the function is called, using the stored
 * component, qualifier and parameter supplier.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure14(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AbTestEnabledUseCase {

    override fun invoke(): AbTestEnabledUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // The parameters lambda is passed on uncalled, and Koin evaluates it during this lookup,
        // not when the closure is built.
        return scope.get(AbTestEnabledUseCase::class, qualifier, parameters)
    }
}
