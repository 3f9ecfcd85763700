package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

/**
 * Deferred Koin lookup of Logger. No lookup happens at construction, so a missing definition only
 * fails when invoke is called.
 */
public class PdfPositionSyncWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<Logger> {
    /**
     * Scope components use their own scope first, so a scoped Logger definition takes precedence
     * there. Other components go through the Koin root scope.
     */
    override fun invoke(): Logger = if (component is KoinScopeComponent) {
        component.scope
    } else {
        component.getKoin().scopeRegistry.rootScope
    }.get(Logger::class, qualifier, function)
}
