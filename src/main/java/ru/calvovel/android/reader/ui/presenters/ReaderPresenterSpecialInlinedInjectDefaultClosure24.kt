/*
 * Looks up GetAdsFreeStatusUseCase in Koin each time the function is called.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure24(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetAdsFreeStatusUseCase {

    override fun invoke(): ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // A null qualifier matches the default, unqualified definition, and a non-null parameters
        // lambda is evaluated by Koin during this lookup.
        return scope.get(GetAdsFreeStatusUseCase::class, qualifier, parameters)
    }
}
