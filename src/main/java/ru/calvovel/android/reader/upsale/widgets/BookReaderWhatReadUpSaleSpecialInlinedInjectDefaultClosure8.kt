/*
 * Holds a deferred lookup of ImageManager in Koin, keeping the qualifier and parameter supplier
 * until the function is called.
 */
package ru.calvovel.android.reader.upsale.widgets

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

/**
 * The scope is chosen at each invoke, not at construction, so a scoped component's current scope
 * is used; the caller must cast the Any? result.
 */
class BookReaderWhatReadUpSaleSpecialInlinedInjectDefaultClosure8(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override operator fun invoke(): Any? =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = ImageManager::class,
            qualifier = qualifier,
            parameters = function,
        )
}
