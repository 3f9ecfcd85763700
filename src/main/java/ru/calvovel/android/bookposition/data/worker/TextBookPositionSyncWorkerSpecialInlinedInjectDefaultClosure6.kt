/*
 * Looks up UpdateLocalSyncedStatusForBookFPositionUseCase through Koin each time it is invoked.
 * Construction only stores the component, qualifier and parameters provider, and nothing is
 * resolved until invoke. A missing binding therefore surfaces on the first call rather than when
 * this object is built.
 */
package ru.calvovel.android.bookposition.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookposition.domain.usecase.UpdateLocalSyncedStatusForBookFPositionUseCase

class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure6(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<UpdateLocalSyncedStatusForBookFPositionUseCase> {
    override fun invoke(): UpdateLocalSyncedStatusForBookFPositionUseCase {
        // Resolution goes through the component's own scope if it has one, otherwise through the
        // scope from the Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = UpdateLocalSyncedStatusForBookFPositionUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
