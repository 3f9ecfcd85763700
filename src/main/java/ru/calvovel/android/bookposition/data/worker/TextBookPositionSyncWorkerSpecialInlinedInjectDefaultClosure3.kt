/*
 * Wraps a Koin lookup of GetBookPositionFromLocalUseCase as a zero-argument function. The
 * constructor only stores the component, an optional qualifier and an optional parameters
 * provider. invoke passes those values unchanged to the chosen scope. No result is kept, so every
 * call performs a new lookup.
 */
package ru.calvovel.android.bookposition.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase

class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure3(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<GetBookPositionFromLocalUseCase> {
    override fun invoke(): GetBookPositionFromLocalUseCase {
        // Scoped components resolve from their own scope; all others use the Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = GetBookPositionFromLocalUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
