/*
 * Looks up a Logger through Koin each time invoke runs, from the component's scope or from the
 * root scope.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

internal class SerialBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<Logger> {

    override fun invoke(): Logger {
        // A scoped component resolves the Logger from its own scope. Any other component resolves
        // it from the root scope.
        val actualComponent = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return actualComponent.get(Logger::class, qualifier, function)
    }
}
