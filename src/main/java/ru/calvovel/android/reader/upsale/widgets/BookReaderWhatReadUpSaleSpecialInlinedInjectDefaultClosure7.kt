/*
 * Holds a deferred lookup of Logger in Koin, keeping the qualifier and parameter supplier until
 * the function is called.
 */
package ru.calvovel.android.reader.upsale.widgets

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

/**
 * Nothing is cached, so every invoke goes back to Koin, and a missing definition surfaces only at
 * call time; the caller must cast the Any? result.
 */
class BookReaderWhatReadUpSaleSpecialInlinedInjectDefaultClosure7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override operator fun invoke(): Any? =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = Logger::class,
            qualifier = qualifier,
            parameters = function,
        )
}
