/*
 * Function object returning an UpdateBookPointerUseCase that is looked up in Koin at call time.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPointerUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure17(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateBookPointerUseCase {

    override fun invoke(): UpdateBookPointerUseCase {
        // For a component that does not implement KoinScopeComponent, component.getKoin() supplies
        // the Koin instance whose scope registry holds the root scope used here.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(UpdateBookPointerUseCase::class, qualifier, parameters)
    }
}
