/*
 * Holds a deferred lookup of ReaderUpsaleAnalytics in Koin, keeping the qualifier and parameter
 * supplier until the function is called.
 */
package ru.calvovel.android.reader.upsale.widgets

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics

/**
 * Each invoke does a new lookup, so whether it returns a shared or fresh instance depends on the
 * Koin definition; the result comes back as Any? and the caller must cast it.
 */
class BookReaderWhatReadUpSaleSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override operator fun invoke(): Any? =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = ReaderUpsaleAnalytics::class,
            qualifier = qualifier,
            parameters = function,
        )
}
