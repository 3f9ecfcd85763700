/*
 * Resolves UpdateVersionForBookPositionUseCase from Koin each time it is invoked. The qualifier
 * and parameters provider given at construction go unchanged into the scope lookup. A null
 * qualifier selects the unqualified definition, and a null provider sends no parameters.
 */
package ru.calvovel.android.bookposition.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookposition.domain.usecase.UpdateVersionForBookPositionUseCase

class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure4(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<UpdateVersionForBookPositionUseCase> {
    override fun invoke(): UpdateVersionForBookPositionUseCase {
        // Prefers the component's own scope and falls back to the Koin root scope otherwise.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = UpdateVersionForBookPositionUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
