/*
 * Returns a BookPositionMapper from Koin on every invoke. invoke chooses the scope to search and
 * requests BookPositionMapper there with the stored qualifier and parameters. When no matching
 * definition is found, the Koin lookup throws instead of returning null.
 */
package ru.calvovel.android.bookposition.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookposition.data.BookPositionMapper

class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure5(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<BookPositionMapper> {
    override fun invoke(): BookPositionMapper {
        // Chooses the component's scope when it is a KoinScopeComponent, otherwise the one from
        // the Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = BookPositionMapper::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
