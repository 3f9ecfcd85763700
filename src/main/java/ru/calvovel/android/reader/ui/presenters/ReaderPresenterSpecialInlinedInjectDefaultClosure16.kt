/*
 * Lazily fetches a SetLastClosedBookUseCase from Koin when the function is invoked.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastClosedBookUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure16(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SetLastClosedBookUseCase {

    override fun invoke(): SetLastClosedBookUseCase {
        // The scope is chosen on each call, so a scoped component's scope property is read at
        // invoke time rather than at construction.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(SetLastClosedBookUseCase::class, qualifier, parameters)
    }
}
