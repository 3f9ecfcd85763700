/*
 * Supplies a Logger from Koin each time it is invoked, using the given qualifier and parameters,
 * so it can be passed wherever a function producing a Logger is expected.
 */
package ru.calvovel.android.player.shared.additional

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

public class BookmarkSyncWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Logger {
    override fun invoke(): Logger {
        // A component with its own scope resolves there; any other component falls back to the
        // root scope.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(Logger::class, qualifier, parameters)
    }
}
